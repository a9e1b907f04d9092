/*
 * Handles the Boolean choice made in the display-not-enabled dialog. Both branches store
 * base_permission_skip and dismiss the dialog. True also posts homeDialogDismiss and
 * display_can_not_enable with 0. False clears the pending icon flag and calls
 * ActivityStackManager.finishAll.
 */
package app.permission2;

import kotlin.jvm.functions.Function1;

import app.ActivityStackManager;
import app.intent.IntentActions;
import app.util.ProtoFactory;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

public final class PermissionDismissCallback implements Function1 {

  public final DisplayNotEnableDialogShower owner;

  public PermissionDismissCallback(DisplayNotEnableDialogShower owner) {
    this.owner = owner;
  }

  @Override
  public Object invoke(Object obj) {
    // Unboxing means a null argument throws NullPointerException.
    Boolean notEnable = (Boolean) obj;
    int stopSuggest = 0;
    PermissionFlowController owner = this.owner.controller;
    if (notEnable) {
      MMKV store = ProtoFactory.store;
      if (store != null) {
        store.encode("base_permission_skip", true);
      }
      LiveEventBus
          .get("homeDialogDismiss")
          .post(stopSuggest);
      LiveEventBus
          .get("display_can_not_enable")
          .post(stopSuggest);
      // notEnableDialog must already be set by DisplayNotEnableDialogShower, or this dismiss
      // throws.
      owner.notEnableDialog.dismiss();
    } else {
      owner.notEnableDialog.dismiss();
      MMKV store = ProtoFactory.store;
      if (store != null) {
        store.encode("base_permission_skip", true);
      }
      IntentActions.hasPendingIcon = false;
      ActivityStackManager.instance.finishAll();
    }
    return null;
  }
}
