package app.lock.hideapp;

import com.talvelor.applock.databinding.LockDialogAldaZaBinding;
import com.talvelor.applock.hideapp.dialog.AldaZaDialog;

/**
 * One runnable serves two actions chosen by the action code, and target must have the matching
 * type.
 */
public final class ViewActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    public ViewActionRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    public final void run() {
        switch (this.action) {
            case 1:
                AldaZaDialog aldaZaDialog = (AldaZaDialog) this.target;
                ((LockDialogAldaZaBinding) aldaZaDialog.binding).viewTouchLine.setVisibility(4);
                aldaZaDialog.playEntranceAnimation();
                return;
            // Any other code runs target as a Runnable.
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
