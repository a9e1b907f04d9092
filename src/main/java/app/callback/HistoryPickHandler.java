/*
 * Uses one target object in two roles. As a batch callback it treats the target as an ArrayList
 * and appends the media rows for the given paths. As an item-click listener it treats the target
 * as the HistoryActivity and returns the clicked entry's URL as the activity result.
 */
package app.callback;

import app.batch.DeleteCallback;
import com.talvelor.browser.history.adapter.HistoryRvAdapter;
import model.HistoryItem;
import app.media.MediaLibrary;
import listeners.OnItemClickListener;

import android.content.Intent;
import android.view.View;

import com.talvelor.browser.history.HistoryActivity;

import java.util.ArrayList;
import java.util.List;

public final class HistoryPickHandler implements
        DeleteCallback, OnItemClickListener {

    public final Object target;

    @Override
    public void accept(List list) {
        // The target must be an ArrayList. The media rows of the given paths are appended to it.
        ArrayList media = MediaLibrary.getMediaDao().findByPaths(list);
        ((ArrayList) target).addAll(media);
    }

    public HistoryPickHandler(Object owner) {
        target = owner;
    }

    // Returns the clicked history entry's URL to the calling activity
    @Override
    public void onItemClick(View view, Object item, int position) {
        HistoryItem clicked = (HistoryItem) item;
        HistoryActivity activity = (HistoryActivity) target;
        HistoryRvAdapter adapter = activity.adapter;
        // If the adapter or its list is missing, or the position is outside the list, nothing
        // happens and the activity stays open.
        if (adapter != null) {
            ArrayList baseList = adapter.getBaseList();
            if (baseList != null) {
                Intent intent = new Intent();
                if (baseList.size() > position && 0 <= position) {
                    // The URL is read from the adapter's list at the given position, and the
                    // result code -1 equals Activity.RESULT_OK.
                    intent.putExtra("p_open_type", 33);
                    intent.putExtra("p_open_url", ((HistoryItem) baseList.get(position)).url);
                    activity.setResult(-1, intent);
                    // Finishes only after setResult, so the caller receives the intent.
                    activity.finish();
                }
            }
        }
    }
}
