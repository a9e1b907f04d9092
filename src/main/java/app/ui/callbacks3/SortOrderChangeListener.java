/*
 * Records the order passed to invoke in the sort dialog's selectedOrder and returns Unit; a null
 * or non-Integer argument throws on the cast and unboxing.
 */
package app.ui.callbacks3;

import com.talvelor.gallery.vault.dialog.SortByDialog;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SortOrderChangeListener implements Function1 {
    public final SortByDialog dialog;

    public SortOrderChangeListener(SortByDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        int order = (Integer) obj;
        dialog.selectedOrder = order;
        return Unit.INSTANCE;
    }
}
