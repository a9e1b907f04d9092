package callback;

import android.app.Activity;
import android.view.View;

import app.ActivityStackManager;
import app.util4.ExternalPageLauncher;
import callbacks.CamouflageResultHandler;
import com.talvelor.applock.global.helper.SetFingerprintHelper;

import java.lang.ref.WeakReference;

/**
 * The "set up a fingerprint" dialog's buttons: the positive one opens the system's security settings
 * (without the app locking itself on return) and starts the helper's once-a-second poll, which
 * announces the fingerprint once one is set up; the dialog stays up for the helper's check on
 * return. The negative one closes the dialog.
 */
public final class FingerprintDialogCallback implements CamouflageResultHandler {
    public final SetFingerprintHelper helper;

    public FingerprintDialogCallback(SetFingerprintHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onResult(View view, int which, boolean confirmed) {
        if (!confirmed) {
            helper.dialog.dismiss();
            return;
        }
        ActivityStackManager.instance.getLockLiveData().skipNextCheck = true;
        ExternalPageLauncher.open((Activity) helper.host);
        if (helper.handler == null) {
            helper.handler = new SetFingerprintHelper.WeakHandler();
            helper.handler.helperRef = new WeakReference<>(helper);
        }
        helper.handler.removeCallbacksAndMessages(null);
        helper.handler.sendMessageDelayed(helper.handler.obtainMessage(1001), 1000L);
    }
}
