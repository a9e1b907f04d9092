/*
 * A popup that shows ListPopupItems in the RecyclerView wired up by BasePopup.build() and relays
 * row clicks. By default it is focusable, auto-sizing and wrap-content in both directions, with
 * gravities that place it below the anchor and to its left.
 */
package ui.popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.talvelor.bases.databinding.BasePopupwindowListBinding;

import java.util.ArrayList;

import listeners.OnItemClickListener;

/**
 * Popup window showing a list of {@link ListPopupItem}s.
 */
public final class ListPopup extends BasePopup<ListPopup, BasePopupwindowListBinding> implements OnItemClickListener {

    public ArrayList<ListPopupItem> items;

    public int textColor;

    public int backgroundColor;

    public OnItemClickListener<ListPopupItem> itemClickListener;

    public int selectMode;

    /**
     * When true (the default), a row click closes the window before the external listener runs.
     */
    public boolean dismissOnItemClick = true;

    public ListPopup() {
        super();
        focusable = true;
        width = ViewGroup.LayoutParams.WRAP_CONTENT;
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
        verticalGravity = 2;
        horizontalGravity = 1;

        autoSize = true;

        shown = false;

    }

    /**
     * Reached through the adapter's listener from ListItemClickHandler. It dismisses first when
     * configured to, then forwards to itemClickListener if one is set.
     */
    @Override
    public final void onItemClick(View v, Object data, int pos) {
        ListPopupItem popupItem = (ListPopupItem) data;
        if (dismissOnItemClick) {
            PopupWindow window = this.popup;
            if (window != null) {
                window.dismiss();
            }
        }

        OnItemClickListener<ListPopupItem> itemClickListener = this.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, popupItem, pos);
        }
    }
}
