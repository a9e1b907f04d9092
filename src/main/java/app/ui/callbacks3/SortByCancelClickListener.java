/*
 * Closes the sort dialog on click; it does not read or write selectedOrder.
 */
package app.ui.callbacks3;

import android.view.View;

import com.talvelor.gallery.vault.dialog.SortByDialog;

public final class SortByCancelClickListener implements View.OnClickListener {
    public final SortByDialog dialog;

    public SortByCancelClickListener(SortByDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int flag = SortByDialog.DEFAULT_FLAG;
        dialog.dismiss();
    }
}
