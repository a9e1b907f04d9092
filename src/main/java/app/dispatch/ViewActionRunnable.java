/*
 * Runs one of three deferred actions picked by tag: tag 0 finishes a weakly held Lottie animation,
 * tag 3 shows a recycler view, and any other tag checks the download tasks stored for a JsBridge's
 * current page URL. If a usable task exists, the player callbacks move to step three. Otherwise
 * they go back to step one, the page's tasks are cleared and the page is handed to SiteResolver.
 */
package app.dispatch;

import android.app.Activity;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.download3.SiteResolver;
import app.m3u8.DownloadTaskStore;
import app.model.VideoItem;
import app.video2.JsBridge;

// Runnable whose work is selected by tag; payload carries the captured state.
public final class ViewActionRunnable implements Runnable {
    public final int tag;
    public final Object payload;

    public ViewActionRunnable(Object payload, int tag) {
        this.tag = tag;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (tag) {
            case 0: {
                WeakReference ref = (WeakReference) payload;
                LottieAnimationView view = (LottieAnimationView) ref.get();
                if (view != null && view.isAttachedToWindow()) {
                    view.cancelAnimation();
                    view.setProgress(1.0f);
                }
                return;
            }
            case 3: {
                NoAnimatorRecyclerView view = (NoAnimatorRecyclerView) payload;
                // 0 is View.VISIBLE.
                view.setVisibility(0);
                return;
            }
            // Any tag other than 0 and 3 treats the payload as a JsBridge.
            default: {
                JsBridge outer = (JsBridge) payload;
                Activity activity = outer.activity;
                // Nothing happens unless the activity, the web view and the callbacks are all
                // present.
                if (activity != null && outer.scrollWebView != null && outer.playerCallbacks != null) {
                    String url = outer.scrollWebView.getUrl();
                    ArrayList<VideoItem> tasks = DownloadTaskStore.getInstance().getTasks(url);
                    boolean hasValidTask = false;
                    for (int i = 0; i < tasks.size(); i++) {
                        // A task counts as usable when its type is 3 or its duration is positive,
                        // and the first match ends the scan.
                        if (tasks.get(i).type == 3 || tasks.get(i).duration > 0) {
                            hasValidTask = true;
                            break;
                        }
                    }
                    if (hasValidTask) {
                        outer.playerCallbacks.setStepThree();
                    } else {
                        outer.playerCallbacks.setStepOne();
                        // The stored tasks for this URL are dropped first; then SiteResolver gets
                        // the page URL, a fixed GraphQL endpoint and the page title.
                        DownloadTaskStore.getInstance().clearTasks(url);
                        SiteResolver.INSTANCE.launchSpecialUrl(activity, url, "https://www.instagram.com/graphql/query", outer.scrollWebView.getTitle());
                    }
                }
                return;
            }
        }
    }
}
