package callbacks;

import android.content.DialogInterface;

import com.talvelor.applock.global.helper.DialogDisplayHelper;

/** The home's intruder ask tip closed: the next pass may show another dialog. */
public final class AskTipDismissListener implements DialogInterface.OnDismissListener {
    public final DialogDisplayHelper helper;

    public AskTipDismissListener(DialogDisplayHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        helper.askTipDialog = null;
        helper.dialogState = 0;
    }
}
