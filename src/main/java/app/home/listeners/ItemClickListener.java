package app.home.listeners;

import android.view.View;

import app.ui.listener2.ThemeClickAction;

import com.talvelor.applock.home.allfeatures.FeatureItem;

public final class ItemClickListener implements View.OnClickListener {
    public final ThemeClickAction callback;
    public final FeatureItem.ModuleItem item;

    public ItemClickListener(ThemeClickAction callback, FeatureItem.ModuleItem item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ThemeClickAction callback = this.callback;
        // A null callback makes the click a no-op. The item bound at construction is passed, not
        // the clicked view.
        if (callback != null) callback.invoke(this.item);
    }
}
