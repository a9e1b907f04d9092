/*
 * Plays two roles, and each needs a different captured object. accept treats it as the result list
 * and appends the rows that findMediaByKind returns for kind 32 and each batch. onItemClick treats
 * it as the settings activity. A click on the search-engine row opens a chooser dialog seeded with
 * the stored browser_search_choice value, or 0 when none is stored. A click on one of the four
 * toggle rows flips the item's checked state, writes it to the MMKV store under that row's key,
 * rebinds the row and reports an on or off event; clicks on any other row do nothing.
 */
package app.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.browser.setting.BrowserSettingActivity;
import com.talvelor.browser.setting.dialog.SearchEngineChooseDialog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import app.batch.DeleteCallback;

import listeners.OnItemClickListener;

import app.media.MediaLibrary;

import app.util.ProtoFactory;

import app.analytics2.LockReporter;

import browser.setting.BrowserSettingItem;

import app.browsersetting.SearchEngineChoiceListener;

public final class BrowserSettingCallback implements DeleteCallback, OnItemClickListener {

    public final Object captured;

    public BrowserSettingCallback(Object obj) {
        this.captured = obj;
    }

    @Override
    public final void accept(final List list) {
        final ArrayList found = MediaLibrary.getMediaDao().findMediaByKind(32, list);
        final ArrayList arrayList = (ArrayList) this.captured;
        arrayList.addAll(found);
    }

    @Override
    public void onItemClick(final View view, final Object obj, final int position) {
        final BrowserSettingItem browserSettingItem = (BrowserSettingItem) obj;
        final int defaultFlag = BrowserSettingActivity.defaultFlag;
        final int titleId = browserSettingItem.getTitleId();
        final BrowserSettingActivity a = (BrowserSettingActivity) this.captured;
        if (titleId == 2131821740) {
            // The listener is given the activity, the clicked item and its position.
            new SearchEngineChooseDialog(a, ProtoFactory.getInt("browser_search_choice", 0), new SearchEngineChoiceListener(a, browserSettingItem, position)).show();
        }
        else if (titleId == 2131821724) {
            // The state is flipped before it is stored, so the stored value and the event suffix
            // both follow the new state, e.g. a checked row becomes unchecked, false is written
            // and set_spsw_off is sent.
            browserSettingItem.setChecked(!browserSettingItem.isChecked());
            final MMKV store = ProtoFactory.store;
            // With no store the write is skipped, but the state change, the row refresh and the
            // event still happen.
            if (store != null) {
                store.m("browser_save_password", browserSettingItem.isChecked());
            }
            final RecyclerView.Adapter adapter = a.adapter;
            if (adapter != null) {
                // Only the clicked position is rebound, not the whole list.
                adapter.notifyItemChanged(position);
            }
            LockReporter.sendEvent("browser_set", "set_spsw".concat(browserSettingItem.isChecked() ? "_on" : "_off"));
        }
        else if (titleId == 2131820780) {
            browserSettingItem.setChecked(!browserSettingItem.isChecked());
            final MMKV cacheStore = ProtoFactory.store;
            if (cacheStore != null) {
                cacheStore.m("browser_clear_cache", browserSettingItem.isChecked());
            }
            final RecyclerView.Adapter cacheAdapter = a.adapter;
            if (cacheAdapter != null) {
                cacheAdapter.notifyItemChanged(position);
            }
            LockReporter.sendEvent("browser_set", "set_clear_cache".concat(browserSettingItem.isChecked() ? "_on" : "_off"));
        }
        else if (titleId == 2131820781) {
            browserSettingItem.setChecked(!browserSettingItem.isChecked());
            final MMKV cookieStore = ProtoFactory.store;
            if (cookieStore != null) {
                cookieStore.m("browser_clear_cookies", browserSettingItem.isChecked());
            }
            final RecyclerView.Adapter cookieAdapter = a.adapter;
            if (cookieAdapter != null) {
                cookieAdapter.notifyItemChanged(position);
            }
            LockReporter.sendEvent("browser_set", "set_clear_cookies".concat(browserSettingItem.isChecked() ? "_on" : "_off"));
        }
        else if (titleId == 2131820782) {
            browserSettingItem.setChecked(!browserSettingItem.isChecked());
            final MMKV historyStore = ProtoFactory.store;
            if (historyStore != null) {
                historyStore.m("browser_clear_history", browserSettingItem.isChecked());
            }
            final RecyclerView.Adapter historyAdapter = a.adapter;
            if (historyAdapter != null) {
                historyAdapter.notifyItemChanged(position);
            }
            LockReporter.sendEvent("browser_set", "set_clear_history".concat(browserSettingItem.isChecked() ? "_on" : "_off"));
        }
    }
}
