/*
 * Kotlin one-argument function that takes a List and replaces the rows of the download screen's
 * themeAdapter with it; while the adapter is still null, the list is dropped. It always returns
 * Unit, as a Kotlin lambda would.
 */
package app.ui.listener2;

import app.recycler.BaseListAdapter;
import com.talvelor.applock.theme.ThemeDownloadActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ThemeDownloadRefreshFunction implements Function1 {
    public final ThemeDownloadActivity activity;

    public ThemeDownloadRefreshFunction(ThemeDownloadActivity themeDownloadActivity) {
        this.activity = themeDownloadActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        BaseListAdapter baseListAdapter = this.activity.themeAdapter;
        if (baseListAdapter != null) {
            baseListAdapter.refreshAllData(list);
        }
        return Unit.INSTANCE;
    }
}
