package app.clean.other

import android.view.View
import callbacks.CamouflageResultHandler
import com.talvelor.clean.other.OtherFileDealActivity

/** The answer of the "stop deleting?" dialog, handed to the screen. */
class OtherFileDealCallbacks(private val activity: OtherFileDealActivity) : CamouflageResultHandler {
    override fun onResult(view: View?, which: Int, confirmed: Boolean) {
        activity.onExitDialogResult(confirmed)
    }
}
