package app.bundle;

import android.os.Bundle;
import android.os.IBinder;

public final class BundleBinderKt {
    /**
     * Bundle and key are passed through a3.f_2.e first. The binder itself goes in as given.
     */
    public static final void putBinder(Bundle bundle, String str, IBinder iBinder) {
        a3.f_2.e(bundle, "bundle");
        a3.f_2.e(str, "key");
        bundle.putBinder(str, iBinder);
    }
}
