package app.material.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.minevan.trajectorymatch.R;

import e2.b_2;

import g0.h0_2;
import g0.x_2;

import h2.f_2;
import h2.i_2;
import h2.m_2;

import java.util.WeakHashMap;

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
    public i_2 b;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        u = true;
        v = sdkInt <= 22;
    }

    public MaterialButtonHelper(MaterialButton materialButton, i_2 shapeAppearance) {
        this.a = materialButton;
        this.b = shapeAppearance;
    }

    /**
     * On API 22 and below (unless o is set) the whole background is rebuilt. Padding is read
     * before e() and written back after it, so the rebuild leaves it unchanged. Otherwise only the
     * shapes of the existing layers are updated.
     */
    public final void c(i_2 shapeAppearance) {
        this.b = shapeAppearance;
        if (v && !this.o) {
            MaterialButton materialButton = this.a;
            WeakHashMap<View, h0_2> weakHashMap = x_2.a;
            int paddingStart = x_2.e_2.f(materialButton);
            int paddingTop = this.a.getPaddingTop();
            int paddingEnd = x_2.e_2.e(this.a);
            int paddingBottom = this.a.getPaddingBottom();
            e();
            x_2.e_2.k(this.a, paddingStart, paddingTop, paddingEnd, paddingBottom);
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
        WeakHashMap<View, h0_2> weakHashMap = x_2.a;
        int paddingStart = x_2.e_2.f(materialButton);
        int paddingTop = this.a.getPaddingTop();
        int paddingEnd = x_2.e_2.e(this.a);
        int paddingBottom = this.a.getPaddingBottom();
        int oldInsetTop = this.e;
        int oldInsetBottom = this.f;
        this.f = newInsetBottom;
        this.e = newInsetTop;
        if (!this.o) {
            e();
        }
        x_2.e_2.k(this.a, paddingStart, paddingTop + newInsetTop - oldInsetTop, paddingEnd,
                paddingBottom + newInsetBottom - oldInsetBottom);
    }

    /**
     * Builds surface (layer 0) under background (layer 1). On the u path, a RippleDrawable wraps
     * the inset layer list and uses m as its mask. Otherwise m is stacked as a third layer. b()
     * and a() index into s relying on exactly this layout.
     */
    public final void e() {
        MaterialButton materialButton = this.a;
        f_2 background = new f_2(this.b);
        background.i(this.a.getContext());
        a0.a_2.b_2.h(background, this.j);
        PorterDuff.Mode mode = this.i;
        if (mode != null) {
            a0.a_2.b_2.i(background, mode);
        }
        float strokeWidth = this.h;
        ColorStateList strokeColor = this.k;
        background.a.k = strokeWidth;
        background.invalidateSelf();
        f_2.b_2 backgroundState = background.a;
        // State is refreshed only when the stroke color reference actually changes.
        if (backgroundState.d != strokeColor) {
            backgroundState.d = strokeColor;
            background.onStateChange(background.getState());
        }
        f_2 surface = new f_2(this.b);
        // Surface fill is transparent; its stroke uses colorSurface only when n is set, otherwise
        // color 0.
        surface.setTint(0);
        float surfaceStrokeWidth = this.h;
        int surfaceColor = this.n ? MaterialColors.getColor(this.a, R.attr.colorSurface) : 0;
        surface.a.k = surfaceStrokeWidth;
        surface.invalidateSelf();
        ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
        f_2.b_2 surfaceState = surface.a;
        if (surfaceState.d != surfaceStrokeColor) {
            surfaceState.d = surfaceStrokeColor;
            surface.onStateChange(surface.getState());
        }
        Drawable drawable;
        if (u) {
            this.m = new f_2(this.b);
            a0.a_2.b_2.g(this.m, -1);
            ColorStateList rippleColor = b_2.a(this.l);
            RippleDrawable rippleDrawable = new RippleDrawable(rippleColor,
                    new InsetDrawable(new LayerDrawable(new Drawable[]{surface, background}),
                            this.c, this.e, this.d_3, this.f),
                    this.m);
            drawable = rippleDrawable;
            // A RippleDrawable is itself a LayerDrawable: layer 0 is the InsetDrawable and layer 1
            // is the mask m.
            this.s = rippleDrawable;
        } else {
            this.m = new e2.a_2(new e2.a_2.a_3(new f_2(this.b)));
            a0.a_2.b_2.h(this.m, b_2.a(this.l));
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{surface, background, this.m});
            // Three layers here, so a() returns layer 2, which is m.
            this.s = layerDrawable;
            drawable = new InsetDrawable(layerDrawable, this.c, this.e, this.d_3, this.f);
        }
        materialButton.setBackgroundDrawable(drawable);
        f_2 checkedDrawable = b(false);
        if (checkedDrawable != null) {
            // t is reapplied to the background after every rebuild, along with the button's
            // current drawable state.
            checkedDrawable.j(this.t);
            checkedDrawable.setState(this.a.getDrawableState());
        }
    }

    /**
     * Updates strokes in place without rebuilding. The surface is only touched when the background
     * exists.
     */
    public final void f() {
        f_2 background = b(false);
        f_2 surface = b(true);
        if (background != null) {
            float strokeWidth = this.h;
            ColorStateList strokeColor = this.k;
            background.a.k = strokeWidth;
            background.invalidateSelf();
            f_2.b_2 backgroundState = background.a;
            if (backgroundState.d != strokeColor) {
                backgroundState.d = strokeColor;
                background.onStateChange(background.getState());
            }
            if (surface != null) {
                float surfaceStrokeWidth = this.h;
                int surfaceColor = this.n ? MaterialColors.getColor(this.a, R.attr.colorSurface) : 0;
                surface.a.k = surfaceStrokeWidth;
                surface.invalidateSelf();
                ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
                f_2.b_2 surfaceState = surface.a;
                if (surfaceState.d != surfaceStrokeColor) {
                    surfaceState.d = surfaceStrokeColor;
                    surface.onStateChange(surface.getState());
                }
            }
        }
    }

    /**
     * Returns layer 2 when there are three layers and layer 1 otherwise. Returns null before e()
     * has run.
     */
    public final m_2 a() {
        LayerDrawable layerDrawable = this.s;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            return (m_2) (this.s.getNumberOfLayers() > 2 ? this.s.getDrawable(2) : this.s.getDrawable(1));
        }
        return null;
    }

    /**
     * true gives layer 0 (surface), false gives layer 1 (background). On the u path the inner list
     * is taken from the InsetDrawable at ripple layer 0. Returns null before e() has run.
     */
    public final f_2 b(boolean surface) {
        LayerDrawable layerDrawable = this.s;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            LayerDrawable layers = u
                    ? (LayerDrawable) ((InsetDrawable) this.s.getDrawable(0)).getDrawable()
                    : this.s;
            return (f_2) layers.getDrawable(!surface ? 1 : 0);
        }
        return null;
    }
}
