/*
 * Room database holding the Streak and FAQ tables, shared through one lazily built instance.
 */
package com.albelor.ludorewards.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.albelor.ludorewards.models.FAQ;
import com.albelor.ludorewards.models.Streak;

@Database(entities = {Streak.class, FAQ.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    // synchronized keeps two threads from building separate instances. The context from the first
    // call builds the database, and later contexts are ignored.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context, AppDatabase.class, "app_database").build();
        }
        return instance;
    }

    public abstract AppDao dao();
}
