/*
 * Clears the shared ShareState.inProgress flag whenever the attached dialog is dismissed, for
 * whatever reason.
 */
package app.share2;

import android.content.DialogInterface;

public final class FlagResetDismissListener implements DialogInterface.OnDismissListener {

  @Override
  public void onDismiss(DialogInterface dialog) {
    ShareState.inProgress = false;
  }
}
