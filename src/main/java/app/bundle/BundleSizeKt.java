package app.bundle;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public final class BundleSizeKt {
    /**
     * Only bundle and key are passed through a3.f_2.e. A size is stored as given.
     */
    public static final void putSize(Bundle bundle, String str, Size size) {
        a3.f_2.e(bundle, "bundle");
        a3.f_2.e(str, "key");
        bundle.putSize(str, size);
    }

    /**
     * SizeF counterpart of putSize, with the same checks.
     */
    public static final void putSizeF(Bundle bundle, String str, SizeF sizeF) {
        a3.f_2.e(bundle, "bundle");
        a3.f_2.e(str, "key");
        bundle.putSizeF(str, sizeF);
    }
}
