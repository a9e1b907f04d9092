/*
 * For id 0, passes the click and its target to ce_2.a. For any other id, confirms a SortByDialog:
 * it saves the chosen property and direction under album or file keys, chosen by isAlbumOrder. It
 * then runs onSortChanged, dismisses the dialog and reports the choice through LockReporter.
 */
package app.dispatch3;

import android.view.View;

import app.analytics2.LockReporter;
import app.util.ProtoFactory;

import com.inmobi.media.ce_2;
import com.talvelor.gallery.vault.dialog.SortByDialog;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

public final class SortClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public SortClickListener(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ce_2.a((ce_2) this.target, view);
                return;
            default: {
                int defaultFlag = SortByDialog.DEFAULT_FLAG;
                SortByDialog sortByDialog = (SortByDialog) this.target;
                boolean isAlbumOrder = sortByDialog.isAlbumOrder;
                String str = "order_type";
                if (!isAlbumOrder) {
                    str = "file_order_type";
                }
                // Both keys switch on the same flag, so album and file sort settings are kept
                // apart.
                ProtoFactory.putInt(sortByDialog.selectedProperty, str);
                str = "order_desc";
                if (!isAlbumOrder) {
                    str = "file_order_desc";
                }
                // Only selectedOrder 1 is stored as descending; any other value is stored as
                // ascending.
                boolean descending = sortByDialog.selectedOrder == 1;
                MMKV mMKV = ProtoFactory.store;
                // With no MMKV store, the direction write is skipped, but the callback and dismiss
                // still run.
                if (mMKV != null) {
                    mMKV.m(str, descending);
                }
                // The callback runs after both writes, so a listener that reads the keys sees the
                // new values.
                sortByDialog.onSortChanged.invoke();
                sortByDialog.dismiss();
                if (isAlbumOrder) {
                    int property = sortByDialog.selectedProperty;
                    // Properties 5 and 6 are reported as 1 and 4
                    int reported;
                    if (property != 5) {
                        reported = property != 6 ? property : 4;
                    } else {
                        reported = 1;
                    }
                    LockReporter.reportVaultSortOk(reported);
                    // Direction is reported as selectedOrder + 5, after the property; for example,
                    // 1 is reported as 6.
                    LockReporter.reportVaultSortOk(sortByDialog.selectedOrder + 5);
                    return;
                }
                HashMap<String, Boolean> hashMap = LockReporter.reportedFlags;
                LockReporter.reportFileSortOk(sortByDialog.selectedProperty);
                // File sorting reports the raw property with no remapping, followed by the same +5
                // direction code.
                LockReporter.reportFileSortOk(sortByDialog.selectedOrder + 5);
                return;
            }
        }
    }
}
