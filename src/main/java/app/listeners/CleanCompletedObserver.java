/*
 * Receives a Long from observed data and writes it into the summary list of the held
 * CleanCompletedActivity. It walks the adapter's base list, finds the entry whose title resource
 * equals one constant, stores the value there and refreshes only that row.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.clean.removejunk.CleanCompletedActivity;

import java.util.ArrayList;

import app.recycler.BaseListAdapter;
import summary.CleanSummaryItem;

public final class CleanCompletedObserver implements Observer {

    public final CleanCompletedActivity activity;

    public CleanCompletedObserver(CleanCompletedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Long _longValue = (Long) obj;
        CleanCompletedActivity _activity = activity;
        BaseListAdapter _adapter = _activity.getAdapter();
        // A null adapter or a null base list means there are no rows to update, so the value is
        // dropped.
        if (_adapter != null) {
            ArrayList _baseList = _adapter.getBaseList();
            if (_baseList != null) {
                int _index = 0;
                for (Object _elementAndIncrement : _baseList) {
                    int _index2 = _index + 1;
                    // Guards the position counter: it throws once the counter has wrapped below
                    // zero.
                    if (_index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    CleanSummaryItem _item = (CleanSummaryItem) _elementAndIncrement;
                    // Only the similar-photos entry shows this value.
                    if (_item.titleResId == 2131821813) {
                        _item.value = _longValue;
                        RecyclerView.Adapter _adapter2 = _activity.getAdapter();
                        if (_adapter2 != null) {
                            _adapter2.notifyItemChanged(_index);
                            // Returns after the first match, so only one row is updated even if
                            // several entries share that title.
                            return;
                        }
                        return;
                    }
                    _index = _index2;
                }
            }
        }
    }
}
