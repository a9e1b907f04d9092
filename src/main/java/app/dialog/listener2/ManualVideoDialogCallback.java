/*
 * Kotlin no-argument callback that hands the captured VideoTaskInfo to the manual video dialog's
 * onConfirm together with Boolean.TRUE, then returns Unit.INSTANCE, the Kotlin value for no
 * result.
 */
package app.dialog.listener2;

import com.talvelor.browser.home.dialog.ManualVideoDialog;

import app.download2.VideoTaskInfo;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ManualVideoDialogCallback implements Function0 {
    public final ManualVideoDialog dialog;
    public final VideoTaskInfo item;

    public ManualVideoDialogCallback(ManualVideoDialog manualVideoDialog, VideoTaskInfo videoTaskInfo) {
        this.dialog = manualVideoDialog;
        this.item = videoTaskInfo;
    }

    @Override
    public final Object invoke() {
        this.dialog.onConfirm.invoke(this.item, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
