package app.dialog.listener2;

import com.talvelor.browser.home.dialog.ManualVideoDialog;

import Gf.q_2;
import Uf.a_2;

import app.download2.VideoTaskInfo;

/**
 * Keeps one video task and passes it to the dialog confirm callback with TRUE.
 */
public final class ManualVideoDialogCallback implements a_2 {
    public final ManualVideoDialog dialog;
    public final VideoTaskInfo item;

    public ManualVideoDialogCallback(ManualVideoDialog manualVideoDialog, VideoTaskInfo videoTaskInfo) {
        this.dialog = manualVideoDialog;
        this.item = videoTaskInfo;
    }

    @Override
    public final Object invoke() {
        this.dialog.onConfirm.invoke(this.item, Boolean.TRUE);
        return q_2.a;
    }
}
