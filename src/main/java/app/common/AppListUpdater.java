package app.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.liulishuo.filedownloader.FileDownloader;
import com.talvelor.browser.home.PrivacyBrowserActivity;

import java.util.List;

import app.download2.VideoTaskInfo;
import app.download6.NotifyManager;
import app.m3u8.CryptoUtils;

/** Starts and resumes the downloads of the download records, and tells the browser how many there are. */
public final class AppListUpdater {
    /** retryCount that the page's new parse leaves when it finds no new link for the record. */
    static final int NO_NEW_LINK = 10000;

    private AppListUpdater() {
    }

    public static void startDownload(Context context, VideoTaskInfo info) {
        NotifyManager.getInstance().startDownload(context, info);
    }

    /** Whether the page was parsed again for this failed record and gave no new link. */
    public static boolean isFinished(Context context, VideoTaskInfo info) {
        return info.retryCount >= NO_NEW_LINK;
    }

    /**
     * Resumes each unfinished record whose download neither runs nor was paused by the user, then
     * sends the number of unfinished records to handler (the browser's download badge).
     */
    public static void updateList(Context context, List<VideoTaskInfo> records, Handler handler) {
        int count = 0;
        for (VideoTaskInfo info : records) {
            if (info.status == 2) {
                continue;
            }
            count++;
            String path = info.getFilePath(context);
            byte status = FileDownloader.getImpl().getStatus(CryptoUtils.getTaskId(info.getJsonString(), path), path);
            // 0 unknown, -1 failed: the download is not running and nobody paused it.
            if (status == 0 || status == -1) {
                startDownload(context, info);
            }
        }
        if (handler != null) {
            Message message = handler.obtainMessage(PrivacyBrowserActivity.MSG_DOWNLOAD_COUNT);
            message.arg1 = count;
            handler.sendMessage(message);
        }
    }
}
