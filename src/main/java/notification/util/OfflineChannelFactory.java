package notification.util;

import android.app.NotificationChannel;

/**
 * Builds a notification channel with a fixed id and name and the importance level the caller
 * passes in.
 */
public final class OfflineChannelFactory {
    public static NotificationChannel createOfflineChannel(int importance) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }
}
