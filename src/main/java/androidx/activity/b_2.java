package androidx.activity;

import com.minevan.trajectorymatch.JuegoUnaBolaNAgujeros;

import estadisticas.Estadisticas;

/**
 * Task 8 of the merged task class: loads the game's scenario statistics into
 * estadisticasEscenario, a new record with 0 completions when none is saved.
 */
public final class b_2 implements Runnable {
    public final int tarea;
    public final JuegoUnaBolaNAgujeros juego;

    public b_2(int tarea, JuegoUnaBolaNAgujeros juego) {
        this.tarea = tarea;
        this.juego = juego;
    }

    @Override
    public final void run() {
        Estadisticas guardadas = juego.db.estadisticasDao().buscar(juego.escenarioId);
        juego.estadisticasEscenario = guardadas != null ? guardadas : new Estadisticas(juego.escenarioId, 0);
    }
}
