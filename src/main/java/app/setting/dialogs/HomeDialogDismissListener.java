package app.setting.dialogs;

import android.content.DialogInterface;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Whenever the attached dialog is dismissed, by any means, this posts 0 on the homeDialogDismiss
 * bus channel.
 */
public final class HomeDialogDismissListener implements DialogInterface.OnDismissListener {
    @Override public final void onDismiss(DialogInterface dialog){ LiveEventBus.get("homeDialogDismiss", int.class).post(0); }
}
