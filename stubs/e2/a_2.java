// Stand-in for material's RippleDrawableCompat, whose state constructor is private: it takes the
// shape of the state's drawable.
package e2;

import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.shape.MaterialShapeDrawable;

import h2.m_2;

public class a_2 extends RippleDrawableCompat implements m_2 {
    public a_2(a_3 state) {
        super(state.a.getShapeAppearanceModel());
    }

    public static final class a_3 {
        public final MaterialShapeDrawable a;

        public a_3(MaterialShapeDrawable delegate) {
            a = delegate;
        }
    }
}
