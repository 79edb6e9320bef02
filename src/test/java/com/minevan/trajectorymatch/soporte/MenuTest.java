/*
 * Checks Menu's level buttons: one per entry of Menu.escenarios, with only the first open on a
 * fresh install. The second opens once statistics for the first are stored and the activity
 * resumes. A click disables its button and starts JuegoUnaBolaNAgujeros with the level's index.
 */
package com.minevan.trajectorymatch.soporte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import baseDeDatos.AppDatabase;

import com.minevan.trajectorymatch.JuegoUnaBolaNAgujeros;
import com.minevan.trajectorymatch.R;

import database.DatabaseBuilder;

import estadisticas.Estadisticas;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import tareas.GuardarEstadisticasTask;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private static Button button(Menu menu, int index) {
        return (Button) menu.getContextoUI().viewGroup.getChildAt(index);
    }

    /** Lets the statistics be read off the UI thread and their locks land on it. */
    private static void settle(Menu menu, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && button(menu, 1).isEnabled()) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aFreshInstallOpensOnlyTheFirstLevel() throws Exception {
        ActivityController<Menu> controller = Robolectric.buildActivity(Menu.class).setup();
        Menu menu = controller.get();
        // Allows up to 10 seconds for the first database read to lock the second button.
        settle(menu, 10000);
        assertEquals(Menu.escenarios.length, menu.getContextoUI().viewGroup.getChildCount());
        assertEquals(Menu.escenarios[0].titulo, button(menu, 0).getText().toString());
        assertTrue(button(menu, 0).isEnabled());
        // A locked button shows the locked_level string instead of its level's title.
        assertEquals(menu.getString(R.string.locked_level), button(menu, 1).getText().toString());
        assertFalse(button(menu, 1).isEnabled());

        AppDatabase db = new DatabaseBuilder(menu).build();
        // The task runs on its own thread and get() blocks until it is done, so the row is stored
        // before the activity resumes. An exception in the task resurfaces here as
        // ExecutionException.
        Executors.newSingleThreadExecutor().submit(
                new GuardarEstadisticasTask(db, new Estadisticas(Menu.escenarios[0].fileName, 3))).get();
        // This test relies on pausing and resuming to make Menu read the statistics again.
        controller.pause().resume();
        settle(menu, 1000);
        assertEquals(Menu.escenarios[1].titulo, button(menu, 1).getText().toString());
        assertTrue(button(menu, 1).isEnabled());
    }

    @Test
    public void aClickDisablesTheButtonAndStartsItsLevel() {
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        button(menu, 0).performClick();
        assertFalse(button(menu, 0).isEnabled());
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(JuegoUnaBolaNAgujeros.class.getName(), started.getComponent().getClassName());
        // The default -1 tells a missing extra apart from index 0.
        assertEquals(0, started.getIntExtra("indiceEscenarios", -1));
    }
}
