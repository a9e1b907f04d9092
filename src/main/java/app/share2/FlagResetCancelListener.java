/*
 * Clears the shared ShareState.inProgress flag whenever the attached dialog is cancelled.
 */
package app.share2;

import android.content.DialogInterface;

public final class FlagResetCancelListener implements DialogInterface.OnCancelListener {

  @Override
  public void onCancel(DialogInterface dialog) {
    ShareState.inProgress = false;
  }
}
