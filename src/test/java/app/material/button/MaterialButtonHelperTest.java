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
        helper.h = 3;
        helper.k = ColorStateList.valueOf(Color.RED);
        helper.l = ColorStateList.valueOf(Color.BLUE);
        helper.e();

        RippleDrawable background = (RippleDrawable) button.getBackground();
        assertSame(helper.s, background);
        assertSame(background.findDrawableByLayerId(android.R.id.mask), helper.a());
        MaterialShapeDrawable stroke = helper.b(false);
        MaterialShapeDrawable surface = helper.b(true);
        assertEquals(3f, stroke.getStrokeWidth(), 0f);
        assertSame(helper.k, stroke.getStrokeColor());
        assertEquals(3f, surface.getStrokeWidth(), 0f);

        // Padding moves by the change in each inset.
        button.setPadding(10, 20, 10, 30);
        helper.d(6, 4);
        assertEquals(26, button.getPaddingTop());
        assertEquals(34, button.getPaddingBottom());
        stroke = helper.b(false);

        helper.h = 5;
        helper.k = ColorStateList.valueOf(Color.GREEN);
        helper.f();
        assertSame(stroke, helper.b(false));
        assertEquals(5f, stroke.getStrokeWidth(), 0f);
        assertSame(helper.k, stroke.getStrokeColor());
        assertEquals(5f, helper.b(true).getStrokeWidth(), 0f);

        ShapeAppearanceModel shape = new ShapeAppearanceModel();
        helper.c(shape);
        assertSame(stroke, helper.b(false));
        assertSame(shape, stroke.getShapeAppearanceModel());
        assertSame(shape, helper.b(true).getShapeAppearanceModel());
        assertSame(shape, ((MaterialShapeDrawable) helper.a()).getShapeAppearanceModel());
    }
}
