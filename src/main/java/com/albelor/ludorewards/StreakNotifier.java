package com.albelor.ludorewards;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Fired daily by the alarm MainActivity.setAlarmForNextStreak sets; reminds the user of today's
 * streak on the channel that method creates. Tapping it opens the app at its launcher activity.
 */
public class StreakNotifier extends BroadcastReceiver {

    /**
     * A fixed id, so a new reminder replaces one still showing instead of stacking.
     */
    static final int NOTIFICATION_ID = 200;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Request code 0 with the same launch intent returns the same pending intent on every
        // alarm; FLAG_IMMUTABLE is required when targeting Android 12 and later.
        PendingIntent openApp = PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE);
        // On Android 8 and later nothing is shown if this id doesn't match the created channel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "MyChannelId")
                .setSmallIcon(R.drawable.ic_daily_streak)
                .setContentTitle(context.getString(R.string.streaks))
                .setContentText(context.getString(R.string.watch_video_ads_to_complete_today_s_streak))
                .setContentIntent(openApp)
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }
}
