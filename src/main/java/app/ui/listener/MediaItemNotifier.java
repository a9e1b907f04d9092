/*
 * Serves as a Player media-item transition event or as a theme list click handler. In the first
 * use item is the MediaItem and reason the transition reason. In the second, item is the
 * ThemeListVpAdapter and reason an index it passes along.
 */
package app.ui.listener;

import android.view.View;

import com.talvelor.applock.theme.adapter.ThemeListVpAdapter;

import listeners.OnItemClickListener;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import app.db.entity.ThemeLockItem;

import androidx.media3.common.util.ListenerSet;

public final class MediaItemNotifier implements ListenerSet.Event, OnItemClickListener {

    public final Object item;
    public final int reason;

    public MediaItemNotifier(Object item, int reason) {
        this.item = item;
        this.reason = reason;
    }


    /**
     * Valid only when item is a MediaItem.
     */
    @Override
    public void invoke(Object o) {
        final Player.Listener listener = (Player.Listener) o;
        int i = AdSession.initMarker;
        listener.onMediaItemTransition((MediaItem) this.item, this.reason);
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        // The cast throws ClassCastException if the clicked data is not a ThemeLockItem.
        ThemeLockItem item = (ThemeLockItem) data;
        // Forwards the stored reason and the clicked position to the adapter.
        ThemeListVpAdapter.openThemeColor((ThemeListVpAdapter) this.item, this.reason, position);
    }
}
