/*
 * Click handler for a child row. It hands its fixed position to the holder's item listener, which
 * pairs it with the parent row's position for the adapter's third listener.
 */
package app.listeners2;

import android.view.View;

import com.talvelor.applock.securityscan.adapter.ScanCCategoryAdapter;

public final class ScanCCategoryHolderClickListener implements View.OnClickListener {

    public final ScanCCategoryAdapter.ChildAdapter holder;
    public final int position;

    public ScanCCategoryHolderClickListener(ScanCCategoryAdapter.ChildAdapter viewHolder, int position) {
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Null until the holder gets a listener, and then the click is ignored.
        ScanCCategoryPositionListener positionListener = this.holder.getItemClickListener();
        if (positionListener != null) {
            positionListener.invoke(this.position);
        }
    }
}
