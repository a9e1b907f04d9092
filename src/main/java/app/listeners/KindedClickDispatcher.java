/*
 * Routes a click to one of three actions picked by kind: an information dialog on the junk screen,
 * the second step of a guide overlay, or cancelling a delete confirmation. The stored callback
 * object is cast per branch, so kind and target type must agree.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.talvelor.bases.component.dialog.AppCommonDialog;
import com.talvelor.clean.removejunk.RemoveJunkActivity;
import com.talvelor.gallery.vault.dialog.DeleteConfirmDialog;

import app.util4.ResourceUtil;
import guide.GuideOverlay;

public final class KindedClickDispatcher implements View.OnClickListener {

    // Selects which of the shared click handlers this instance performs.
    public final int kind;
    public final KeyEvent.Callback target;

    public KindedClickDispatcher(KeyEvent.Callback callback, int i) {
        kind = i;
        target = callback;
    }

    @Override
    public final void onClick(View view) {
        KeyEvent.Callback _target = target;
        switch (kind) {
        case 0:
            int i = RemoveJunkActivity.UNSET_FLAG;
            RemoveJunkActivity activity = (RemoveJunkActivity) _target;
            // The config is first filled with defaults, and some fields are overwritten below, so
            // the later assignments decide the result. The secondary button ends up hidden, the
            // image id is set and default image sizing is on.
            AppCommonDialog.DialogConfig config = new AppCommonDialog.DialogConfig();
            config.imageResId = -1;
            config.hideSecondaryButton = false;
            config.useOutlinedStyle = false;
            config.useDefaultImageSize = false;
            config.imageWidth = -1;
            config.imageHeight = -1;
            config.dismissOnClick = true;
            config.lightTheme = true;
            config.activity = activity;
            config.title = ResourceUtil.getStringRes(2131821450);
            config.message = ResourceUtil.getStringRes(2131821451);
            config.hideSecondaryButton = true;
            config.negativeText = ResourceUtil.getStringRes(2131821106);
            config.imageResId = 2131362160;
            config.showCloseIcon = true;
            config.useDefaultImageSize = true;
            // The title comes from a string resource. If it resolves to empty, an
            // IllegalArgumentException is thrown and no dialog is shown.
            if (TextUtils.isEmpty(config.title)) {
                throw new IllegalArgumentException("Dialog title is empty!");
            }
            new AppCommonDialog(config.activity, config).show();
            return;
        case 1:
            ((GuideOverlay) _target).showStepTwo();
            return;
        default:
            int i2 = DeleteConfirmDialog.DEFAULT_FLAG;
            DeleteConfirmDialog deleteConfirmDialog = (DeleteConfirmDialog) _target;
            // The dialog is dismissed before the listener is told. A null listener just skips the
            // notification.
            deleteConfirmDialog.dismiss();
            DeleteConfirmDialog.ConfirmListener confirmListener = deleteConfirmDialog.listener;
            if (confirmListener != null) {
                confirmListener.onCancel();
            }
        }
    }
}
