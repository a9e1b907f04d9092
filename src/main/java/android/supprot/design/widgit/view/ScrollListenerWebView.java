package android.supprot.design.widgit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.common.WebViewInjector;

/**
 * The browser's page view. Feeds that load more videos as the user scrolls get the site script
 * again on scroll, at most once a second after the last injection; the site hooks nudge the page
 * by one pixel so that its lazy loading starts without the user.
 */
public class ScrollListenerWebView extends WebView {

    private long lastInjectTime;

    public ScrollListenerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLastInjectTime(long time) {
        lastInjectTime = time;
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (lastInjectTime > 0 && System.currentTimeMillis() - lastInjectTime > 1000) {
            lastInjectTime = System.currentTimeMillis();
            WebViewInjector.injectScript(getContext(), this);
        }
    }

    private void nudge() {
        scrollBy(0, 1);
        scrollBy(0, -1);
    }

    /** Facebook page loaded. */
    public void b() {
        nudge();
    }

    /** Idaprikol page loaded. */
    public void c() {
        nudge();
    }

    /** Instagram page loaded. */
    public void d() {
        nudge();
    }

    /** Twitter page loaded. */
    public void e() {
        nudge();
    }

    public void onInstagramPageLoaded() {
        d();
    }

    public void onTwitterPageLoaded() {
        e();
    }
}
