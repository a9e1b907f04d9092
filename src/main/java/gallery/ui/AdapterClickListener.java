/*
 * Click listener that picks its work by kind: 0 toggles select-all on a FileImportBOrCActivity's
 * adapter and does nothing while that adapter is null, and any other value passes the clicked view
 * to M3_2.a. The activity field holds either type, so kind must match it.
 */
package gallery.ui;

import android.view.View;

import com.inmobi.media.M3_2;
import com.talvelor.gallery.fileimport.FileImportBOrCActivity;
import com.talvelor.gallery.fileimport.adapter.FileImportNewAdapter;

public final class AdapterClickListener implements View.OnClickListener {
    public final Object activity;
    public final int kind;

    public AdapterClickListener(Object target, int i) {
        this.kind = i;
        this.activity = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FileImportNewAdapter adapter = ((FileImportBOrCActivity)this.activity).adapter;
                if (adapter != null) {
                    adapter.toggleSelectAll();
                }
                break;
            default:
                M3_2.a((M3_2)this.activity, view);
        }
    }
}
