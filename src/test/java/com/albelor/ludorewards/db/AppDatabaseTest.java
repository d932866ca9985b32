/*
 * Checks the Room DAO's streak and FAQ queries against a new database for each test. Writes run on
 * a worker thread and block until they finish. Reads observe the LiveData until it holds a value,
 * idling the main looper so Room's posted results get delivered. firstToAnnounce encodes the
 * announcement rule under test: the first streak that is acquired but whose dialog has not been
 * shown.
 */
package com.albelor.ludorewards.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.test.core.app.ApplicationProvider;

import com.albelor.ludorewards.models.FAQ;
import com.albelor.ludorewards.models.Streak;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {

    AppDao dao;

    @Before
    public void open() throws Exception {
        // A new database for this test's application, not one an earlier test opened.
        java.lang.reflect.Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so null is passed as the receiver.
        instance.set(null, null);
        dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).dao();
    }

    /** Room refuses the main thread for writes: run them on a worker, as AppRepository does. */
    void write(Runnable r) throws Exception {
        // get() blocks until the write finishes and rethrows any failure, so a failing write fails
        // the test.
        Executors.newSingleThreadExecutor().submit(r).get();
    }

    static <T> T read(LiveData<T> live) throws InterruptedException {
        // A do-nothing observer makes the LiveData active, which is what makes Room run the query.
        Observer<T> o = v -> { };
        live.observeForever(o);
        // Polls at most 250 times with 20 ms sleeps, about 5 seconds; if there is still no value,
        // null is returned.
        for (int i = 0; i < 250 && live.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Removed again, so the LiveData is left inactive for later reads.
        live.removeObserver(o);
        return live.getValue();
    }

    static Streak firstToAnnounce(List<Streak> streaks) {
        for (Streak s : streaks) {
            // Returns the first match in list order, or null if none matches.
            if (s.isAcquired() && !s.isDialogShown()) return s;
        }
        return null;
    }

    @Test
    public void streakTableSeededUpdatedAndAnnouncedOnce() throws Exception {
        write(() -> {
            dao.clearStreaks();
            dao.initialiseDatabaseStreaks(Arrays.asList(new Streak("day7", "7 Days Streak", 1, 7, 0),
                    new Streak("day15", "15 Days Streak", 2, 15, 0), new Streak("day30", "30 Days Streak", 3, 30, 0)));
            dao.updateStreakCoins("day7", 50);
            // Held at the first load: acquired and not announced; gained later: to announce.
            dao.updateUserStreaksAndDialog("day7", true);
            dao.updateUserStreaks("day15", true);
        });
        List<Streak> streaks = read(dao.getAllStreaks());
        assertEquals(3, streaks.size());
        // Index 0 is expected to be day7, the first seeded row, carrying the 50 coins set above.
        assertEquals(50, streaks.get(0).getCoins());
        assertTrue(streaks.get(0).isAcquired() && streaks.get(0).isDialogShown());
        assertFalse(streaks.get(2).isAcquired());
        // day7 was marked shown along with acquired, while day15 was only acquired, so day15 is
        // the one to announce.
        assertEquals("day15", firstToAnnounce(streaks).getId());

        write(() -> dao.updateStreakIsDialogShown("day15", true));
        // Once day15 is marked shown, no streak is left to announce.
        assertEquals(null, firstToAnnounce(read(dao.getAllStreaks())));

        // Reseeding starts every tier over.
        write(() -> {
            dao.clearStreaks();
            dao.initialiseDatabaseStreaks(Arrays.asList(new Streak("day7", "7 Days Streak", 1, 7, 0)));
        });
        streaks = read(dao.getAllStreaks());
        assertEquals(1, streaks.size());
        // After clearing and reseeding, the day7 row is not acquired even though it was before.
        assertFalse(streaks.get(0).isAcquired());
    }

    @Test
    public void faqsStoredAndReadByTypeAndAll() throws Exception {
        write(() -> {
            dao.clearFAQs();
            dao.addFAQ(Arrays.asList(new FAQ("a", "referral", "1", "How?", "Share"),
                    new FAQ("b", "wallet", "2", "When?", "Soon")));
        });
        List<FAQ> referral = read(dao.getFAQs("referral"));
        assertEquals(1, referral.size());
        assertEquals("Share", referral.get(0).getMessage());
        // The all-FAQs query returns both types, while the typed query returned only its own.
        assertEquals(2, read(dao.getAllFAQs()).size());

        write(() -> {
            dao.clearFAQs();
            dao.addFAQ(Arrays.asList(new FAQ("c", "referral", "3", "Who?", "You")));
        });
        // Clearing removed "a" and "b", so the newly added "c" is the first row.
        assertEquals("c", read(dao.getAllFAQs()).get(0).getObjectId());
    }
}
