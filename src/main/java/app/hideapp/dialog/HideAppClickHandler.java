/*
 * Callback for a hide-app row that, when invoked with a Boolean, sets the row item's extendInt1
 * flag, updates the row's action icon and then reports the click to the adapter's listener. The
 * item, holder, adapter, view and position are all fixed at construction, so the handler always
 * acts on the row as it was when it was created.
 */
package app.hideapp.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.talvelor.applock.databinding.LockItemHideAppBinding;
import com.talvelor.applock.hideapp.main.adapter.HideAppAdapter;

import app.db.entity.AppInfo;

import app.recycler.GenericViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class HideAppClickHandler implements Function1 {
    public final HideAppAdapter adapter;
    public final GenericViewHolder bindingHolder;
    public final AppInfo appItem;
    public final int position;
    public final View view;

    public HideAppClickHandler(AppInfo appInfo, GenericViewHolder genericViewHolder, HideAppAdapter hideAppAdapter, View view2, int i) {
        this.appItem = appInfo;
        this.bindingHolder = genericViewHolder;
        this.adapter = hideAppAdapter;
        this.view = view2;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        AppInfo appInfo = this.appItem;
        // Stores 1 when isHidden() reports false and 0 when it reports true, before the listener
        // runs, so the listener sees the new value.
        appInfo.extendInt1 = !appInfo.isHidden() ? 1 : 0;
        LockItemHideAppBinding lockItemHideAppBinding = (LockItemHideAppBinding) this.bindingHolder.binding;
        // The binding may be null; the icon update is then skipped, but the listener is still
        // called.
        if (lockItemHideAppBinding != null) {
            AppCompatImageView actionIcon = lockItemHideAppBinding.actionIcon;
            if (actionIcon != null) {
                actionIcon.setImageResource(2131362729);
            }
        }
        // Needs adapter.clickListener to be non-null, or this call throws NullPointerException.
        this.adapter.clickListener.onItemClick(this.view, appInfo, this.position);
        return Unit.INSTANCE;
    }
}
