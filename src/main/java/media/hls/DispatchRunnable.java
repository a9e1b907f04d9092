/*
 * Runs, on a thread of the caller's choosing, one of three fixed actions on the stored value,
 * picked by the type given at construction.
 */
package media.hls;

import android.app.Activity;
import android.content.Context;

import ads2.AdManager;
import com.talvelor.browser.home.dialog.ManualVideoDialog;
import com.talvelor.setting.security.VerifyQuestionActivity;

/** Runs one of several actions on a target object, selected by type. */
public final class DispatchRunnable implements Runnable {

  public DispatchRunnable(Object obj, int type) {
    this.type = type;
    value = obj;
  }

  @Override
  public final void run() {
    // Types 0 and 1 select their own case; every other type falls to the dialog case, so the value
    // must be of the type that case casts to or run() throws ClassCastException.
    switch (type) {
      case 0:
        HlsMediaPeriod mediaPeriod = (HlsMediaPeriod) value;
        mediaPeriod.maybeFinishPrepare();
        break;
      case 1:
        VerifyQuestionActivity activity = (VerifyQuestionActivity) value;
        VerifyQuestionActivity.hideKeyboard(activity);
        break;
      default:
        final int status = ManualVideoDialog.status;
        final ManualVideoDialog dialog = (ManualVideoDialog) value;
        final Activity act;
        Context context = dialog.context;
        // The ad is shown only when the dialog's context is an Activity; any other context does
        // nothing.
        if (context instanceof Activity) {
          act = (Activity) context;
        } else {
          act = null;
        }
        if (act != null) {
          AdManager.show(act);
        }
        break;
    }
  }

  public final Object value;

  public final int type;
}
