/*
 * Runs a fixed teardown on a TabListView: closeAllTabs, the callback's onAllTabsClosed, hiding the
 * view, the callback's onDismiss, then an analytics event.
 */
package app.browser;

import android.view.View;

import app.analytics2.LockReporter;

import com.talvelor.browser.home.view.TabListView;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class TabDismissAction implements Function0 {

    public final TabListView tabListView;

    public TabDismissAction(TabListView tabListView) {
        this.tabListView = tabListView;
    }

    @Override
    public final Object invoke() {
        TabListView tabListView = this.tabListView;
        tabListView.closeAllTabs();
        TabListView.TabViewCallback callback = tabListView.getTabViewCallback();
        if (callback != null) {
            callback.onAllTabsClosed();
        }
        tabListView.setVisibility(View.GONE);
        // Each notification checks its callback for null on its own, so a missing callback skips
        // only that notification, never the hiding or the event.
        TabListView.TabViewCallback dismissCallback = tabListView.getTabViewCallback();
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
        LockReporter.sendEvent("browser_tab", "tab_all_off_ok");
        return Unit.INSTANCE;
    }
}
