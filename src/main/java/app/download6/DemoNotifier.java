/*
 * Posts test download notifications that use a fixed file name and fixed sizes, so the custom
 * light and dark layouts can be shown without a real download. showTestNotification turns an index
 * into a sample state and fills either the finished layout or the progress layout. It then posts
 * the result under its own id. It follows the same foreground-slot rules as DownloadNotifier but
 * tracks them in this class's own static foregroundId.
 */
package app.download6;

import app.R;
import app.common.NotificationBuilderBase;
import app.util4.ResourceUtil;

import app.notification.NotificationBuilder;

import app.downloader.DownloadService;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.talvelor.browser.download.NotificationFinishActivity;

/**
 * Demo implementation of the [NotificationBuilderBase] class for displaying download-related notifications.
 * This singleton class manages notification creation and display for download operations.
 */
public final class DemoNotifier extends NotificationBuilderBase {

    /**
     * Created on the first getInstance call and reused after that.
     */
    public static DemoNotifier instance;

    /** Internal identifier for latest foreground notification */
    public static int foregroundId;

    /**
     * Public access to the DemoNotifier instance.
     */
    public static DemoNotifier getInstance() {
        if (instance == null) {
            instance = new DemoNotifier();
        }
        return instance;
    }

    @Override
    public String getAppName(Context context) {
        String appName = context.getString(R.string.appname_str);
        return appName;
    }

    /**
     * The index picks the sample: 0 shows a fixed speed text, 1 the finished notification with the
     * open action, 2 waiting, 3 retry and 4 downloading. Any other index leaves the speed text
     * empty but still uses the progress layout.
     */
    public void showTestNotification(int index, Context context) {
        NotificationBuilder builder = buildNotification(context, "test_video_ttttttt_aaaaa_bbbb.mp4");
        String speed = "";
        if (index != 0) {
            if (index != 1) {
                if (index == 2) {
                    speed = ResourceUtil.getStringRes(R.string.usage_waiting);
                } else if (index == 3) {
                    speed = ResourceUtil.getStringRes(R.string.usage_retry);
                } else if (index == 4) {
                    speed = ResourceUtil.getStringRes(R.string.usage_downloading);
                }
            } else {
                // The finished sample sets the completion text, flag 16 and a tap intent to
                // NotificationFinishActivity. Its speed stays empty and unused because index 1
                // takes the finish layout below.
                builder.contentText = NotificationBuilder.wrapText(ResourceUtil.getStringRes(R.string.usage_complete));
                builder.setFlag(16, true);

                Intent intent2 = new Intent(context, (Class<?>) NotificationFinishActivity.class);
                builder.contentIntent = PendingIntent.getActivity(context, 0, intent2, 201326592);
            }
        } else {
            speed = "123KB/S";
        }
        // isDark picks the dark or light variant of each layout from the night bits of the current
        // uiMode.
        boolean isDark =
                (context.getResources().getConfiguration().uiMode & 48) == 32;
        RemoteViews remoteViews;
        if (index == 1) {
            remoteViews = new RemoteViews(context.getPackageName(), isDark ? R.layout.notification_custom_finish_dark : R.layout.notification_custom_finish);
            remoteViews.setTextViewText(R.id.txt_file_title, "test_video_ttttttt_aaaaa_bbbb.mp4");
            remoteViews.setTextViewText(R.id.txt_action, ResourceUtil.getStringRes(R.string.usage_open));
            remoteViews.setImageViewResource(R.id.img_complete, R.drawable.ic_download_complete);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), isDark ? R.layout.notification_custom_dark : R.layout.notification_custom);
            remoteViews.setTextViewText(R.id.txt_file_title, "test_video_ttttttt_aaaaa_bbbb.mp4");
            remoteViews.setTextViewText(R.id.txt_progress, "200MB/600MB");
            remoteViews.setTextViewText(R.id.txt_speed, speed);
            // The sample shows the accelerated set of six bars, each at 50 of 100, and hides the
            // normal set.
            remoteViews.setViewVisibility(R.id.layout_progress_normal, View.GONE);
            remoteViews.setViewVisibility(R.id.layout_progress_accelerated, View.VISIBLE);
            remoteViews.setProgressBar(R.id.progress_1, 100, 50, false);
            remoteViews.setProgressBar(R.id.progress_2, 100, 50, false);
            remoteViews.setProgressBar(R.id.progress_3, 100, 50, false);
            remoteViews.setProgressBar(R.id.progress_4, 100, 50, false);
            remoteViews.setProgressBar(R.id.progress_5, 100, 50, false);
            remoteViews.setProgressBar(R.id.progress_6, 100, 50, false);
        }
        remoteViews.setImageViewResource(R.id.img_video_icon, R.mipmap.icon_download);
        int currentApiVersion = Build.VERSION.SDK_INT;
        // From API 35 the root padding is cleared.
        if (currentApiVersion >= 35) {
            remoteViews.setViewPadding(R.id.layout_root, 0, 0, 0, 0);
        }
        builder.contentView = remoteViews;
        // From API 31 the same views also fill the expanded notification.
        if (currentApiVersion >= 31) {
            builder.bigContentView = remoteViews;
        }
        try {
            Notification notif = builder.build();
            // Example: index 2 posts under id 123323. Each index gets its own notification, and
            // posting the same index again replaces it.
            int id = 123321 + index;
            // On API 35 and up every sample is posted and also made the foreground notification.
            // Below 35, the first non-finished sample claims foregroundId and starts the
            // foreground service, while later samples and the finished one are only posted.
            if (currentApiVersion >= 35) {
                getNotificationManager(context).notify(id, notif);
                DownloadService.Holder.instance.startForeground(id, notif);
            } else if (foregroundId == 0 && index != 1) {
                foregroundId = id;
                if (id == 0) {
                    getNotificationManager(context).notify(id, notif);
                } else {
                    DownloadService.Holder.instance.startForeground(foregroundId, notif);
                }
            } else {
                getNotificationManager(context).notify(id, notif);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
