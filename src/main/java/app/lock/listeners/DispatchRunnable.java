/*
 * Runnable that runs one of three actions, chosen by kind: it shows the guide on a
 * CustomUnlockTimeEditActivity, sets two images in an AldaZaDialog's binding, or hands the W1_2
 * receiver to the static method W1_2.a.
 */
package app.lock.listeners;

import com.inmobi.media.W1_2;
import com.talvelor.applock.customlock.CustomUnlockTimeEditActivity;
import com.talvelor.applock.databinding.LockDialogAldaZaBinding;
import com.talvelor.applock.hideapp.dialog.AldaZaDialog;

public final /* synthetic */ class DispatchRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object receiver = this.target;
        // Kind sets the receiver type: 0 CustomUnlockTimeEditActivity, 1 AldaZaDialog, anything
        // else W1_2.
        switch (this.kind) {
            case 0:
                ((CustomUnlockTimeEditActivity) receiver).showGuide();
                return;

            // Both images are set from fixed resource ids, so running this again leaves the same
            // state.
            case 1:
                // The dialog's binding must be a LockDialogAldaZaBinding, or the casts below
                // throw.
                AldaZaDialog aldaZaDialog = (AldaZaDialog) receiver;
                ((LockDialogAldaZaBinding) aldaZaDialog.binding).viewCenterImage2.setImageResource(2131362077);
                ((LockDialogAldaZaBinding) aldaZaDialog.binding).btnCloseRight.setImageResource(2131362042);
                return;

            default:
                // The receiver is passed as an argument because the method is static.
                W1_2.a((W1_2) receiver);
                return;
        }
    }
}
