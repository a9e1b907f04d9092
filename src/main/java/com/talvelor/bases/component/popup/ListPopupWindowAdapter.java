/*
 * Binds ListPopupItem entries into popup list rows and tracks which entry is flagged as selected.
 * bindItem fills each row's text, optional text color and image, then attaches a
 * ListItemClickHandler built from this adapter, the item and its position. refreshAllData hands
 * the new list to the base adapter and then rescans it for the selected flag.
 */
package com.talvelor.bases.component.popup;

import android.content.Context;

import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import com.talvelor.bases.databinding.BasePopupwindowItemBinding;

import app.recycler.GenericViewHolder;

import java.util.List;

import ui.popup.ListItemClickHandler;
import ui.popup.ListPopup;
import ui.popup.ListPopupItem;

public class ListPopupWindowAdapter extends BaseViewBindRecycleAdapter<Object, BasePopupwindowItemBinding> {

    /**
     * Only the value 1 leaves the row image alone in bindItem; any other value clears it with
     * setImageResource(0).
     */
    public int displayMode = 0;
    public final ListPopup listener;
    
    /**
     * Zero means the row keeps the text color from its layout; any other value overrides it on
     * every bind.
     */
    public final int textColor;
    
    public int selectedPosition;

    public ListPopupWindowAdapter(Context context, int text_color, ListPopup listener) {
        super(context);
        this.listener = listener;
        this.textColor = text_color;
    }

    @Override
    public final void bindItem(GenericViewHolder params, Object object, int position) {
        ListPopupItem item = (ListPopupItem) object;
        // A non-zero itemType goes to the int overload of setText, which treats it as a string
        // resource ID; zero falls back to the item's text field.
        if(item.itemType != 0) {
            ((BasePopupwindowItemBinding) params.binding).textView.setText(item.itemType);
        }else {
            ((BasePopupwindowItemBinding) params.binding).textView.setText(item.text);
        }
        if(0 != textColor) {
            ((BasePopupwindowItemBinding) params.binding).textView.setTextColor(textColor);
        }
        if (1 != displayMode) {
            ((BasePopupwindowItemBinding) params.binding).imageView.setImageResource(0);
        }
        ((BasePopupwindowItemBinding) params.binding).textView.setAllCaps(false);
        ((BasePopupwindowItemBinding) params.binding).rootView.setOnClickListener(new ListItemClickHandler(this, item, position));
    }

    @Override
    public final void refreshAllData(List newItems) {
        super.refreshAllData(newItems);
        // Scans in list order, so with several flagged items the last index wins, and with none
        // selectedPosition keeps its earlier value. Every element must be a ListPopupItem or the
        // cast throws ClassCastException.
        for(int i = 0; i<newItems.size(); i++) {
        if(((ListPopupItem) newItems.get(i)).selected) {
                 selectedPosition = i;
            }
        }
    }
}
