package app.actions;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import app.download3.SiteResolver;
import app.m3u8.DownloadTaskStore;
import app.video2.JsBridge;

/**
 * Runs a page-script message of the JsBridge on the UI thread (kind 1, "walk"): the message is the
 * media request link of the page shown, which is fetched for that page as the "drink" link is;
 * "walkSuc" later enables the confirm step.
 */
public final class WalkRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public WalkRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        JsBridge jsBridge = (JsBridge) target;
        Activity activity = jsBridge.activity;
        WebView webView = jsBridge.scrollWebView;
        String link = (String) payload;
        if (activity == null || webView == null || TextUtils.isEmpty(link)) {
            return;
        }
        if (jsBridge.playerCallbacks != null) {
            jsBridge.playerCallbacks.setStepOne();
        }
        DownloadTaskStore.getInstance().clearTasks(webView.getUrl());
        SiteResolver.launchSpecialUrl(activity, webView.getUrl(), link, webView.getTitle());
    }
}
