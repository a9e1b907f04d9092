/*
 * Runs one of two jobs, picked by the integer action given at construction. Action 0 permanently
 * deletes one ImageBean through the FileDetailsViewModel's MediaTrashManager. Any other code
 * treats the target as a JsBridge and queues the string argument as a download item for the
 * bridge's current page. The target and argument are cast to the types each branch expects, so a
 * mismatched pair throws ClassCastException when run.
 */
package filetasks;

import app.callback.MediaTrashManager;

import app.m3u8.DownloadTaskStore;
import app.m3u8.VideoItemFactory;

import app.video2.JsBridge;

import gallery.bean.ImageBean;

import android.app.Activity;
import android.webkit.WebView;

import com.talvelor.gallery.details.vm.FileDetailsViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ActionRunnable implements Runnable {

    public final int action;

    public final Object target;

    public final Serializable argument;

    public ActionRunnable(Object target, Serializable argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                MediaTrashManager mediaTrashManager = ((FileDetailsViewModel) this.target).selectionHelper;
                List singletonList = Collections.singletonList((ImageBean) this.argument);
                // getClass() acts only as a null check, so a missing selectionHelper throws
                // NullPointerException before the static delete runs.
                mediaTrashManager.getClass();
                MediaTrashManager.deletePermanently(singletonList);
                return;
            default:
                JsBridge jsBridge = (JsBridge) this.target;
                String str = (String) this.argument;
                Activity activity = jsBridge.activity;
                // Returns quietly when the bridge has no activity or no scroll WebView, because
                // both are needed to build and resume the task.
                if (activity == null) {
                    return;
                }
                WebView webView = jsBridge.scrollWebView;
                if (webView == null) {
                    return;
                }
                ArrayList arrayList = new ArrayList();
                String url = webView.getUrl();
                String title = webView.getTitle();
                // The list always holds exactly this one item, built from the argument string plus
                // the page's URL and title.
                arrayList.add(VideoItemFactory.create(str, url, 2, "", title, ""));
                DownloadTaskStore.getInstance().resumeTasks(activity, webView.getUrl(), arrayList);
                return;
        }
    }
}
