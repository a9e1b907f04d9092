package app.ui.callbacks3;

import Gf.q_2;

import com.talvelor.gallery.vault.dialog.SortByDialog;

/**
 * Stores each chosen sort order on the dialog.
 */
public final class SortOrderChangeListener implements Uf.l_2 {
    public final SortByDialog dialog;

    public SortOrderChangeListener(SortByDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null value throws NullPointerException on unboxing.
        int order = (Integer) obj;
        dialog.selectedOrder = order;
        return q_2.a;
    }
}
