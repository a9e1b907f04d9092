package app.setting.dialogs;

import android.content.DialogInterface;

import app.analytics2.LockReporter;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.setting.global.dialog.RequestFeatureDialog;

import java.util.HashMap;

/**
 * Handles cancellation of the request-feature dialog. It sends a close event whose name ends in
 * _home or _set according to the dialog's isHome flag, and for the home variant it also posts 0 on
 * homeDialogDismiss.
 */
public final class RequestFeatureCancelListener implements DialogInterface.OnCancelListener {
    public final RequestFeatureDialog dialog;

    public RequestFeatureCancelListener(RequestFeatureDialog dialog) { this.dialog = dialog; }

    @Override public final void onCancel(DialogInterface dialog) {
        final boolean pendingPrompt = RequestFeatureDialog.pendingPrompt;
        final HashMap<String, Boolean> flags = LockReporter.reportedFlags;
        var featureDialog = this.dialog;
        boolean isHome = featureDialog.isHome;
        // For example, isHome true sends new_feature_close_home, and false sends
        // new_feature_close_set.
        LockReporter.sendEvent("new_feature", "new_feature_close" + (isHome ? "_home" : "_set"));
        if (isHome) {
            LiveEventBus.get("homeDialogDismiss", int.class).post(0);
        }
    }
}
