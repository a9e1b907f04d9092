/*
 * Runnable that replaces the visible page's download tasks with one item for a video URL and then
 * moves the player callbacks to step three. Nothing happens unless the bridge's activity,
 * scrollWebView and playerCallbacks are all set.
 */
package app.video2;

import app.m3u8.DownloadTaskStore;
import app.m3u8.VideoItemFactory;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

public final class AddVideoTask implements Runnable {
    public final JsBridge holder;
    public final String title;
    public final String videoUrl;

    public AddVideoTask(JsBridge jsBridge, String videoUrl, String title) {
        this.holder = jsBridge;
        this.videoUrl = videoUrl;
        this.title = title;
    }

    @Override
    public final void run() {
        Activity activity = this.holder.activity;
        if (activity != null) {
            WebView webView = this.holder.scrollWebView;
            if (webView != null && this.holder.playerCallbacks != null) {
                DownloadTaskStore instance = DownloadTaskStore.getInstance();
                String url = webView.getUrl();
                String title2 = webView.getTitle();
                // With an empty videoUrl the task list is left as it is, but setStepThree below
                // still runs.
                if (!TextUtils.isEmpty(this.videoUrl)) {
                    instance.clearTasks(url);
                    // The page title is passed as the third argument and this task's title as the
                    // sixth.
                    instance.addTask(activity, VideoItemFactory.create(this.videoUrl, url, title2, 0, 0, this.title, ""));
                }
                this.holder.playerCallbacks.setStepThree();
            }
        }
    }
}
