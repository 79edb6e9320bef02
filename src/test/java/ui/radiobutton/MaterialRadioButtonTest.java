/*
 * First checks that with theme colors on, the tint for the enabled checked state is
 * colorControlActivated laid fully opaque over colorSurface. Then checks that a button given its
 * own tint list keeps that same object once attached with the theme flag set.
 */
package ui.radiobutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.minevan.trajectorymatch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {
    @Test
    public void tintsWithTheThemeUnlessATintWasSet() {
        // A set-up activity gives the themed context from which the color attributes resolve.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        activity.setContentView(layout);

        MaterialRadioButton themed = new MaterialRadioButton(activity, null);
        themed.setUseMaterialThemeColors(true);
        int surface = MaterialColors.getColor(themed, R.attr.colorSurface);
        int activated = MaterialColors.getColor(themed, R.attr.colorControlActivated);
        int checked = CompoundButtonCompat.getButtonTintList(themed).getColorForState(
                new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        assertEquals(MaterialColors.layer(surface, activated, 1f), checked);

        MaterialRadioButton tinted = new MaterialRadioButton(activity, null);
        ColorStateList own = ColorStateList.valueOf(Color.MAGENTA);
        CompoundButtonCompat.setButtonTintList(tinted, own);
        // Setting the field skips the setter's tinting, so the assertion after addView checks that
        // the attached button still keeps its own list.
        tinted.useMaterialThemeColors = true;
        layout.addView(tinted);
        // assertSame demands the very object, not an equal list.
        assertSame(own, CompoundButtonCompat.getButtonTintList(tinted));
    }
}
