/*
 * Handles a click on one app row: it flips that item's selected flag, refreshes the adapter's
 * views and then passes the clicked item to the adapter's click callback.
 */
package aldaza;

import android.view.View;

import app.db.entity.AppInfo;

import com.talvelor.applock.hideapp.guide.adapter.AldaZaAdapter;

public final class ItemToggleClickListener implements View.OnClickListener {
    public final AppInfo item;
    public final AldaZaAdapter adapter;
    public final int position;

    public ItemToggleClickListener(AppInfo appInfo, AldaZaAdapter aldaZaAdapter, int i) {
        this.item = appInfo;
        this.adapter = aldaZaAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.item.selected = this.item.selected ^ true;
        if (this.adapter.selectable) {
            this.adapter.notifyItemChanged(this.position);
        } else {
            // When the adapter is not in selectable mode, every row from 0 to the list size is
            // rebound instead of only this position.
            this.adapter.notifyItemRangeChanged(0, this.adapter.getBaseList().size());
        }

        this.adapter.itemClickCallback.invoke(this.item);
    }
}
