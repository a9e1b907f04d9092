/*
 * Posted with a delay to tell the view a Twitter page has loaded; the view must be a
 * ScrollListenerWebView or the cast throws.
 */
package web;

import android.supprot.design.widgit.view.ScrollListenerWebView;
import android.webkit.WebView;

public final class DelayedScrollE implements Runnable {
    public final WebView view;

    public DelayedScrollE(WebView webView) {
        this.view = webView;
    }

    @Override
    public final void run() {
        ((ScrollListenerWebView) this.view).onTwitterPageLoaded();
    }
}
