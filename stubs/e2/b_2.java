// Stand-in for material's RippleUtils; hands on to it.
package e2;

import android.content.res.ColorStateList;

import com.google.android.material.ripple.RippleUtils;

public final class b_2 {
    public static ColorStateList a(ColorStateList rippleColor) {
        return RippleUtils.sanitizeRippleDrawableColor(rippleColor);
    }
}
