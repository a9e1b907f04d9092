/*
 * Item click handler for the suggestion list: it moves the adapter's selected position to the
 * tapped row and redraws the list.
 */
package app.lock.listeners;

import android.view.View;

import com.talvelor.applock.customlock.CustomUnlockTimeSuggestActivity;
import com.talvelor.applock.customlock.adapter.CustomUnlockTimeSuggestRvAdapter;
import listeners.OnItemClickListener;

public final /* synthetic */ class SuggestItemClickListener implements OnItemClickListener {
    public final /* synthetic */ Object host;

    public /* synthetic */ SuggestItemClickListener(Object target) {
        this.host = target;
    }

    @Override
    public final void onItemClick(View view, Object item, int position) {
        Integer value = (Integer) item;
        CustomUnlockTimeSuggestRvAdapter customUnlockTimeSuggestRvAdapter = ((CustomUnlockTimeSuggestActivity) this.host).getAdapter();
        if (customUnlockTimeSuggestRvAdapter != null) {
            customUnlockTimeSuggestRvAdapter.setSelectedPosition(position);
        }
        if (customUnlockTimeSuggestRvAdapter != null) {
            // notifyDataSetChanged rebinds every row, so the old and the new selected rows both
            // update. A null adapter skips both calls.
            customUnlockTimeSuggestRvAdapter.notifyDataSetChanged();
        }
    }
}
