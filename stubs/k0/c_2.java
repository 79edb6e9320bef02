// Stand-in for core's CompoundButtonCompat; hands on to it.
package k0;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

public final class c_2 {
    public static final class a_2 {
        public static ColorStateList a(CompoundButton button) {
            return CompoundButtonCompat.getButtonTintList(button);
        }

        public static void c(CompoundButton button, ColorStateList tint) {
            CompoundButtonCompat.setButtonTintList(button, tint);
        }
    }
}
