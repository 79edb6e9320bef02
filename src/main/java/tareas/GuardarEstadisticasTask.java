package tareas;

import baseDeDatos.AppDatabase;

import estadisticas.Estadisticas;

/**
 * Task 3 of the merged task class: saves a scenario's statistics, replacing the saved ones.
 */
public final class GuardarEstadisticasTask implements Runnable {
    public final AppDatabase db;
    public final int tarea;
    public final Estadisticas estadisticas;

    public GuardarEstadisticasTask(AppDatabase db, int tarea, Estadisticas estadisticas) {
        this.db = db;
        this.tarea = tarea;
        this.estadisticas = estadisticas;
    }

    @Override
    public final void run() {
        db.estadisticasDao().guardar(estadisticas);
    }
}
