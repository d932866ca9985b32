/*
 * Room DAO over two tables, FAQ and Streak: LiveData queries read them, and plain void methods
 * clear, insert or update rows. LiveData results are computed off the caller's thread and re-emit
 * when their table changes. The void methods run on the calling thread, which must not be the main
 * thread because the database builder does not allow main-thread queries.
 */
package com.albelor.ludorewards.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.albelor.ludorewards.models.FAQ;
import com.albelor.ludorewards.models.Streak;

import java.util.List;

@Dao
public interface AppDao {

    @Query("SELECT * FROM FAQ")
    LiveData<List<FAQ>> getAllFAQs();

    /**
     * Matches type exactly, so a keyword with different case or spacing returns an empty list.
     */
    @Query("SELECT * FROM FAQ WHERE type = :keyword")
    LiveData<List<FAQ>> getFAQs(String keyword);

    @Query("DELETE FROM FAQ")
    void clearFAQs();

    /**
     * REPLACE overwrites any row whose primary key matches an incoming one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addFAQ(List<FAQ> faqs);

    @Query("DELETE FROM Streak")
    void clearStreaks();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void initialiseDatabaseStreaks(List<Streak> streaks);

    @Query("SELECT * FROM Streak ORDER BY value")
    LiveData<List<Streak>> getAllStreaks();

    /**
     * An ID that matches no row updates nothing and raises no error.
     */
    @Query("UPDATE Streak SET coins = :value WHERE id = :key")
    void updateStreakCoins(String key, Integer value);

    @Query("UPDATE Streak SET isAcquired = :value WHERE id = :badge")
    void updateUserStreaks(String badge, boolean value);

    /**
     * Badges already held when the user first loads are marked shown too, so only badges gained
     * later are announced.
     */
    @Query("UPDATE Streak SET isAcquired = :value, isDialogShown = :value WHERE id = :badge")
    void updateUserStreaksAndDialog(String badge, boolean value);

    @Query("UPDATE Streak SET isDialogShown = :value WHERE id = :id")
    void updateStreakIsDialogShown(String id, boolean value);
}
