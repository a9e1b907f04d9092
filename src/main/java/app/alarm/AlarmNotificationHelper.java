package app.alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.common.LockAlarmChannels;

/**
 * The app lock's status notification on the "lock_alarm_channel": the app's name, opening the app
 * when tapped. Posted once notifications are allowed.
 */
public final class AlarmNotificationHelper {
    private static final AlarmNotificationHelper INSTANCE = new AlarmNotificationHelper();

    private AlarmNotificationHelper() {
    }

    public static AlarmNotificationHelper getInstance() {
        return INSTANCE;
    }

    public Notification buildNotification(Context context) {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = LockAlarmChannels.createLockAlarmChannel(label.toString());
            LockAlarmChannels.disableLights(channel);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "lock_alarm_channel")
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_lock_lock)
                .setContentTitle(label)
                .setPriority(NotificationCompat.PRIORITY_LOW);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }
}
