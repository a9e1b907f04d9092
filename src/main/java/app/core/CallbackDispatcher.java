package app.core;

import com.talvelor.browser.home.view.CommonSearchView;

/**
 * Carries the screen that a list or the search box reports to; the search box hands a short tap to
 * its target before it takes the focus.
 */
public final class CallbackDispatcher implements CommonSearchView.OnPreFocusListener {

    public final Object target;

    public CallbackDispatcher(Object target) {
        this.target = target;
    }
}
