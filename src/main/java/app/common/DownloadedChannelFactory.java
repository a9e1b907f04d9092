/*
 * Creates the "downloaded" notification channel with importance 4; doNothing has an empty body.
 */
package app.common;

import android.app.NotificationChannel;

public final class DownloadedChannelFactory {
    public static NotificationChannel createDownloadedChannel() {
        return new NotificationChannel("downloaded", "downloaded", 4);
    }

    public static void doNothing() {
    }
}
