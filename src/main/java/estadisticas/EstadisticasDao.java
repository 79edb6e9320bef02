/*
 * Room data access for Estadisticas: a lookup by escenarioId and a save that inserts or
 * overwrites.
 */
package estadisticas;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface EstadisticasDao {
    /**
     * Returns null when nothing is saved for the scenario.
     */
    @Query("SELECT * FROM Estadisticas WHERE escenarioId = :escenarioId")
    Estadisticas buscar(String escenarioId);

    /**
     * REPLACE makes a save for an existing escenarioId overwrite that row instead of failing on
     * the primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void guardar(Estadisticas estadisticas);
}
