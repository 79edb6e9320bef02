/*
 * Declares the Room database with a single table of Estadisticas rows at schema version 1, reached
 * through the DAO that estadisticasDao returns.
 */
package baseDeDatos;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import estadisticas.Estadisticas;
import estadisticas.EstadisticasDao;

@Database(entities = {Estadisticas.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract EstadisticasDao estadisticasDao();
}
