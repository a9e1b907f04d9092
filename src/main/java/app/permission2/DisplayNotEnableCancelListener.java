/*
 * On cancel, reaches the controller through the owning shower and re-shows the apply-permission
 * dialog, which must still be set.
 */
package app.permission2;

import android.content.DialogInterface;

public final class DisplayNotEnableCancelListener implements DialogInterface.OnCancelListener {

  public final DisplayNotEnableDialogShower owner;

  public DisplayNotEnableCancelListener(DisplayNotEnableDialogShower owner) {
    this.owner = owner;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    owner.controller.applyDialog.show();
  }
}
