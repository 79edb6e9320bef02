/*
 * Room entity with one row per scenario; maximoCompletado is the count Menu reads to unlock the
 * next scenario, where 0 means the scenario was never completed.
 */
package estadisticas;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The saved progress of one scenario, keyed by its level file name.
 */
@Entity
public class Estadisticas {
    @PrimaryKey
    @NonNull
    public String escenarioId;

    public int maximoCompletado;

    public Estadisticas(@NonNull String escenarioId, int maximoCompletado) {
        this.escenarioId = escenarioId;
        this.maximoCompletado = maximoCompletado;
    }
}
