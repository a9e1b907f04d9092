package app.listeners

import android.view.View
import callbacks.CamouflageResultHandler
import com.talvelor.clean.removejunk.RemoveJunkActivity

/** The answer to "leave the junk scan?": a confirmation closes the screen. */
class ExitDialogClickListener(private val activity: RemoveJunkActivity) : CamouflageResultHandler {
    override fun onResult(view: View, which: Int, confirmed: Boolean) {
        if (confirmed) {
            activity.finish()
        }
    }
}
