package app.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.talvelor.browser.download.adapter.DownloadProgressRvAdapter;

import app.callback.ResultCallback;
import app.common.NetworkType;
import app.download2.VideoTaskInfo;
import app.download3.SiteResolver;

/**
 * Kind 3 (target the progress list, payload the failed task): starts the download again. When
 * its link was refused (NetworkType kind 5), the task's page is parsed first: the parse listener
 * (DownloadTaskHelper.handleParseResult) gives the record a fresh link, or marks that none was found.
 */
public final class FileTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public FileTaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind != 3) {
            return;
        }
        DownloadProgressRvAdapter adapter = (DownloadProgressRvAdapter) target;
        VideoTaskInfo info = (VideoTaskInfo) payload;
        Context context = DownloadProgressRvAdapter.getAdapterContext(adapter);
        if (NetworkType.getSourceType(info.getFilePath(context)) == 5 && !TextUtils.isEmpty(info.defaultReferUrl)) {
            ResultCallback callback = new ResultCallback();
            callback.taskId = info.downloadId;
            callback.videoId = info.videoQuality;
            if (SiteResolver.rewriteAndFetch(context, info.defaultReferUrl, info.getReferUrl(), callback)) {
                return;
            }
        }
        adapter.startDownload(info);
    }
}
