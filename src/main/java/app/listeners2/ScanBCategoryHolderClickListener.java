/*
 * Click handler for a child row. It hands its fixed position to the holder's item listener, which
 * adds the parent row's position and passes both to the adapter's category listener.
 */
package app.listeners2;

import android.view.View;

import com.talvelor.applock.securityscan.adapter.ScanBCategoryAdapter;

public final class ScanBCategoryHolderClickListener implements View.OnClickListener {

    public final ScanBCategoryAdapter.ChildAdapter holder;
    public final int position;

    public ScanBCategoryHolderClickListener(ScanBCategoryAdapter.ChildAdapter viewHolder, int position) {
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Null until a listener is set on the holder, and then the click is ignored.
        ScanBCategoryPositionListener positionListener = this.holder.getItemClickListener();
        if (positionListener != null) {
            positionListener.invoke(this.position);
        }
    }
}
