package app.hideapp.anim

import com.talvelor.applock.hideapp.dialog.AldaZaDialog

/** Kind 0 starts the launcher guide dialog's entrance animation. */
class GuideStartRunnable(private val dialog: AldaZaDialog, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0 && dialog.isShowing) {
            dialog.playEntranceAnimation()
        }
    }
}
