package app.setting.dialogs;

import android.content.DialogInterface;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Whenever the attached dialog is dismissed, this posts 0 on the homeDialogDismiss bus channel;
 * the dialog argument is ignored.
 */
public final class HomeDialogDismissNotifier implements DialogInterface.OnDismissListener {
    @Override public final void onDismiss(DialogInterface dialog){ LiveEventBus.get("homeDialogDismiss", int.class).post(0); }
}
