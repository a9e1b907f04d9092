/*
 * Kotlin no-argument callback that, when invoked, passes the captured item list to the download
 * dialog's onConfirm with Boolean.TRUE as the second argument, then returns Unit.INSTANCE as its
 * result.
 */
package app.dialog.listener2;

import com.talvelor.browser.home.dialog.DownloadDialog;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DownloadDialogCallback implements Function0 {
    public final DownloadDialog dialog;
    public final ArrayList items;

    public DownloadDialogCallback(DownloadDialog downloadDialog, ArrayList arrayList) {
        this.dialog = downloadDialog;
        this.items = arrayList;
    }

    @Override
    public final Object invoke() {
        this.dialog.onConfirm.invoke(this.items, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
