/*
 * Runnable posted by onPageFinished 2000 ms after an Instagram page loads; it casts its view to
 * ScrollListenerWebView and calls d().
 */
package web;

import android.supprot.design.widgit.view.ScrollListenerWebView;
import android.webkit.WebView;

final class WebViewScrollTaskOne implements Runnable {
    private final WebView view;

    WebViewScrollTaskOne(WebView v) {
        view = v;
    }

    @Override
    public final void run() {
        ((ScrollListenerWebView)this.view).d();
    }
}
