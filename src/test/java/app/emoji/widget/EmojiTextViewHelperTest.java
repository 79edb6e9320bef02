/*
 * Checks the inner helper of EmojiTextViewHelper against the global EmojiCompat state. Before
 * init, setEnabled only records the flag and leaves the view alone. After init, enabling installs
 * one EmojiInputFilter and wraps the existing transformation method, and disabling restores both.
 * A password transformation is left unwrapped.
 */
package app.emoji.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiTextViewHelperTest {
    @After
    public void unconfigure() {
        // EmojiCompat is process-wide, so resetting it to null lets the next test start
        // unconfigured instead of inheriting this test's init.
        EmojiCompat.reset((EmojiCompat) null);
    }

    @Test
    public void addsAndRemovesEmojiProcessingOnceConfigured() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        TransformationMethod original = SingleLineTransformationMethod.getInstance();
        view.setTransformationMethod(original);
        EmojiTextViewHelper helper = new EmojiTextViewHelper(view);

        // Not configured: the wish is recorded, the view is left alone.
        helper.helper.setEnabled(false);
        // The helper was built before EmojiCompat.init, so it is a SkippingHelper, and its
        // processingHelper.enabled keeps the recorded setting.
        assertFalse(((EmojiTextViewHelper.SkippingHelper) helper.helper).processingHelper.enabled);
        helper.helper.setEnabled(true);
        assertEquals(0, view.getFilters().length);
        assertSame(original, view.getTransformationMethod());

        // A Config whose loader never calls back is enough to leave EmojiCompat configured for the
        // helper.
        EmojiCompat.init(new EmojiCompat.Config(callback -> { }) { });
        helper.helper.setEnabled(true);
        // Enabling twice in a row must still leave exactly one filter and one wrap, not two.
        helper.helper.setEnabled(true);
        assertEquals(1, view.getFilters().length);
        assertTrue(view.getFilters()[0] instanceof EmojiInputFilter);
        assertSame(original, ((EmojiTransformationMethod) view.getTransformationMethod()).wrapped);

        helper.helper.setEnabled(false);
        assertEquals(0, view.getFilters().length);
        assertSame(original, view.getTransformationMethod());

        // With a PasswordTransformationMethod set, enabling must leave that same instance in place
        // rather than wrapping it.
        view.setTransformationMethod(PasswordTransformationMethod.getInstance());
        helper.helper.setEnabled(true);
        assertSame(PasswordTransformationMethod.getInstance(), view.getTransformationMethod());
    }
}
