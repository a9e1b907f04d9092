/*
 * Runnable that reads the original page URL from the tag of the hidden WebView PageLoadTask
 * created. It extracts tweet media for that URL with TwitterParser and hands the result to
 * SiteResolver.finishFetch; any exception is printed and ignored.
 */
package app.video2;

import app.video.TwitterParser;
import app.download3.SiteResolver;

import android.app.Activity;

import java.util.ArrayList;

public final class ListLoadTask implements Runnable {
    public final JsBridge holder;
    public final String pageTitle;
    public final String pageUrl;

    public ListLoadTask(JsBridge jsBridge, String pageUrl, String pageTitle) {
        this.holder = jsBridge;
        this.pageUrl = pageUrl;
        this.pageTitle = pageTitle;
    }

    @Override
    public final void run() {
        String url = this.pageUrl;
        String title = this.pageTitle;
        JsBridge jsBridge = this.holder;
        Activity activity2 = jsBridge.activity;
        try {
            // PageLoadTask sets the tag to the visible page's URL before loading; without a String
            // tag nothing is done.
            if (jsBridge.webView != null && jsBridge.webView.getTag() instanceof String) {
                String tag = (String) jsBridge.webView.getTag();
                ArrayList parseTweetMedia = TwitterParser.parseTweetMedia(activity2, "", tag, url, title);
                SiteResolver.finishFetch(activity2, tag, title, parseTweetMedia, null);
                if (!parseTweetMedia.isEmpty()) {
                    // Only a non-empty result cancels the pending message 20, which PageLoadTask
                    // posts with a 10-second delay, and sends message 21 in its place.
                    jsBridge.lastCallTime = System.currentTimeMillis();
                    if (jsBridge.timeoutHandler != null) {
                        jsBridge.timeoutHandler.removeMessages(20);
                        jsBridge.timeoutHandler.sendEmptyMessage(21);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
