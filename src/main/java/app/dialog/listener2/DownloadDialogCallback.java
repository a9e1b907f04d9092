package app.dialog.listener2;

import com.talvelor.browser.home.dialog.DownloadDialog;

import Gf.q_2;
import Uf.a_2;

import java.util.ArrayList;

/**
 * Keeps the selected items and passes them to the dialog confirm callback with TRUE.
 */
public final class DownloadDialogCallback implements a_2 {
    public final DownloadDialog dialog;
    public final ArrayList items;

    public DownloadDialogCallback(DownloadDialog downloadDialog, ArrayList arrayList) {
        this.dialog = downloadDialog;
        this.items = arrayList;
    }

    @Override
    public final Object invoke() {
        // The list is kept by reference, so later changes to it are seen here.
        this.dialog.onConfirm.invoke(this.items, Boolean.TRUE);
        return q_2.a;
    }
}
