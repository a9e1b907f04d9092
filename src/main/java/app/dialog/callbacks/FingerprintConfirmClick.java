/*
 * Handles the confirm button of the fingerprint dialog: once the debounce filter lets a click
 * through, it scans the adapter's base list and hands the first checked item to the dialog's
 * onOptionClicked with 0.
 */
package app.dialog.callbacks;

import android.view.View;

import com.talvelor.applock.home.dialog.ApplyFingerprintDialog;
import listeners.DebounceClickListener;
import app.items.FingerprintItem;

import java.util.ArrayList;

// 指纹选项确认点击：找到选中的选项并回调
public final class FingerprintConfirmClick extends DebounceClickListener {
    public final ApplyFingerprintDialog dialog;

    public FingerprintConfirmClick(ApplyFingerprintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void mFilterClick(View view) {
        ArrayList<FingerprintItem> copyList = dialog.adapter.getBaseList();
        for (int i = 0; i < copyList.size(); i++) {
            FingerprintItem item = copyList.get(i);
            // Only the first checked item is reported, and the loop stops there; if no item is
            // checked, the click does nothing.
            if (item.checked) {
                dialog.onOptionClicked(item, 0);
                break;
            }
        }

    }
}
