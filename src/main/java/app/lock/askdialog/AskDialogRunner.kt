/*
 * Runs one of two jobs chosen by kind. Kind 0 treats target as a ThemeAskDialog and loads a banner
 * ad for it. Any other kind resets the thread priority and runs target as a Runnable.
 */
package app.lock.askdialog

import android.app.Activity
import android.os.Process
import ads2.AdManager
import ads3.ThemeAskBannerAd
import adrequest.BannerAdRequest
import com.talvelor.applock.theme.dialog.ThemeAskDialog

class AskDialogRunner(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val dialog = target as ThemeAskDialog
                // The dialog's context must be an Activity, or this cast throws
                // ClassCastException.
                val activity = dialog.context as Activity
                // Create the shared banner controller on first use
                if (AdManager.bannerController == null) {
                    val safe = AdManager.ensureActivity(activity)
                    val adUnit = BannerAdRequest()
                    AdManager.bannerController = ThemeAskBannerAd(adUnit, safe)
                }
                // The listener is set on every run, so a controller kept from an earlier dialog
                // reports to the current one.
                AdManager.bannerController?.adListener = dialog
                AdManager.bannerController?.loadAd()
            }
            else -> {
                // Resetting first makes target run at default priority, whatever priority the
                // thread had before.
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT)
                (target as Runnable).run()
            }
        }
    }
}
