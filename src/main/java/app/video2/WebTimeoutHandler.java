/*
 * Handles the two lifecycle messages for a script run against one page URL, delivering an empty
 * result on timeout and releasing the bridge's WebView in both cases.
 */
package app.video2;

import app.common.VideoEventReporter;
import app.download3.SiteResolver;
import app.model.VideoItem;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

public final class WebTimeoutHandler extends Handler {
    public final JsBridge bridge;
    public final String url;

    public WebTimeoutHandler(JsBridge jsBridge, String str) {
        super();
        this.bridge = jsBridge;
        this.url = str;
    }

    // 20: the page script timed out, 21: the page script is done
    @Override
    public final void handleMessage(Message msg) {
        int i = msg.what;
        JsBridge bridge = this.bridge;
        if (i == 20) {
            ArrayList<VideoItem> items = new ArrayList<>();
            Activity activity = bridge.activity;
            String url = this.url;
            // On timeout an empty list still completes the fetch for url, and the report is tagged
            // "js_timeout" before the view is destroyed.
            SiteResolver.finishFetch(activity, url, "", items, null);
            VideoEventReporter.reportParseResult(activity, url, "", "js_timeout", 0);
            JsBridge.destroyWebView(bridge);
        } else if (i == 21) {
            // The sender has already delivered its result, so this path only releases the WebView.
            JsBridge.destroyWebView(bridge);
        }
    }
}
