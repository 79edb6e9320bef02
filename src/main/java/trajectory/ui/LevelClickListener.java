/*
 * Handles a tap on a level button by disabling the button and starting the JuegoUnaBolaNAgujeros
 * activity, passing the level index as the "indiceEscenarios" extra. The menu's context supplies
 * both the intent's source and the context that starts the activity.
 */
package trajectory.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.minevan.trajectorymatch.JuegoUnaBolaNAgujeros;
import com.minevan.trajectorymatch.soporte.Menu;

public final class LevelClickListener implements View.OnClickListener {

    public final LevelButton button;
    public final Menu menu;
    public final int index;

    public LevelClickListener(LevelButton button, Menu menu, int index) {
        this.button = button;
        this.menu = menu;
        this.index = index;
    }

    @Override
    public final void onClick(View view ) {
        // The button is disabled before launching, which blocks repeat taps on it until something
        // enables it again.
        button.buttonView.setEnabled(false);
        Intent intent = new Intent(menu.getContextoUI().context, JuegoUnaBolaNAgujeros.class);
        intent.putExtra("indiceEscenarios", index);
        Context context = menu.getContextoUI().context;
        ContextCompat.startActivity(context, intent, null);
    }
}
