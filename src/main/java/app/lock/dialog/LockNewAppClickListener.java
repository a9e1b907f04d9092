/*
 * Click handler for one row of the new-app lock list. It flips the row's AppInfo selection and
 * mirrors it on the badge view. When the adapter has a listener, it also keeps the dialog's
 * selectedApps list in step and enables the dialog's subtitleView only while at least one app is
 * selected.
 */
package app.lock.dialog;

import android.view.View;

import app.db.entity.AppInfo;
import app.recycler.GenericViewHolder;

import com.talvelor.applock.databinding.LockItemLockNewAppBinding;
import com.talvelor.applock.lockservice.receiver.dialog.LockNewAppAdapter;

import java.util.ArrayList;

public final class LockNewAppClickListener implements View.OnClickListener {
    public final LockNewAppAdapter adapter;

    public final AppInfo item;
    public final GenericViewHolder holder;

    public LockNewAppClickListener(LockNewAppAdapter adapter, AppInfo item, GenericViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {



        // 1. 切换数据层状态
        item.selected = !item.selected;

        // 2. 更新UI
        View bar = ((LockItemLockNewAppBinding)holder.binding).badge;
        bar.setSelected(item.selected);

        // 3. 回调监听器
        if (adapter.listener != null) {
            // The listener's activity must be a LockNewAppDialog, or this cast throws.
            LockNewAppDialog dialog = (LockNewAppDialog)adapter.listener.activity;


            // 更新选中列表
            boolean isSelected = item.selected;
            ArrayList<AppInfo> selectedList = dialog.selectedApps;
            if (isSelected) {
                // The contains check keeps the list free of duplicates when a row is selected
                // again.
                if (!selectedList.contains(item)) {
                    selectedList.add(item);
                }
            } else {
                selectedList.remove(item);
            }

            // 更新主按钮状态
            View mainBtn = dialog.binding.subtitleView;


            boolean isEmpty = selectedList.isEmpty();

            ErrorResultHolder.getInstance();

            boolean enabled = !isEmpty;
            mainBtn.setEnabled(enabled);
            // A disabled button is dimmed to half opacity.
            mainBtn.setAlpha(enabled ? 1.0f : 0.5f);

        }
    }

}
