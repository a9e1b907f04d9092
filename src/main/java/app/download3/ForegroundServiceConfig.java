package app.download3;

import android.annotation.TargetApi;
import android.app.Notification;
import android.os.Build;

/**
 * Notification channels exist only from API 26, so this config targets O.
 */
@TargetApi(Build.VERSION_CODES.O)
public final class ForegroundServiceConfig {

    /**
     * id of notification
     */
    public int notificationId;

    /**
     * id of notification channel
     */
    public String notificationChannelId;

    /**
     * name of notification channel
     */
    public String notificationChannelName;

    /**
     * notification
     */
    public Notification notification;

    /**
     * small icon of the notification
     */
    public int iconResId;

    /**
     * whether the download service runs in the foreground
     */
    public boolean enabled;

    /**
     * All fields are plain and mutable. Until they are set, the id is 0, the strings are null and
     * the flag is false.
     */
    public boolean needRecreateChannelId;

    @Override
    public final String toString() {
        return "ForegroundServiceConfig{" +
                "notificationId=" + notificationId +
                ", notificationChannelId='" + notificationChannelId + '\'' +
                ", notificationChannelName='" + notificationChannelName + '\'' +
                ", notification=" + notification +
                ", needRecreateChannelId=" + needRecreateChannelId +
                '}';
    }
}
