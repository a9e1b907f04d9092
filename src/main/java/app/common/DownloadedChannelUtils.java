/*
 * Gives any notification channel the fixed "Notify downloaded" description.
 */
package app.common;

import android.app.NotificationChannel;

public final class DownloadedChannelUtils {
    public static void setDownloadedDescription(NotificationChannel channel) {
        channel.setDescription("Notify downloaded");
    }
}
