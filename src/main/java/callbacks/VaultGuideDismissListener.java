package callbacks;

import android.content.DialogInterface;

import com.talvelor.applock.global.helper.DialogDisplayHelper;

/** The home's vault guide closed: the next pass may show another dialog. */
public final class VaultGuideDismissListener implements DialogInterface.OnDismissListener {
    public final DialogDisplayHelper helper;

    public VaultGuideDismissListener(DialogDisplayHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        helper.dialogState = 0;
    }
}
