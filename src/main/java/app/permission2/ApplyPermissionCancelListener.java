/*
 * Cancelling the dialog re-shows the controller's apply dialog, so applyDialog must be non-null at
 * cancel time or a NullPointerException follows.
 */
package app.permission2;

import android.content.DialogInterface;

public final class ApplyPermissionCancelListener implements DialogInterface.OnCancelListener {

  public final PermissionFlowController controller;

  public ApplyPermissionCancelListener(PermissionFlowController controller) {
    this.controller = controller;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    controller.applyDialog.show();
  }
}
