/*
 * Binds the rows of a permission plan list from PermissionGuideItem entries. Each row shows a
 * subtitle, a title resolved from descId, and a switch that mirrors granted, and it drops to half
 * opacity once granted. updateItem sets the pending and granted flags on matching rows and redraws
 * them. bindItem then reads those flags on the next bind.
 */
package com.talvelor.applock.home.adapter;

import app.util4.ResourceUtil;

import com.talvelor.applock.databinding.LockItemRequirePermissionBinding;
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import homeview.EmptyClickListener;
import guide.PermissionGuideItem;
import listeners.OnItemClickListener;

import android.content.Context;
import app.recycler.GenericViewHolder;

public class ApplyPermissionPlanAdapter extends BaseViewBindRecycleAdapter<PermissionGuideItem, LockItemRequirePermissionBinding> {

    public ApplyPermissionPlanAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    /** Marks the row of permission id: still to tap (pending) and granted. */
    public final void updateItem(int id, boolean pending, boolean granted) {
        // Every row carrying the id is updated and notified, not just the first, so duplicate ids
        // all change together.
        for (int i = 0; i < getBaseList().size(); i++) {
            PermissionGuideItem item = (PermissionGuideItem) getBaseList().get(i);
            if (item.id == id) {
                item.pending = pending;
                item.granted = granted;
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public final void bindItem(GenericViewHolder holder, PermissionGuideItem t, int position) {
        PermissionGuideItem item = (PermissionGuideItem) t;
        ((LockItemRequirePermissionBinding) holder.binding).subtitleView.setText(item.title);
        String title;
        int titleRes = item.descId;
        // These titles are format strings filled with another string resource.
        if (titleRes == 2131821846 || titleRes == 2131822105 || titleRes == 2131821252
            || titleRes == 2131821596) {
            title = ResourceUtil.getFormattedString(titleRes, ResourceUtil.getStringRes(2131820681));
        } else {
            title = ResourceUtil.getStringRes(titleRes);
        }
        ((LockItemRequirePermissionBinding) holder.binding).titleView.setText(title);
        ((LockItemRequirePermissionBinding) holder.binding).switchView.setChecked(item.granted);
        ((LockItemRequirePermissionBinding) holder.binding).root.setAlpha(item.granted ? 0.5f : 1.0f);
        // Pending rows get an EmptyClickListener built with 1000; other rows have their listener
        // cleared so a recycled view keeps no stale one.
        if (item.pending) {
            holder.itemView.setOnClickListener(new EmptyClickListener(1000));
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }
}
