/*
 * Wraps two single platform calls: one turns on vibration for a notification channel, the other
 * starts a service with startForegroundService.
 */
package notification.util;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;

public final class ChannelServiceUtil {
    public static void enableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }

    public static void startForegroundCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
