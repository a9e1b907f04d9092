/*
 * Turns on badge display for a given notification channel.
 */
package notification.util;

import android.app.NotificationChannel;

public final class NotificationChannelUtil {
    public static void enableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(true);
    }

    public static void initChannels() {
    }
}
