/*
 * Room database holding the spinners and login tables, kept as a process-wide singleton behind a
 * class lock. getInstance builds it lazily, and close clears the cached instance under the same
 * lock.
 */
package com.dravozo.ucboost.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dravozo.ucboost.database.entity.LoginEntity;
import com.dravozo.ucboost.database.entity.SpinnersEntity;

@Database(entities = {SpinnersEntity.class, LoginEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    public abstract AppDao appDao();

    /**
     * One database for the app; after close() the next call builds it again.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the cached database never holds on to an
            // activity.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "ucboost.db").build();
        }
        return instance;
    }

    @Override
    public void close() {
        // Closing and clearing under the class lock keeps getInstance from handing out an instance
        // that is being closed.
        synchronized (AppDatabase.class) {
            super.close();
            instance = null;
        }
    }
}
