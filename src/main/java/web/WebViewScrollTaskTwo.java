/*
 * Runnable posted by onPageFinished 1200 ms after a Facebook page loads; it casts its view to
 * ScrollListenerWebView and calls b().
 */
package web;

import android.supprot.design.widgit.view.ScrollListenerWebView;
import android.webkit.WebView;

final class WebViewScrollTaskTwo implements Runnable {
    private final WebView view;

    WebViewScrollTaskTwo(WebView v) {
        view = v;
    }

    @Override
    public final void run() {
        ((ScrollListenerWebView)this.view).b();
    }
}
