/*
 * Builds Menu through its full start and waits for the statistics read. It then drains the main
 * looper so the posted locks take effect, and prints every button's label as open or locked. It
 * asserts nothing.
 */
package com.minevan.trajectorymatch.soporte;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): launches the menu as Android does and prints its buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuStart {
    @Test
    public void start() throws InterruptedException {
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        // The locks are set once the saved statistics are read off the UI thread.
        Thread.sleep(1000);
        // Runs what was posted to the main looper meanwhile, since Robolectric's paused looper
        // runs nothing until told.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup buttons = menu.getContextoUI().viewGroup;
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            System.out.println(button.getText() + (button.isEnabled() ? " [open]" : " [locked]"));
        }
    }
}
