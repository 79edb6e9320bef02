/*
 * Checks that MaterialButtonHelper builds the button background as a RippleDrawable that it keeps
 * in layers, with its mask as the ripple's mask layer. Later stroke, inset and shape changes must
 * update the existing drawables rather than replace them. getMaterialShapeDrawable(false) and
 * (true) return two shape drawables that both carry the stroke width; only the false one is
 * checked for the stroke colour.
 */
package app.material.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonHelperTest {
    @Test
    public void buildsTheLayeredBackgroundAndUpdatesItInPlace() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MaterialButton button = new MaterialButton(activity);
        MaterialButtonHelper helper = new MaterialButtonHelper(button, new ShapeAppearanceModel());
        helper.strokeWidth = 3;
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        helper.rippleColor = ColorStateList.valueOf(Color.BLUE);
        // The fields are set first; updateBackground then reads them to build the layers and
        // install them as the button background.
        helper.updateBackground();

        RippleDrawable background = (RippleDrawable) button.getBackground();
        assertSame(helper.layers, background);
        // The mask is looked up by the platform layer id android.R.id.mask.
        assertSame(background.findDrawableByLayerId(android.R.id.mask), helper.getMaskDrawable());
        MaterialShapeDrawable stroke = helper.getMaterialShapeDrawable(false);
        MaterialShapeDrawable surface = helper.getMaterialShapeDrawable(true);
        assertEquals(3f, stroke.getStrokeWidth(), 0f);
        assertSame(helper.strokeColor, stroke.getStrokeColor());
        assertEquals(3f, surface.getStrokeWidth(), 0f);

        // Padding moves by the change in each inset.
        button.setPadding(10, 20, 10, 30);
        helper.setVerticalInsets(6, 4);
        // Top inset 6 added to padding 20 gives 26, and bottom inset 4 added to 30 gives 34, so
        // the previous insets counted as 0.
        assertEquals(26, button.getPaddingTop());
        assertEquals(34, button.getPaddingBottom());
        // Taken again after the inset change; the assertSame calls below require updateStroke and
        // setShapeAppearanceModel to keep this very object.
        stroke = helper.getMaterialShapeDrawable(false);

        helper.strokeWidth = 5;
        helper.strokeColor = ColorStateList.valueOf(Color.GREEN);
        helper.updateStroke();
        assertSame(stroke, helper.getMaterialShapeDrawable(false));
        assertEquals(5f, stroke.getStrokeWidth(), 0f);
        assertSame(helper.strokeColor, stroke.getStrokeColor());
        assertEquals(5f, helper.getMaterialShapeDrawable(true).getStrokeWidth(), 0f);

        ShapeAppearanceModel shape = new ShapeAppearanceModel();
        // The new shape model must reach all three drawables, the mask included.
        helper.setShapeAppearanceModel(shape);
        assertSame(stroke, helper.getMaterialShapeDrawable(false));
        assertSame(shape, stroke.getShapeAppearanceModel());
        assertSame(shape, helper.getMaterialShapeDrawable(true).getShapeAppearanceModel());
        assertSame(shape, ((MaterialShapeDrawable) helper.getMaskDrawable()).getShapeAppearanceModel());
    }
}
