// Stand-in for material's MaterialShapeDrawable under the name MaterialButtonHelper uses. Its state
// a holds the stroke width (k) and colour (d) that the helper writes; invalidateSelf and
// onStateChange hand them on to the drawable's own stroke.
package h2;

import android.content.Context;
import android.content.res.ColorStateList;

import com.google.android.material.shape.MaterialShapeDrawable;

public class f_2 extends MaterialShapeDrawable implements m_2 {
    public final b_2 a = new b_2();

    public f_2(i_2 shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }

    public void i(Context context) {
        initializeElevationOverlay(context);
    }

    public void j(int elevation) {
        setElevation(elevation);
    }

    @Override
    public void invalidateSelf() {
        // a is still null while the super constructor runs.
        if (a != null && getStrokeWidth() != a.k) {
            setStrokeWidth(a.k);
        } else {
            super.invalidateSelf();
        }
    }

    @Override
    public boolean onStateChange(int[] state) {
        if (getStrokeColor() != a.d) {
            setStrokeColor(a.d);
            return true;
        }
        return super.onStateChange(state);
    }

    /**
     * None, so that a layer list that mutates keeps this drawable rather than a plain copy of it.
     */
    @Override
    public ConstantState getConstantState() {
        return null;
    }

    public static final class b_2 {
        public float k;
        public ColorStateList d;
    }
}
