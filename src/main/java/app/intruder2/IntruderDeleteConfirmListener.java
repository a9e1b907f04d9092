/*
 * Handles the answer to the intruder-photo delete confirmation. On confirm it flags the activity,
 * shows a loading dialog and passes the selected items to an IntruderCleanupRunnable on a
 * background thread, then sends the analytics event.
 */
package app.intruder2;

import app.util6.ThreadUtils;

import android.view.View;

import app.analytics2.LockReporter;

import callbacks.CamouflageResultHandler;

import com.talvelor.applock.intruder.IntruderHomeActivity;
import com.talvelor.applock.intruder.vm.IntruderViewModel;

import intruder.IntruderCleanupRunnable;

import java.util.ArrayList;

public final class IntruderDeleteConfirmListener implements CamouflageResultHandler {

    public final IntruderHomeActivity activity;
    public final ArrayList items;

    public IntruderDeleteConfirmListener(IntruderHomeActivity intruderHomeActivity, ArrayList arrayList) {
        this.activity = intruderHomeActivity;
        this.items = arrayList;
    }

    @Override
    public final void onResult(View dialog, int which, boolean bool) {
        // A negative answer does nothing here; the cancel event is sent by
        // IntruderHomeDismissListener.
        if (bool) {
            IntruderHomeActivity home = this.activity;
            // Set before the dialog closes so IntruderHomeDismissListener does not report a
            // cancellation for a confirmed delete.
            home.deleteConfirmed = true;
            home.showLoadingDialog();
            IntruderViewModel viewModel = ((IntruderViewModel) home.mViewModel);
            ArrayList it = this.items;
            viewModel.getClass();
            ThreadUtils.executeBackground(new IntruderCleanupRunnable(viewModel, it, 0));
            LockReporter.sendEvent("inselfie_delete_ask", "inselfie_delete_delete_2");
        }
    }
}
