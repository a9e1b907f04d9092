/*
 * Shows the permission rows of ApplyPermissionDialog and keeps each row's missing and granted
 * flags in step with outside updates. bindItem fills the status text, an optional title button and
 * the switch. It attaches a PermissionClickListener only while the item is missing. In mode 2 it
 * also recolors and dims the row by state. updateItemById and setItemState change the flags on the
 * stored item and redraw just that row, while removeItemById drops a row and redraws the whole
 * list.
 */
package com.talvelor.applock.home.adapter;

import app.util4.ResourceUtil;

import android.content.Context;
import android.view.View;

import com.talvelor.applock.databinding.LockItemApplyPermissionBinding;
import com.talvelor.applock.home.dialog.ApplyPermissionDialog;
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import homeview.PermissionClickListener;
import items.PermissionItem;
import app.recycler.GenericViewHolder;

import java.util.ArrayList;
import java.util.Iterator;

public class ApplyPermissionAdapter extends BaseViewBindRecycleAdapter<PermissionItem, LockItemApplyPermissionBinding> {
    /**
     * Only the value 2 enables the extra coloring in bindItem; any other value skips that block
     * entirely.
     */
    public int mode;
    public ApplyPermissionDialog dialog;

    @Override
    public final void bindItem(GenericViewHolder holder, PermissionItem t, int position) {
        PermissionItem item = (PermissionItem) t;
        ((LockItemApplyPermissionBinding) holder.binding).statusButton.setText(item.text);
        int titleRes = item.titleRes;
        // A titleRes of 0 means the row has no title, so the button is hidden rather than left
        // showing a recycled row's text.
        if (item.titleRes != 0) {
            String title;
            // These titles are format strings filled with another string resource.
            if (titleRes == 2131821846 || titleRes == 2131822105 || titleRes == 2131821252
                || titleRes == 2131821596) {
                title = ResourceUtil.getFormattedString(titleRes, ResourceUtil.getStringRes(2131820681));
            } else {
                title = ResourceUtil.getStringRes(titleRes);
            }
            ((LockItemApplyPermissionBinding) holder.binding).permissionButton.setText(title);
            ((LockItemApplyPermissionBinding) holder.binding).permissionButton.setVisibility(View.VISIBLE);
        } else {
            ((LockItemApplyPermissionBinding) holder.binding).permissionButton.setVisibility(View.GONE);
        }

        ((LockItemApplyPermissionBinding) holder.binding).permissionSwitch.setChecked(item.granted);
        // The missing flag gates tapping: only rows still missing a permission get a listener, and
        // the rest are cleared so recycled views drop old listeners.
        if (item.missing) {
            holder.itemView.setOnClickListener(new PermissionClickListener(this, item, position));
        } else {
            holder.itemView.setOnClickListener(null);
        }

        // In mode 2 the three states are exclusive. A granted row is dimmed to half opacity as a
        // whole. A row neither granted nor missing fades only its switch to 0.2. A missing row
        // keeps its switch fully opaque.
        if (mode == 2) {
            ((LockItemApplyPermissionBinding) holder.binding).permissionButton.setTextColor(ResourceUtil.getColorRes(2131165344));
            if (item.granted) {
                ((LockItemApplyPermissionBinding) holder.binding).statusButton.setTextColor(ResourceUtil.getColorRes(2131165275));
                ((LockItemApplyPermissionBinding) holder.binding).rootView.setAlpha(0.5f);
            } else if (!item.missing) {
                ((LockItemApplyPermissionBinding) holder.binding).statusButton.setTextColor(ResourceUtil.getColorRes(2131165297));
                ((LockItemApplyPermissionBinding) holder.binding).permissionSwitch.setAlpha(0.2f);
            } else {
                ((LockItemApplyPermissionBinding) holder.binding).statusButton.setTextColor(ResourceUtil.getColorRes(2131165275));
                ((LockItemApplyPermissionBinding) holder.binding).permissionSwitch.setAlpha(1f);
            }
        }
    }

    /**
     * 根据模块 ID 更新权限项状态（可点击/允许）。
     */
    public final void updateItemById(int moduleId, boolean canClick, boolean isAllow) {
        // A linear scan on resId: only the first matching row is updated, later rows with the same
        // id are left alone, and no match does nothing.
        ArrayList<PermissionItem> list = getBaseList();
        for (int i = 0; i < list.size(); i++) {
            PermissionItem item = (PermissionItem) list.get(i);
            if (item.resId == moduleId) {
                setItemState(i, canClick, isAllow);
                return;
            }
        }
    }

    /**
     * An out-of-range index or a null entry is ignored. canClick is stored in missing, which also
     * gates the click listener, and isAllow is stored in granted. The row is redrawn only if at
     * least one flag changed. For example, setItemState(3, true, false) on an item that is already
     * missing and not granted notifies nothing.
     */
    public final void setItemState(int index, boolean canClick, boolean isAllow) {
        if (index < 0 || index >= getBaseList().size()) return;
        PermissionItem item = (PermissionItem) getBaseList().get(index);
        if (item == null) return;
        int dirty = -1;
        if (item.missing != canClick) {
            item.missing = canClick;
            dirty = index;
        }
        if (item.granted != isAllow) {
            item.granted = isAllow;
            dirty = index;
        }
        if (dirty >= 0) notifyItemChanged(index);
    }

    /**
     * Removes only the first row whose resId matches moduleId; with no match the list and the view
     * stay unchanged.
     */
    public final void removeItemById(int moduleId) {
        Iterator<PermissionItem> it = getBaseList().iterator();
        while (it.hasNext()) {
            PermissionItem item = (PermissionItem) it.next();
            if (item.resId == moduleId) {
                // The item is flagged granted before it leaves the list, so any other reference to
                // the same object sees it as granted.
                item.granted = true;
                it.remove();
                // Rows after the removed one shift position, so the whole list is redrawn rather
                // than a single item.
                notifyDataSetChanged();
                break;
            }
        }
        getBaseList().size();
    }

    // Always throws; use the constructor that takes a Context.
    public ApplyPermissionAdapter() {
        throw null;
    }

    public ApplyPermissionAdapter(Context context) {
        super(context);
    }
}
