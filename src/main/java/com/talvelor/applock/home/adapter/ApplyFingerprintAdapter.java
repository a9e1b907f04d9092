/*
 * Binds the fingerprint option rows of ApplyFingerprintDialog. Each FingerprintItem sets the row's
 * label, toggle state and opacity. Only enabled items get a FingerprintClickListener, built from
 * this adapter, the item and its position.
 */
package com.talvelor.applock.home.adapter;

import android.content.Context;

import com.talvelor.applock.databinding.LockItemFingerprintBinding;
import com.talvelor.applock.home.dialog.ApplyFingerprintDialog;
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import homeview.FingerprintClickListener;
import app.items.FingerprintItem;
import app.recycler.GenericViewHolder;

public class ApplyFingerprintAdapter extends BaseViewBindRecycleAdapter<FingerprintItem, LockItemFingerprintBinding> {
    public ApplyFingerprintDialog dialog;

    @Override
    public final void bindItem(GenericViewHolder holder, FingerprintItem t, int position) {
        FingerprintItem item = (FingerprintItem) t;
        ((LockItemFingerprintBinding) holder.binding).label.setText(item.titleRes);
        ((LockItemFingerprintBinding) holder.binding).toggle.setChecked(item.checked);
        ((LockItemFingerprintBinding) holder.binding).icon.setImageResource(position == 0 ? 2131362745 : 2131362746);
        ((LockItemFingerprintBinding) holder.binding).root.setAlpha(item.enabled ? 1f : 0.4f);
        // A disabled row is dimmed to 40% and its listener is cleared, because a recycled holder
        // may still carry the listener of an enabled row.
        if (item.enabled) {
            holder.itemView.setOnClickListener(new FingerprintClickListener(this, item, position));
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    // Always throws; use the constructor that takes a Context.
    public ApplyFingerprintAdapter() {
        throw null;
    }

    public ApplyFingerprintAdapter(Context context) {
        super(context);
    }
}
