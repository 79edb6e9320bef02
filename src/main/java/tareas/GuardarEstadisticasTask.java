/*
 * Runnable that holds a database and one record; run performs a single Room insert, so it has to
 * be executed off the UI thread.
 */
package tareas;

import baseDeDatos.AppDatabase;

import estadisticas.Estadisticas;

/**
 * Saves a scenario's statistics, replacing the saved ones.
 */
public final class GuardarEstadisticasTask implements Runnable {
    public final AppDatabase db;
    public final Estadisticas estadisticas;

    public GuardarEstadisticasTask(AppDatabase db, Estadisticas estadisticas) {
        this.db = db;
        this.estadisticas = estadisticas;
    }

    @Override
    public final void run() {
        db.estadisticasDao().guardar(estadisticas);
    }
}
