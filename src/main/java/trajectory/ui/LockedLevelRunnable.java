package trajectory.ui;

import android.view.View;
import android.widget.TextView;

import com.minevan.trajectorymatch.R;
import com.minevan.trajectorymatch.soporte.Menu;

import java.util.Arrays;

/**
 * Shows one level as locked. It sets the locked_level text, disables the button and makes it
 * visible.
 */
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
        LevelButton[] botones = buttons;
        int i = index;
        Menu menuScreen = menu;
        Scenario[] escenarios = Menu.escenarios;
        TextView texto = botones[i].buttonView;
        ContextoUI contextoUI = menuScreen.getContextoUI();
        // The empty array means locked_level is formatted with no arguments.
        String[] parametrosFormato = new String[0];
        String values = contextoUI.context.getResources().getString(R.string.locked_level,
                Arrays.copyOf(parametrosFormato, parametrosFormato.length));
        texto.setText(values);
        botones[i].buttonView.setEnabled(false);
        botones[i].getView().setVisibility(View.VISIBLE);
    }
}
