/*
 * Shows a list of AppInfo entries as rows with the app's name, its installed icon and a selection
 * badge driven by the entry's selected flag. The constructor loads the given list at once. Each
 * bind gives the row a LockNewAppClickListener built from this adapter, the row's item and its
 * holder, and that listener handles taps.
 */
package com.talvelor.applock.lockservice.receiver.dialog;

import app.lock.dialog.LockNewAppClickListener;
import app.lock.dialog.SimilarResultCallback;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.talvelor.applock.databinding.LockItemLockNewAppBinding;
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;

import app.recycler.GenericViewHolder;

import app.db.entity.AppInfo;

import java.util.ArrayList;

public class LockNewAppAdapter extends BaseViewBindRecycleAdapter<AppInfo, LockItemLockNewAppBinding> {

    public final Context context;

    public SimilarResultCallback listener;

    public LockNewAppAdapter(Context context, ArrayList<AppInfo> apps) {
        super(context);
        this.context = context;
        // The context field is set before this call, so the rows bound from this initial data can
        // already use it to look up icons.
        refreshAllData(apps);

    }

    @Override
    public final void bindItem(GenericViewHolder holder, AppInfo data, int position) {
        final AppInfo item = (AppInfo) data;
        LockItemLockNewAppBinding binding = (LockItemLockNewAppBinding) holder.binding;
        binding.label.setText(item.appName);
        // getApplicationIcon throws when the package is not installed; the exception is dropped,
        // so the row's image view keeps whatever drawable it already held.
        try {
            Drawable icon = context.getPackageManager().getApplicationIcon(item.packageName);
            binding.appIcon.setImageDrawable(icon);
        } catch (Exception ignored) {

        }

        ((LockItemLockNewAppBinding) holder.binding).badge.setSelected(item.selected);
        // A new listener is built on every bind so that it captures the item and holder of the
        // current position, not those of a recycled row.
        LockNewAppClickListener lockNewAppClickListener = new LockNewAppClickListener(this, item, holder);
        binding.getRoot().setOnClickListener(lockNewAppClickListener);
    }
}
