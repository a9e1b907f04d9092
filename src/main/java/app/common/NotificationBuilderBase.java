/*
 * Builds download-progress notifications for subclasses that supply the app name. On API 26 or
 * later, the first buildNotification call registers the "download" and "downloaded" channels with
 * their descriptions, and the download channel gets no vibration or lights. Each call then returns
 * a NotificationBuilder on the "download" channel whose tap opens NotificationProgressActivity.
 * The NotificationManager is looked up once and cached.
 */
package app.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.notification.NotificationBuilder;

import com.talvelor.browser.download.NotificationProgressActivity;

public abstract class NotificationBuilderBase {
    /**
     * Tracked per instance, so each builder registers the channels once. It is set before
     * registration, so a failed registration is not repeated.
     */
    public boolean channelCreated;
    public NotificationManager notificationManager;

    public abstract String getAppName(Context context);

    public final NotificationManager getNotificationManager(Context context) {
        // The context is only used on the first call; later calls return the cached manager.
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) context.getSystemService("notification");
        }
        return this.notificationManager;
    }

    public final NotificationBuilder buildNotification(Context context, String title) {
        if (Build.VERSION.SDK_INT >= 26 && !this.channelCreated) {
            this.channelCreated = true;
            NotificationManager notificationManager = getNotificationManager(context);
            NotificationChannel downloadChannel = DownloadChannels.createDownloadChannel();
            NotificationUtils.setChannelDescription(downloadChannel);
            ChannelVibrationUtils.disableVibration(downloadChannel);
            LockAlarmChannels.disableLights(downloadChannel);
            notificationManager.createNotificationChannel(downloadChannel);
            NotificationChannel downloadedChannel = DownloadedChannelFactory.createDownloadedChannel();
            DownloadedChannelUtils.setDownloadedDescription(downloadedChannel);
            notificationManager.createNotificationChannel(downloadedChannel);
        }
        NotificationBuilder builder = new NotificationBuilder(context, "download");
        builder.setFlag(16, false);
        builder.setFlag(8, false);
        builder.notification.defaults = 32;
        String appName = getAppName(context);
        builder.notification.tickerText = NotificationBuilder.wrapText(appName);
        // A 30-character title becomes its first 24 characters plus "...", 27 in all; titles of 24
        // or fewer characters stay as they are.
        if (title.length() > 24) {
            title = title.substring(0, 24) + "...";
        }
        // Package name plus current millis gives notifications built at different milliseconds
        // different group keys.
        builder.groupKey = context.getPackageName() + System.currentTimeMillis();
        builder.contentTitle = NotificationBuilder.wrapText(title);
        builder.priority = 1;
        builder.contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, NotificationProgressActivity.class), 201326592);
        builder.notification.icon = 2131362596;
        return builder;
    }
}
