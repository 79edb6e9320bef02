/*
 * Runnable that queries through juego.db, so it has to run off the UI thread, and publishes its
 * result by assigning juego.estadisticasEscenario.
 */
package tareas;

import com.minevan.trajectorymatch.JuegoUnaBolaNAgujeros;

import estadisticas.Estadisticas;

/**
 * Loads the game's scenario statistics into estadisticasEscenario, a new record with 0
 * completions when none is saved.
 */
public final class CargarEstadisticasTask implements Runnable {
    public final JuegoUnaBolaNAgujeros juego;

    public CargarEstadisticasTask(JuegoUnaBolaNAgujeros juego) {
        this.juego = juego;
    }

    @Override
    public final void run() {
        Estadisticas guardadas = juego.db.estadisticasDao().buscar(juego.escenarioId);
        // The default record keeps the field non-null, so later code can update maximoCompletado
        // without checking for a missing row.
        juego.estadisticasEscenario = guardadas != null ? guardadas : new Estadisticas(juego.escenarioId, 0);
    }
}
