/*
 * Each time the activity resumes, it rebuilds a vertical column with one button per entry of
 * escenarios. A worker thread then reads the saved statistics of each scenario's predecessor and
 * locks the buttons whose predecessor has no completion. The index passed to LevelClickListener
 * ties each button to its slot in escenarios. contextoUI is replaced on every resume, so
 * getContextoUI returns the layout built most recently.
 */
package com.minevan.trajectorymatch.soporte;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import baseDeDatos.AppDatabase;

import database.DatabaseBuilder;

import estadisticas.Estadisticas;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import trajectory.ui.ContextoUI;
import trajectory.ui.LevelButton;
import trajectory.ui.LevelClickListener;
import trajectory.ui.LockedLevelRunnable;
import trajectory.ui.Scenario;

/**
 * The launcher: one button per scenario. A scenario opens once the one before it is completed.
 */
public class Menu extends AppCompatActivity {
    /**
     * Order matters: scenario i is unlocked by the saved record of scenario i - 1, looked up by
     * its fileName.
     */
    public static final Scenario[] escenarios = {
            new Scenario("nivel_1", "One hole"),
            new Scenario("nivel_2", "Two holes")};

    public ContextoUI contextoUI;

    public final ContextoUI getContextoUI() {
        return contextoUI;
    }

    /**
     * The buttons are built here, so coming back from a level shows fresh locks.
     */
    @Override
    public void onResume() {
        super.onResume();
        CoordinatorLayout coordinatorLayout = new CoordinatorLayout(this);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        coordinatorLayout.addView(linearLayout);
        contextoUI = new ContextoUI(this, linearLayout, coordinatorLayout);
        LevelButton[] botones = new LevelButton[escenarios.length];
        for (int i = 0; i < escenarios.length; i++) {
            botones[i] = new LevelButton(contextoUI);
            botones[i].buttonView.setText(escenarios[i].titulo);
            botones[i].buttonView.setOnClickListener(new LevelClickListener(botones[i], this, i));
        }
        setContentView(coordinatorLayout);

        AppDatabase db = new DatabaseBuilder(this).build();
        // Room refuses queries on the UI thread.
        ExecutorService lector = Executors.newSingleThreadExecutor();
        lector.execute(() -> {
            // Starts at 1, so the first scenario is never locked; with these two entries only
            // button 1 is checked, against the record of nivel_1.
            for (int i = 1; i < escenarios.length; i++) {
                Estadisticas previo = db.estadisticasDao().buscar(escenarios[i - 1].fileName);
                // A missing row and a row with zero completions both lock; the lock is posted back
                // to the UI thread because the buttons are views.
                if (previo == null || previo.maximoCompletado == 0) {
                    runOnUiThread(new LockedLevelRunnable(botones, i, this));
                }
            }
            // Closed inside the task, after its last query, because this database instance was
            // built for this resume only.
            db.close();
        });
        // shutdown lets the queued task finish and then ends the thread; a new executor is created
        // on every resume.
        lector.shutdown();
    }
}
