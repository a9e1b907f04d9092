/*
 * Click handler that passes the feature module item captured at construction to a stored callback.
 * A null callback makes the click do nothing, and the callback's Unit result is discarded.
 */
package app.home.listeners;

import android.view.View;


import com.talvelor.applock.home.allfeatures.FeatureItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final Function1<FeatureItem.ModuleItem, Unit> callback;
    public final FeatureItem.ModuleItem item;

    public ItemClickListener(Function1<FeatureItem.ModuleItem, Unit> callback, FeatureItem.ModuleItem item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Function1<FeatureItem.ModuleItem, Unit> callback = this.callback;
        if (callback != null) callback.invoke(this.item);
    }
}
