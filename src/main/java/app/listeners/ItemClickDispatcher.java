/*
 * Handles callbacks from two different screens through one host object, which each method casts to
 * the screen type it needs. The result callback refreshes a settings row on
 * SettingsPasswordActivity. The item click reads a summary entry's title resource on
 * CleanCompletedActivity, logs an analytics event, opens the matching follow-up screen with the
 * from_third flag carried over, and then closes the summary screen. If a branch casts a host of
 * the other type, it fails with a ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.clean.home.CleanHomeActivity;
import com.talvelor.clean.other.OtherFileDealActivity;
import com.talvelor.clean.removejunk.CleanCompletedActivity;
import com.talvelor.clean.removejunk.RemoveJunkActivity;
import com.talvelor.clean.similar.SimilarActivity;
import com.talvelor.clean.widget.expandableadapter.ExpandableLayout;
import com.talvelor.setting.settings.SettingsPasswordActivity;

import java.util.ArrayList;

import app.analytics2.LockReporter;
import app.recycler.BaseListAdapter;
import app.storage.model.SettingItem;
import app.util.ProtoFactory;
import callbacks.CamouflageResultHandler;
import summary.CleanSummaryItem;
import listeners.OnItemClickListener;

public final class ItemClickDispatcher implements OnItemClickListener, ExpandableLayout.OnExpandListener, CamouflageResultHandler {

    /**
     * The host is typed only as Object, so its type is not checked until a callback casts it.
     */
    public final Object host;

    public ItemClickDispatcher(Object obj) {
        host = obj;
    }

    @Override
    public void onResult(View view, int i, boolean z) {
        // Only a positive result updates the list. A negative result leaves the row unchanged.
        if (z) {
            SettingsPasswordActivity _settingsPasswordActivity = (SettingsPasswordActivity) host;
            BaseListAdapter _baseListAdapter = _settingsPasswordActivity.settingsAdapter;
            if (_baseListAdapter != null) {
                ArrayList _baseList = _baseListAdapter.getBaseList();
                if (_baseList != null) {
                    int _index = 0;
                    for (Object _elementAndIncrement : _baseList) {
                        int _index2 = _index + 1;
                        if (_index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        SettingItem _settingItem = (SettingItem) _elementAndIncrement;
                        // The matching row's summary becomes the int that ProtoFactory reads under
                        // this key, or 3 if it falls back to the default. For example, a read of 5
                        // shows as "5".
                        if (_settingItem.id == 2131362944) {
                            _settingItem.summary = String.valueOf(ProtoFactory.getInt("show_forgot_password_error_times", 3));
                            RecyclerView.Adapter _adapter = _settingsPasswordActivity.settingsAdapter;
                            if (_adapter != null) {
                                _adapter.notifyItemChanged(_index);
                            }
                            // Stops at the first matching row, whether or not an adapter was there
                            // to refresh.
                            return;
                        } else {
                            _index = _index2;
                        }
                    }
                }
            }
        } else {
        }
    }

    @Override
    public void onItemClick(View view, Object obj, int i) {
        CleanSummaryItem _item = (CleanSummaryItem) obj;
        int i2 = CleanCompletedActivity.REQUEST_NONE;
        int _obj = _item.titleResId;
        CleanCompletedActivity _cleanCompletedActivity = (CleanCompletedActivity) host;
        // Title resources are matched by value. An entry that matches none of the four branches
        // still reaches finish() below.
        if (_obj == 2131821657) {
            LockReporter.sendEvent("clean_finish", "clean_finish_deep_click");
            boolean _fromThird = _cleanCompletedActivity.getFromThird();
            Intent _intent = new Intent(_cleanCompletedActivity, RemoveJunkActivity.class);
            _intent.putExtra("from_third", _fromThird);
            _cleanCompletedActivity.startActivity(_intent);
        } else if (_obj == 2131821813) {
            LockReporter.sendEvent("clean_finish", "clean_finish_similar_click");
            CleanHomeActivity.Companion.getClass();
            // While the static scanning flag is set, the home screen is reopened with params_type
            // 7 and these intent flags. Otherwise SimilarActivity starts directly.
            if (CleanHomeActivity.isSimilarScanning) {
                Intent _intent2 = new Intent(_cleanCompletedActivity, CleanHomeActivity.class);
                _intent2.putExtra("params_type", 7);
                _intent2.setFlags(603979776);
                _cleanCompletedActivity.startActivity(_intent2);
            } else {
                boolean _fromThird2 = _cleanCompletedActivity.getFromThird();
                Intent _intent3 = new Intent(_cleanCompletedActivity, SimilarActivity.class);
                _intent3.putExtra("from_third", _fromThird2);
                _cleanCompletedActivity.startActivity(_intent3);
            }
        } else if (_obj == 2131821647) {
            LockReporter.sendEvent("clean_finish", "clean_finish_video_click");
            boolean _fromThird3 = _cleanCompletedActivity.getFromThird();
            Intent _intent4 = new Intent(_cleanCompletedActivity, OtherFileDealActivity.class);
            // The two OtherFileDealActivity branches differ only in is_large_file, which is true
            // here and false in the next branch.
            _intent4.putExtra("is_large_file", true);
            _intent4.putExtra("from_third", _fromThird3);
            _cleanCompletedActivity.startActivity(_intent4);
        } else if (_obj == 2131821737) {
            LockReporter.sendEvent("clean_finish", "clean_finish_screenshots_click");
            boolean _fromThird4 = _cleanCompletedActivity.getFromThird();
            Intent _intent5 = new Intent(_cleanCompletedActivity, OtherFileDealActivity.class);
            _intent5.putExtra("is_large_file", false);
            _intent5.putExtra("from_third", _fromThird4);
            _cleanCompletedActivity.startActivity(_intent5);
        }
        // Runs on every click, matched or not, so the summary screen is closed after any screen it
        // started.
        _cleanCompletedActivity.finish();
    }
}
