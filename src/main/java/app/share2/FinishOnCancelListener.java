/*
 * Finishes the held context when the dialog is cancelled, but only if that context is an Activity;
 * for any other context, or null, nothing happens.
 */
package app.share2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public final class FinishOnCancelListener implements DialogInterface.OnCancelListener {

  public final Context context;

  public FinishOnCancelListener(Context context) {
    this.context = context;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    if (context instanceof Activity) {
      ((Activity) context).finish();
    }
  }
}
