/*
 * Posted with a delay to tell the view an Instagram page has loaded; the view must be a
 * ScrollListenerWebView or the cast throws.
 */
package web;

import android.supprot.design.widgit.view.ScrollListenerWebView;
import android.webkit.WebView;

public final class DelayedScrollD implements Runnable {
    public final WebView view;

    public DelayedScrollD(WebView webView) {
        this.view = webView;
    }

    @Override
    public final void run() {
        ((ScrollListenerWebView) this.view).onInstagramPageLoaded();
    }
}
