/*
 * Runnable posted by onPageFinished 3700 ms after a Twitter page loads; it casts its view to
 * ScrollListenerWebView and calls e().
 */
package web;

import android.supprot.design.widgit.view.ScrollListenerWebView;
import android.webkit.WebView;

final class WebViewScrollTaskThree implements Runnable {
    private final WebView view;

    WebViewScrollTaskThree(WebView v) {
        view = v;
    }

    @Override
    public final void run() {
        ((ScrollListenerWebView)this.view).e();
    }
}
