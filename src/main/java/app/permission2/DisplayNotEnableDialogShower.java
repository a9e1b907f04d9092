/*
 * Supplier that either skips or opens the display-not-enabled dialog. When base_permission_skip is
 * stored it only posts homeDialogDismiss; otherwise it creates the dialog, records it on the
 * controller and shows it.
 */
package app.permission2;

import android.app.Activity;

import app.util.ProtoFactory;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.applock.home.dialog.DisplayNotEnableDialog;
import com.tencent.mmkv.MMKV;

import functions.Supplier;

public final class DisplayNotEnableDialogShower implements Supplier {

  public final Activity activity;

  public final PermissionFlowController controller;

  public DisplayNotEnableDialogShower(PermissionFlowController owner, Activity activity) {
    this.controller = owner;
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    MMKV store = ProtoFactory.store;
    // A missing MMKV store counts as not skipped, so the dialog is shown.
    boolean obj = (store != null)
        ? store.decodeBool("base_permission_skip", false)
        : false;

    if (obj) {
      LiveEventBus
          .get("homeDialogDismiss")
          .post(0);
      return null;
    }

    PermissionDismissCallback callback = new PermissionDismissCallback(this);

    DisplayNotEnableDialog dialog = new DisplayNotEnableDialog(activity, callback);

    // The dialog is stored on the controller before it is shown, because PermissionDismissCallback
    // dismisses it through that field.
    this.controller.notEnableDialog = dialog;
    this.controller.notEnableDialog
        .setOnCancelListener(new DisplayNotEnableCancelListener(this));

    this.controller.notEnableDialog.show();

    return null;
  }
}
