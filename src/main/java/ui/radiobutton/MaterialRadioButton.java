/*
 * A radio button that reads an optional button tint and a useMaterialThemeColors flag from its
 * style and, when the flag is on, tints the button with colors derived from the theme. The
 * constructor wraps the context in the Material theme overlay and reads both attributes.
 * onAttachedToWindow applies the theme tint only if no tint is set yet. The tint list is built
 * once and cached in materialTintList.
 */
package ui.radiobutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.minevan.trajectorymatch.R;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * The attributes read in the constructor: index 0 buttonTint, 1 useMaterialThemeColors.
     */
    private static final int[] ATTRIBUTES = {R.attr.buttonTint, R.attr.useMaterialThemeColors};
    /**
     * The four enabled and checked combinations, in the same order as the colors in
     * getMaterialThemeColorsTintList; a negative id means that state must be absent.
     */
    public static final int[][] checkedStates = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // The context is wrapped before super, so the overlay theme applies to this view and to
        // getContext below.
        super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        Context context2 = getContext();
        TypedArray typedArray = ThemeEnforcement.obtainStyledAttributes(context2, attributeSet, ATTRIBUTES, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (typedArray.hasValue(0)) {
            // A tint given in the attributes is set right away, which also makes
            // onAttachedToWindow leave it in place.
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context2, typedArray, 0));
        }
        this.useMaterialThemeColors = typedArray.getBoolean(1, false);
        // recycle returns the TypedArray to the framework, so it has to come after the last read.
        typedArray.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialTintList == null) {
            // Built on first use and then cached; the theme colors are read from this view's
            // context at that point.
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            int[][] states = checkedStates;
            // Each color is blended over colorSurface: full colorControlActivated when enabled and
            // checked, colorOnSurface at 0.54 when enabled and unchecked, and at 0.38 for both
            // disabled states.
            int[] colors = {MaterialColors.layer(colorSurface, colorControlActivated, 1.0f), MaterialColors.layer(colorSurface, colorOnSurface, 0.54f), MaterialColors.layer(colorSurface, colorOnSurface, 0.38f), MaterialColors.layer(colorSurface, colorOnSurface, 0.38f)};
            this.materialTintList = new ColorStateList(states, colors);
        }
        return this.materialTintList;
    }

    @Override // android.widget.CompoundButton, android.widget.TextView, android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors) {
            // The material tint is applied only while no button tint is set, so an explicitly set
            // tint is kept.
            if (CompoundButtonCompat.getButtonTintList(this) == null) {
                setUseMaterialThemeColors(true);
            }
        }
    }

    public void setUseMaterialThemeColors(boolean enabled) {
        this.useMaterialThemeColors = enabled;
        // Turning the flag off sets a null tint, which clears any tint, including one from the
        // attributes.
        ColorStateList colorStateList = null;
        if (enabled) {
            colorStateList = getMaterialThemeColorsTintList();
        }
        CompoundButtonCompat.setButtonTintList(this, colorStateList);
    }
}
