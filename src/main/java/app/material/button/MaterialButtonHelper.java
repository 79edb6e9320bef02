package app.material.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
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
     * USE_RIPPLE_DRAWABLE is always true; UP_TO_LOLLIPOP_MR1 is true only on API 22 and below.
     */
    public static final boolean USE_RIPPLE_DRAWABLE;
    public static final boolean UP_TO_LOLLIPOP_MR1;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int g;
    public int strokeWidth;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public Drawable maskDrawable;
    public boolean q;
    public LayerDrawable layers;
    public int elevation;
    public boolean shouldDrawSurfaceColorStroke = false;
    public boolean backgroundOverwritten = false;
    public boolean p = false;
    public boolean r = true;
    public final MaterialButton materialButton;
    public ShapeAppearanceModel shapeAppearanceModel;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        USE_RIPPLE_DRAWABLE = true;
        UP_TO_LOLLIPOP_MR1 = sdkInt <= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearance) {
        this.materialButton = materialButton;
        this.shapeAppearanceModel = shapeAppearance;
    }

    /**
     * On API 22 and below (unless backgroundOverwritten is set) the whole background is rebuilt.
     * Padding is read before updateBackground() and written back after it, so the rebuild leaves
     * it unchanged. Otherwise only the shapes of the existing layers are updated.
     */
    public final void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearanceModel = shapeAppearance;
        if (UP_TO_LOLLIPOP_MR1 && !this.backgroundOverwritten) {
            MaterialButton materialButton = this.materialButton;
            int paddingStart = ViewCompat.getPaddingStart(materialButton);
            int paddingTop = this.materialButton.getPaddingTop();
            int paddingEnd = ViewCompat.getPaddingEnd(this.materialButton);
            int paddingBottom = this.materialButton.getPaddingBottom();
            updateBackground();
            ViewCompat.setPaddingRelative(this.materialButton, paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else {
            if (getMaterialShapeDrawable(false) != null) {
                getMaterialShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
            }
            if (getMaterialShapeDrawable(true) != null) {
                getMaterialShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
            }
            if (getMaskDrawable() != null) {
                getMaskDrawable().setShapeAppearanceModel(shapeAppearance);
            }
        }
    }

    /**
     * New insets must be stored before updateBackground(), which reads insetTop and insetBottom
     * for the InsetDrawable. Padding then shifts by the change in each inset: for example,
     * paddingTop 20 with the top inset going from 6 to 10 becomes 24.
     */
    public final void setVerticalInsets(int newInsetTop, int newInsetBottom) {
        MaterialButton materialButton = this.materialButton;
        int paddingStart = ViewCompat.getPaddingStart(materialButton);
        int paddingTop = this.materialButton.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(this.materialButton);
        int paddingBottom = this.materialButton.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = newInsetBottom;
        this.insetTop = newInsetTop;
        if (!this.backgroundOverwritten) {
            updateBackground();
        }
        ViewCompat.setPaddingRelative(this.materialButton, paddingStart, paddingTop + newInsetTop - oldInsetTop, paddingEnd,
                paddingBottom + newInsetBottom - oldInsetBottom);
    }

    /**
     * Builds surface (layer 0) under background (layer 1). With USE_RIPPLE_DRAWABLE, a
     * RippleDrawable wraps the inset layer list and uses maskDrawable as its mask. Otherwise
     * maskDrawable is stacked as a third layer. getMaterialShapeDrawable() and getMaskDrawable()
     * index into layers relying on exactly this layout.
     */
    public final void updateBackground() {
        MaterialButton materialButton = this.materialButton;
        MaterialShapeDrawable background = new MaterialShapeDrawable(this.shapeAppearanceModel);
        background.initializeElevationOverlay(this.materialButton.getContext());
        DrawableCompat.setTintList(background, this.backgroundTint);
        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(background, mode);
        }
        background.setStroke(this.strokeWidth, this.strokeColor);
        MaterialShapeDrawable surface = new MaterialShapeDrawable(this.shapeAppearanceModel);
        // Surface fill is transparent; its stroke uses colorSurface only when
        // shouldDrawSurfaceColorStroke is set, otherwise color 0.
        surface.setTint(0);
        surface.setStroke(this.strokeWidth, this.shouldDrawSurfaceColorStroke ? MaterialColors.getColor(this.materialButton, R.attr.colorSurface) : 0);
        Drawable drawable;
        if (USE_RIPPLE_DRAWABLE) {
            this.maskDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
            DrawableCompat.setTint(this.maskDrawable, Color.WHITE);
            ColorStateList rippleColor = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
            RippleDrawable rippleDrawable = new RippleDrawable(rippleColor,
                    new InsetDrawable(new LayerDrawable(new Drawable[]{surface, background}),
                            this.insetLeft, this.insetTop, this.insetRight, this.insetBottom),
                    this.maskDrawable);
            drawable = rippleDrawable;
            // A RippleDrawable is itself a LayerDrawable: layer 0 is the InsetDrawable and layer 1
            // is the mask maskDrawable.
            this.layers = rippleDrawable;
        } else {
            this.maskDrawable = new RippleDrawableCompat(this.shapeAppearanceModel);
            DrawableCompat.setTintList(this.maskDrawable, RippleUtils.sanitizeRippleDrawableColor(this.rippleColor));
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{surface, background, this.maskDrawable});
            // Three layers here, so getMaskDrawable() returns layer 2, which is maskDrawable.
            this.layers = layerDrawable;
            drawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        materialButton.setBackgroundDrawable(drawable);
        MaterialShapeDrawable checkedDrawable = getMaterialShapeDrawable(false);
        if (checkedDrawable != null) {
            // elevation is reapplied to the background after every rebuild, along with the button's
            // current drawable state.
            checkedDrawable.setElevation(this.elevation);
            checkedDrawable.setState(this.materialButton.getDrawableState());
        }
    }

    /**
     * Updates strokes in place without rebuilding. The surface is only touched when the background
     * exists.
     */
    public final void updateStroke() {
        MaterialShapeDrawable background = getMaterialShapeDrawable(false);
        MaterialShapeDrawable surface = getMaterialShapeDrawable(true);
        if (background != null) {
            background.setStroke(this.strokeWidth, this.strokeColor);
            if (surface != null) {
                surface.setStroke(this.strokeWidth, this.shouldDrawSurfaceColorStroke ? MaterialColors.getColor(this.materialButton, R.attr.colorSurface) : 0);
            }
        }
    }

    /**
     * Returns layer 2 when there are three layers and layer 1 otherwise. Returns null before
     * updateBackground() has run.
     */
    public final Shapeable getMaskDrawable() {
        LayerDrawable layerDrawable = this.layers;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            return (Shapeable) (this.layers.getNumberOfLayers() > 2 ? this.layers.getDrawable(2) : this.layers.getDrawable(1));
        }
        return null;
    }

    /**
     * true gives layer 0 (surface), false gives layer 1 (background). With USE_RIPPLE_DRAWABLE the
     * inner list is taken from the InsetDrawable at ripple layer 0. Returns null before
     * updateBackground() has run.
     */
    public final MaterialShapeDrawable getMaterialShapeDrawable(boolean surface) {
        LayerDrawable layerDrawable = this.layers;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            LayerDrawable innerLayers = USE_RIPPLE_DRAWABLE
                    ? (LayerDrawable) ((InsetDrawable) this.layers.getDrawable(0)).getDrawable()
                    : this.layers;
            return (MaterialShapeDrawable) innerLayers.getDrawable(!surface ? 1 : 0);
        }
        return null;
    }
}
