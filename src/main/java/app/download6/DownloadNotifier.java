/*
 * Builds and posts the custom-layout notification for each download task and decides which task's
 * notification keeps the download service in the foreground. NotifyManager hands tasks to
 * NotifyTask and UpdateNotifyTask on the single-thread executor, and those call showNotification.
 * One cached NotificationBuilder per task id is reused across updates and dropped once the
 * finished layout is built. The static foregroundId records which task owns the foreground slot
 * below API 35. clearFinished queues CancelStaleTask for notifications whose task state is 0, and
 * showFallback queues follow-up work after a failed post.
 */
package app.download6;

import app.R;
import app.common.NotificationBuilderBase;
import app.common.NetworkType;
import app.common.WebViewInjector;
import app.download2.VideoTaskInfo;
import app.analytics2.LockReporter;
import app.util4.ResourceUtil;
import app.util6.DensityUtils;

import app.notification.NotificationBuilder;
import app.notification.ProgressStyle;

import app.downloader.DownloadService;
import downloader.DownloadServiceHolder;
import downloader.DownloadTask;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.talvelor.browser.download.NotificationFinishActivity;





import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Builds and updates the download progress notifications.
 */
public final class DownloadNotifier extends NotificationBuilderBase {

    public static DownloadNotifier instance;
    /** Id of the task whose notification backs the foreground service, or 0 */
    public static int foregroundId;
    /**
     * One worker thread with a bounded queue of 100. When the queue is full, DiscardOldestPolicy
     * drops the oldest waiting task to admit the new one, so queued work runs in submission order
     * and a burst of updates can lose stale ones.
     */
    public final ThreadPoolExecutor executor;
    /**
     * Builder per task id. An entry is created on a task's first showNotification call and removed
     * when its finished layout is built, so later updates modify the same builder object.
     */
    public final HashMap<Integer, NotificationBuilder> notifications;
    /**
     * Cached night-mode result, refreshed once every five showNotification calls through
     * updateCounter.
     */
    public boolean nightMode = false;
    public int updateCounter;

    /**
     * Singleton instance getter.
     */
    public static DownloadNotifier getInstance() {
        if (instance == null) instance = new DownloadNotifier();
        return instance;
    }


    /**
     * Initializes the executor and the notifications cache.
     */
    public DownloadNotifier() {
        // Starting at 5 makes the first showNotification call raise the counter to 6, so it reads
        // night mode at once instead of using the default false.
        updateCounter = 5;
        executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(100), new ThreadPoolExecutor.DiscardOldestPolicy());
        notifications = new HashMap<>(3);
    }


    @Override
    public String getAppName(Context context) {
        String appName = context.getString(R.string.appname_str);
        return appName;
    }


    /**
     * Queues a follow-up task for the given download id after its notification failed to post.
     */
    public void showFallback(int id, Context context) {
        if (id != 0 && context != null) {
            executor.execute(new app.download5.DownloadTask(this, id, 1, context));
        }
    }

    /**
     * Cancels each active notification of this app whose id maps to state 0 in
     * DownloadServiceHolder.queryState. The cancelling runs on the executor, so it is ordered
     * after updates already queued. An error during the scan is printed and ends the scan.
     */
    public void clearFinished(Context context) {

        try {
            StatusBarNotification[] active =
                    getNotificationManager(context).getActiveNotifications();
            if (active == null) return;
            for (StatusBarNotification sbn : active) {
                int id = sbn.getId();
                int state = DownloadServiceHolder.queryState(id,
                        null);
                if (state == 0)
                    executor.execute(new CancelStaleTask(this ,sbn, context, id));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * The title falls back in order: non-empty extraInfo, then the non-empty decoded file name,
     * then the task's display name. A null task info goes straight to the display name.
     */
    public String getTitle(DownloadTask task) {
        VideoTaskInfo info = (VideoTaskInfo) task.getTaskInfo();
        if (info != null && !TextUtils.isEmpty(info.extraInfo)) {
            return info.extraInfo;
        }
        VideoTaskInfo info2 = (VideoTaskInfo) task.getTaskInfo();
        if (info2 != null && !TextUtils.isEmpty(info2.getDecodedFileName())) {
            return info2.getDecodedFileName();
        }
        return task.getDisplayName();
    }

    /**
     * Core notification display logic.
     */
    public void showNotification(Context context, DownloadTask task) {
        // task.getTaskInfo() must be a non-null VideoTaskInfo. info is dereferenced below on every
        // path that reaches the layout.
        if (task != null && context != null) {
        
                // A task with id 0 gets no notification from this method.
                if (task.getId() == 0) return;
                NotificationBuilder builder = notifications.get(task.getId());
                if (builder == null) {
                    builder = buildNotification(context, getTitle(task));
                    builder.setFlag(0x8, true);
                    notifications.put(task.getId(), builder);
                    // The show event is sent once per new cached builder, so it is sent again
                    // after a finished task's builder has been removed.
                    LockReporter.sendEvent("download_notify", "download_notify_show");
                }
                VideoTaskInfo info = (VideoTaskInfo) task.getTaskInfo();
                String sizeText = "--/--";
                long downloaded = task.getDownloadedSize();
                long total = task.getTotalSize();
                boolean empty = (downloaded == 0 && total == 0);
                if (!empty) {
                    // Example: 5 MB downloaded with a reported total of 3 MB, or of 0, shows a
                    // total of 5 MB plus 1 MiB, so the text never shows more downloaded than
                    // total. Both sizes 0 keep the '--/--' text.
                    if (total < downloaded) total = downloaded + (1 << 20);
                    sizeText = DownloadUtils.formatSize(downloaded) +
                            "/" +
                            DownloadUtils.formatSize(total);
                }
                
                byte status = task.getStatus();
                String statusText;
                // Statuses 10 and 11 show the retry text. The switch maps the other statuses to
                // downloading, retry, waiting, a speed text, or empty.
                if (status != 10 && status != 11) {
                    switch (status) {
                        case -4:
                        case 1:
                        case 2:
                        case 5:
                        case 6:
                            statusText = ResourceUtil.getStringRes(R.string.usage_downloading);
                            break;
                        case -3:
                            // Status -3 with info.status 2 turns the builder into the finished
                            // notification: completion text, flag 16, a tap intent to
                            // NotificationFinishActivity, and release of the foreground slot if
                            // this task held it. Status -3 with any other info.status only clears
                            // the status text.
                            if (info.status == 0x2) {
                                builder.contentText = NotificationBuilder.wrapText(
                                        ResourceUtil.getStringRes(R.string.usage_complete));
                                builder.setFlag(0x10, true);
                                Intent openIntent  =
                                        new Intent(context, NotificationFinishActivity.class);
                                builder.contentIntent = PendingIntent.getActivity(context,
                                        0, openIntent, 201326592);
                                if (task.getId() == foregroundId) {
                                    foregroundId = 0;
                                    DownloadService.Holder.instance.stopForeground();
                                }
                            }
                            statusText = "";
                            break;
                        case -2:
                        case 0:
                            statusText = ResourceUtil.getStringRes(R.string.usage_retry);
                            break;
                        case -1: {
                            // For status -1, a file path whose source type is 4 shows retry, and
                            // any other source type shows waiting.
                            int storageType = NetworkType.getSourceType(
                                    info.getFilePath(context));
                            statusText = storageType == 0x4 ?
                                    ResourceUtil.getStringRes(R.string.usage_retry) :
                                    ResourceUtil.getStringRes(R.string.usage_waiting);
                            break;
                        }
                        case 3:
                        case 4: {
                            String id2 = task.getKey();
                            // Speed comes from computeSpeed on the downloaded size and task key. A
                            // result of 0 or less falls back to getSpeedKb times 1024, for example
                            // 150 giving 153600 bytes, shown through formatSize with '/S'
                            // appended.
                            long speed = WebViewInjector.computeSpeed(task.getDownloadedSize(),
                                    id2);
                            if (speed <= 0L) {
                                speed = task.getSpeedKb() * 1024L;
                            }
                            statusText = DownloadUtils.formatSize(speed) + "/S";
                            break;
                        }
                        default:
                            statusText = "";
                            break;
                    }
                } else {
                    statusText = ResourceUtil.getStringRes(R.string.usage_retry);
                }
                // Night mode is refreshed every fifth call and the cached value is reused in
                // between. A UiModeManager night mode of 2 counts as dark, and the configuration
                // night bits are used when the service is unavailable.
                ++updateCounter;
                if (updateCounter >= 0x5) {
                    updateCounter = 0;
                    UiModeManager uiManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
                    if (uiManager != null) {
                        nightMode = uiManager.getNightMode() == 0x2;
                    } else {
                        nightMode = (context.getResources().getConfiguration().uiMode &
                                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
                    }
                }
                boolean isDark =
                        nightMode;
                RemoteViews remoteViews;
                // Uses the same test as the -3 case above. Removing the cached builder means a
                // later update for this id builds a new one.
                if (task.getStatus() == -3
                        && info.status == 0x2) {
                    remoteViews = new RemoteViews(context.getPackageName(), isDark ?
                            R.layout.notification_custom_finish_dark : R.layout.notification_custom_finish);
                    remoteViews.setTextViewText(R.id.txt_file_title, getTitle(task));
                    remoteViews.setTextViewText(R.id.txt_action, ResourceUtil.getStringRes(R.string.usage_open));
                    remoteViews.setImageViewResource(R.id.img_complete, R.drawable.ic_download_complete);
                    notifications.remove(task.getId());
                } else {
                    remoteViews = new RemoteViews(context.getPackageName(), isDark ?
                            R.layout.notification_custom_dark : R.layout.notification_custom);
                    remoteViews.setTextViewText(R.id.txt_file_title, getTitle(task));
                    remoteViews.setTextViewText(R.id.txt_progress, sizeText);
                    remoteViews.setTextViewText(R.id.txt_speed, statusText);
                    int progress = 0;
                    // Percent of total, truncated: 300 MB of 600 MB gives 50. A total of 0 or less
                    // leaves the bars at 0.
                    if (task.getTotalSize() > 0L)
                        progress = (int) ((double) task.getDownloadedSize() * 100 /
                                (double) task.getTotalSize());
                    // speedUp shows the set of six accelerated bars, otherwise the set of four
                    // normal bars. Every bar in the shown set gets the same progress.
                    if (info.speedUp) {
                        remoteViews.setViewVisibility(R.id.layout_progress_normal, View.GONE);
                        remoteViews.setViewVisibility(R.id.layout_progress_accelerated, View.VISIBLE);
                        remoteViews.setProgressBar(R.id.progress_1, 100, progress, false);
                        remoteViews.setProgressBar(R.id.progress_2, 100, progress, false);
                        remoteViews.setProgressBar(R.id.progress_3, 100, progress, false);
                        remoteViews.setProgressBar(R.id.progress_4, 100, progress, false);
                        remoteViews.setProgressBar(R.id.progress_5, 100, progress, false);
                        remoteViews.setProgressBar(R.id.progress_6, 100, progress, false);
                    } else {
                        remoteViews.setViewVisibility(R.id.layout_progress_normal, View.VISIBLE);
                        remoteViews.setViewVisibility(R.id.layout_progress_accelerated, View.GONE);
                        remoteViews.setProgressBar(R.id.progress_normal_1, 100, progress, false);
                        remoteViews.setProgressBar(R.id.progress_normal_2, 100, progress, false);
                        remoteViews.setProgressBar(R.id.progress_normal_3, 100, progress, false);
                        remoteViews.setProgressBar(R.id.progress_normal_4, 100, progress, false);
                    }
                }
                remoteViews.setImageViewResource(R.id.img_video_icon, R.mipmap.icon_download);
                // From API 35 the root padding is cleared and a ProgressStyle is attached to the
                // builder.
                if (Build.VERSION.SDK_INT >= 35) {
                    remoteViews.setViewPadding(R.id.layout_root, 0, 0, 0, 0);
                    builder.setStyle(new ProgressStyle());
                }
                String coverImg = info.getThumbnailUrl();
                boolean validCoverImg = !TextUtils.isEmpty(coverImg);
                if (validCoverImg) {
                    // The cover is requested as a 48 dp square, center-cropped with 8 dp corners.
                    // If it arrives within 80 ms, it replaces the download icon in this update.
                    int iconSize = DensityUtils.dp2px(48f);
                    int cornerRadius = DensityUtils.dp2px(8f);
                    try {
                        FutureTarget<Bitmap> target = Glide.with(context).asBitmap().load(coverImg)
                                .override(iconSize, iconSize)
                                .transform(new CenterCrop(), new RoundedCorners(cornerRadius)).submit();
                        // Wait briefly for the cover; on timeout the request is sent asynchronously below
                        Bitmap bitmap = target.get(80L, java.util.concurrent.TimeUnit.MILLISECONDS);
                        if (bitmap != null) {
                            remoteViews.setImageViewBitmap(R.id.img_video_cover, bitmap);
                            remoteViews.setViewVisibility(R.id.img_video_icon, View.GONE);
                        }
                    } catch (Exception exception) {
                        // On a timeout or any load error, the same request is preloaded, so a
                        // later update with identical parameters can be served from Glide's cache.
                        // This update keeps the default icon.
                        Glide.with(context).asBitmap().load(coverImg)
                                .override(iconSize, iconSize)
                                .transform(new CenterCrop(), new RoundedCorners(cornerRadius)).preload();
                    }
                }
                builder.contentView = remoteViews;
                int currentApiVersion = Build.VERSION.SDK_INT;
                // From API 31 the same RemoteViews also fill the expanded view.
                if (currentApiVersion >= 31) {
                    builder.bigContentView = remoteViews;
                }
                try {

                    Notification notif = builder.build();


                    // On API 35 and up every update is posted and also passed to startForeground.
                    // Below 35, if a foreground owner exists or the task has status -3, the
                    // notification is only posted; otherwise this task becomes foregroundId and
                    // starts the foreground service.
                    if (currentApiVersion >= 35) {

                        getNotificationManager(context).notify(task.getId(), notif);
                        DownloadService.Holder.instance.startForeground(task.getId(), notif);
                    } else if (foregroundId != 0 || task.getStatus() == -3){
                        getNotificationManager(context).notify(task.getId(), notif);

                    } else {

                        foregroundId = task.getId();
                        if (foregroundId == 0) {
                            getNotificationManager(context).notify(task.getId(), notif);
                        } else {
                            DownloadService.Holder.instance.startForeground(foregroundId, notif);
                        }

                    }
            } catch (Exception e) {
                // A failed build or post is printed and passed to showFallback for this task id.
                e.printStackTrace();
                showFallback(task.getId(), context);
            }
        }
    }
}
