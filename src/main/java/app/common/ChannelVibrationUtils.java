/*
 * Turns off vibration on the given notification channel.
 */
package app.common;

import android.app.NotificationChannel;

public final class ChannelVibrationUtils {
    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }
}
