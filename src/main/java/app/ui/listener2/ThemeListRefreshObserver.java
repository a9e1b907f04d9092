/*
 * Observer that ignores the changed value and, on each change, resets the pager of the
 * ThemeListActivity it was built with.
 */
package app.ui.listener2;

import androidx.lifecycle.Observer;

import com.talvelor.applock.theme.ThemeListActivity;

public final class ThemeListRefreshObserver implements Observer {
    public final ThemeListActivity activity;

    public ThemeListRefreshObserver(ThemeListActivity themeListActivity) {
        this.activity = themeListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ThemeListActivity themeListActivity = this.activity;
        ThemeListActivity.resetPager(themeListActivity);
    }
}
