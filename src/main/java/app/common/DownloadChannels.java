/*
 * Wraps the Locale.LanguageRange constructor and creates the "download" notification channel,
 * named Downloading, with importance 2.
 */
package app.common;

import android.app.NotificationChannel;

import java.util.Locale;

public final class DownloadChannels {
    public static Locale.LanguageRange createLanguageRange(String str) {
        return new Locale.LanguageRange(str);
    }

    public static NotificationChannel createDownloadChannel() {
        return new NotificationChannel("download", "Downloading", 2);
    }
}
