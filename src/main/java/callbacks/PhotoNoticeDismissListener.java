package callbacks;

import android.content.DialogInterface;

import com.talvelor.applock.global.helper.DialogDisplayHelper;

/** The home's intruder photo notice closed: the next pass may show another dialog. */
public final class PhotoNoticeDismissListener implements DialogInterface.OnDismissListener {
    public final DialogDisplayHelper helper;

    public PhotoNoticeDismissListener(DialogDisplayHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        helper.photoNoticeDialog = null;
        helper.dialogState = 0;
    }
}
