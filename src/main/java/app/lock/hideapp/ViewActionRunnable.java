package app.lock.hideapp;

import com.talvelor.applock.databinding.LockDialogAldaZaBinding;
import com.talvelor.applock.hideapp.dialog.AldaZaDialog;
import com.talvelor.bases.widge.gestures.GestureScroller;

/**
 * One runnable serves three actions chosen by the action code, and target must have the matching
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
            case 0:
                GestureScroller gestureView = (GestureScroller) this.target;
                // Pending handler work is cleared only once the scroll has finished. Otherwise
                // nothing happens.
                if (gestureView.scroller.isFinished()) {
                    gestureView.handler.removeCallbacksAndMessages((Object) null);
                    return;
                }
                return;
            case 1:
                int i = AldaZaDialog.defaultValue;
                AldaZaDialog aldaZaDialog = (AldaZaDialog) this.target;
                ((LockDialogAldaZaBinding) aldaZaDialog.binding).guideNote.setVisibility(4);
                aldaZaDialog.playEntranceAnimation();
                return;
            // Any other code runs target as a Runnable.
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
