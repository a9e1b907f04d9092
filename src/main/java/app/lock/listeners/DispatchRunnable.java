package app.lock.listeners;

import androidx.lifecycle.ProcessLifecycleOwner;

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
        // Kind sets the receiver type: 0 CustomUnlockTimeEditActivity, 1 AldaZaDialog, 2
        // ProcessLifecycleOwner, anything else W1_2.
        switch (this.kind) {
            case 0:
                CustomUnlockTimeEditActivity.showGuide((CustomUnlockTimeEditActivity) receiver);
                return;

            case 1:
                int defaultValue = AldaZaDialog.defaultValue;
                // The dialog's binding must be a LockDialogAldaZaBinding, or the casts below
                // throw.
                AldaZaDialog aldaZaDialog = (AldaZaDialog) receiver;
                ((LockDialogAldaZaBinding) aldaZaDialog.binding).leftImage.setImageResource(2131362077);
                ((LockDialogAldaZaBinding) aldaZaDialog.binding).rightImage.setImageResource(2131362042);
                return;

            case 2:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) receiver);
                return;

            default:
                W1_2.a((W1_2) receiver);
                return;
        }
    }
}
