package app.material.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.minevan.trajectorymatch.R;

public final class MaterialButtonHelper {
    /**
     * u is always true; v is true only on API 22 and below.
     */
    public static final boolean u;
    public static final boolean v;
    public int c;
    public int d_3;
    public int e;
    public int f;
    public int g;
    public int h;
    public PorterDuff.Mode i;
    public ColorStateList j;
    public ColorStateList k;
    public ColorStateList l;
    public Drawable m;
    public boolean q;
    public LayerDrawable s;
    public int t;
    public boolean n = false;
    public boolean o = false;
    public boolean p = false;
    public boolean r = true;
    public final MaterialButton a;
    public ShapeAppearanceModel b;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        u = true;
        v = sdkInt <= 22;
    }

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearance) {
        this.a = materialButton;
        this.b = shapeAppearance;
    }

    /**
     * On API 22 and below (unless o is set) the whole background is rebuilt. Padding is read
     * before e() and written back after it, so the rebuild leaves it unchanged. Otherwise only the
     * shapes of the existing layers are updated.
     */
    public final void c(ShapeAppearanceModel shapeAppearance) {
        this.b = shapeAppearance;
        if (v && !this.o) {
            MaterialButton materialButton = this.a;
            int paddingStart = ViewCompat.getPaddingStart(materialButton);
            int paddingTop = this.a.getPaddingTop();
            int paddingEnd = ViewCompat.getPaddingEnd(this.a);
            int paddingBottom = this.a.getPaddingBottom();
            e();
            ViewCompat.setPaddingRelative(this.a, paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else {
            if (b(false) != null) {
                b(false).setShapeAppearanceModel(shapeAppearance);
            }
            if (b(true) != null) {
                b(true).setShapeAppearanceModel(shapeAppearance);
            }
            if (a() != null) {
                a().setShapeAppearanceModel(shapeAppearance);
            }
        }
    }

    /**
     * New insets must be stored before e(), which reads e and f for the InsetDrawable. Padding
     * then shifts by the change in each inset: for example, paddingTop 20 with the top inset going
     * from 6 to 10 becomes 24.
     */
    public final void d(int newInsetTop, int newInsetBottom) {
        MaterialButton materialButton = this.a;
        int paddingStart = ViewCompat.getPaddingStart(materialButton);
        int paddingTop = this.a.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(this.a);
        int paddingBottom = this.a.getPaddingBottom();
        int oldInsetTop = this.e;
        int oldInsetBottom = this.f;
        this.f = newInsetBottom;
        this.e = newInsetTop;
        if (!this.o) {
            e();
        }
        ViewCompat.setPaddingRelative(this.a, paddingStart, paddingTop + newInsetTop - oldInsetTop, paddingEnd,
                paddingBottom + newInsetBottom - oldInsetBottom);
    }

    /**
     * Builds surface (layer 0) under background (layer 1). On the u path, a RippleDrawable wraps
     * the inset layer list and uses m as its mask. Otherwise m is stacked as a third layer. b()
     * and a() index into s relying on exactly this layout.
     */
    public final void e() {
        MaterialButton materialButton = this.a;
        MaterialShapeDrawable background = new MaterialShapeDrawable(this.b);
        background.initializeElevationOverlay(this.a.getContext());
        DrawableCompat.setTintList(background, this.j);
        PorterDuff.Mode mode = this.i;
        if (mode != null) {
            DrawableCompat.setTintMode(background, mode);
        }
        background.setStroke(this.h, this.k);
        MaterialShapeDrawable surface = new MaterialShapeDrawable(this.b);
        // Surface fill is transparent; its stroke uses colorSurface only when n is set, otherwise
        // color 0.
        surface.setTint(0);
        surface.setStroke(this.h, this.n ? MaterialColors.getColor(this.a, R.attr.colorSurface) : 0);
        Drawable drawable;
        if (u) {
            this.m = new MaterialShapeDrawable(this.b);
            DrawableCompat.setTint(this.m, -1);
            ColorStateList rippleColor = RippleUtils.sanitizeRippleDrawableColor(this.l);
            RippleDrawable rippleDrawable = new RippleDrawable(rippleColor,
                    new InsetDrawable(new LayerDrawable(new Drawable[]{surface, background}),
                            this.c, this.e, this.d_3, this.f),
                    this.m);
            drawable = rippleDrawable;
            // A RippleDrawable is itself a LayerDrawable: layer 0 is the InsetDrawable and layer 1
            // is the mask m.
            this.s = rippleDrawable;
        } else {
            this.m = new RippleDrawableCompat(this.b);
            DrawableCompat.setTintList(this.m, RippleUtils.sanitizeRippleDrawableColor(this.l));
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{surface, background, this.m});
            // Three layers here, so a() returns layer 2, which is m.
            this.s = layerDrawable;
            drawable = new InsetDrawable(layerDrawable, this.c, this.e, this.d_3, this.f);
        }
        materialButton.setBackgroundDrawable(drawable);
        MaterialShapeDrawable checkedDrawable = b(false);
        if (checkedDrawable != null) {
            // t is reapplied to the background after every rebuild, along with the button's
            // current drawable state.
            checkedDrawable.setElevation(this.t);
            checkedDrawable.setState(this.a.getDrawableState());
        }
    }

    /**
     * Updates strokes in place without rebuilding. The surface is only touched when the background
     * exists.
     */
    public final void f() {
        MaterialShapeDrawable background = b(false);
        MaterialShapeDrawable surface = b(true);
        if (background != null) {
            background.setStroke(this.h, this.k);
            if (surface != null) {
                surface.setStroke(this.h, this.n ? MaterialColors.getColor(this.a, R.attr.colorSurface) : 0);
            }
        }
    }

    /**
     * Returns layer 2 when there are three layers and layer 1 otherwise. Returns null before e()
     * has run.
     */
    public final Shapeable a() {
        LayerDrawable layerDrawable = this.s;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            return (Shapeable) (this.s.getNumberOfLayers() > 2 ? this.s.getDrawable(2) : this.s.getDrawable(1));
        }
        return null;
    }

    /**
     * true gives layer 0 (surface), false gives layer 1 (background). On the u path the inner list
     * is taken from the InsetDrawable at ripple layer 0. Returns null before e() has run.
     */
    public final MaterialShapeDrawable b(boolean surface) {
        LayerDrawable layerDrawable = this.s;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            LayerDrawable layers = u
                    ? (LayerDrawable) ((InsetDrawable) this.s.getDrawable(0)).getDrawable()
                    : this.s;
            return (MaterialShapeDrawable) layers.getDrawable(!surface ? 1 : 0);
        }
        return null;
    }
}
