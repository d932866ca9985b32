/*
 * Checks that the daily streak alarm, scheduled the way the app schedules it, ends in a reminder
 * notification. The test fires the alarm's PendingIntent by hand, lets the main looper deliver the
 * broadcast to StreakNotifier, then inspects the single notification posted.
 */
package com.albelor.ludorewards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A plain Application keeps the app's own startup code out of this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StreakNotifierTest {

    @Test
    public void dailyAlarmPostsTheStreakReminder() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The channel gets the id the notification is expected to carry, since notifications on
        // Android 8 and later need an existing channel.
        manager.createNotificationChannel(new NotificationChannel("MyChannelId", "Daily Streak", NotificationManager.IMPORTANCE_DEFAULT));
        // Scheduled as MainActivity.setAlarmForNextStreak does; the manifest's receiver gets it.
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, StreakNotifier.class), PendingIntent.FLAG_IMMUTABLE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, pendingIntent);

        // Sends the scheduled operation at once instead of waiting a day; idling the looper then
        // delivers the broadcast.
        shadowOf(alarmManager).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("MyChannelId", notification.getChannelId());
        assertEquals(context.getString(R.string.streaks), shadowOf(notification).getContentTitle());
        // The notification's tap intent must be created by this app's package.
        assertEquals(context.getPackageName(), notification.contentIntent.getCreatorPackage());
    }
}
