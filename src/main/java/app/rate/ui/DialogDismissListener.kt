package app.rate.ui

import android.content.DialogInterface
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The rate dialog closed: stops its animations and tells the home screen, as the other home
 * dialogs do, that the next dialog may show.
 */
class DialogDismissListener(private val dialog: RateDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        dialog.starsShown = true
        dialog.mainAnimator?.cancel()
        dialog.loopAnimator?.cancel()
        LiveEventBus.get("homeDialogDismiss", Int::class.javaObjectType).post(0)
    }
}
