/*
 * Click listener that forwards a tap to the adapter's item listener, passing the item and position
 * captured when the listener was built.
 */
package app.dispatch;

import android.view.View;

import com.talvelor.applock.intruder.adapter.UnlockLimitsRvAdapter;

import model.UnlockLimitItem;

public final class UnlockLimitsClickListener2 implements View.OnClickListener {
    public final UnlockLimitsRvAdapter adapter;
    public final UnlockLimitItem item;
    public final int position;

    public UnlockLimitsClickListener2(UnlockLimitsRvAdapter adapter, UnlockLimitItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is fetched at click time, so one set after binding still receives the
        // click.
        adapter.getListener().onItemClick(v, item, position);
    }
}
