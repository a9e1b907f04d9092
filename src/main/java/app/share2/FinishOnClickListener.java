/*
 * Finishes the held context on any dialog button click, whatever which is, but only if it is an
 * Activity; otherwise the click does nothing.
 */
package app.share2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
  public final Context context;

  public FinishOnClickListener(Context context) {
    this.context = context;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (context instanceof Activity) {
      ((Activity) context).finish();
    }
  }
}
