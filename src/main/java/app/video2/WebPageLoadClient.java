/*
 * Reloads the stored url into the bridge's own webView whenever any page starts or finishes
 * loading, which may be a different WebView from the one the event comes from. It checks
 * bridge.webView each time, so it does nothing once destroyWebView has nulled it.
 */
package app.video2;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebPageLoadClient extends WebViewClient {
    public final JsBridge bridge;
    public final String url;

    public WebPageLoadClient(JsBridge bridge, String str) {
        super();
        this.bridge = bridge;
        this.url = str;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        WebView webView2 = bridge.webView;
        if (webView2 != null) {
            webView2.loadUrl(url);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        WebView webView2 = bridge.webView;
        if (webView2 != null) {
            webView2.loadUrl(url);
        }
    }
}
