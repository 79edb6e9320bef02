/*
 * Marks one button in an array as locked: it sets the button's text to the locked-level string
 * resource, disables it and makes it visible. Because it is a Runnable, this work can be handed to
 * a thread or handler that touches views, and index must be a valid position in buttons.
 */
package trajectory.ui;

import android.view.View;
import android.widget.TextView;

import com.minevan.trajectorymatch.R;
import com.minevan.trajectorymatch.soporte.Menu;

public final class LockedLevelRunnable implements Runnable {

    public final LevelButton[] buttons;
    public final int index;
    public final Menu menu;

    public LockedLevelRunnable(LevelButton[] buttons, int index, Menu menu) {
        this.buttons = buttons;
        this.index = index;
        this.menu = menu;
    }

    @Override
    public final void run() {
        TextView texto = buttons[index].buttonView;
        ContextoUI contextoUI = menu.getContextoUI();
        String values = contextoUI.context.getResources().getString(R.string.locked_level);
        texto.setText(values);
        buttons[index].buttonView.setEnabled(false);
        buttons[index].getView().setVisibility(View.VISIBLE);
    }
}
