/*
 * Keeps a Context and opens the Room database file named estadisticas; each build call returns a
 * new AppDatabase instance, which the caller closes when done, as Menu does.
 */
package database;

import android.content.Context;

import androidx.room.Room;

import baseDeDatos.AppDatabase;

public final class DatabaseBuilder {
    public final Context context;

    public DatabaseBuilder(Context context) {
        this.context = context;
    }

    /**
     * Opens the saved statistics. Queries must run off the UI thread.
     */
    public AppDatabase build() {
        return Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "estadisticas").build();
    }
}
