package dialoglisteners

import android.view.View
import app.intruder.alert.LauncherHelper
import callbacks.CamouflageResultHandler
import com.talvelor.applock.hideapp.main.HiddenAppsActivity

/**
 * The "hidden apps need this app as home" dialog: its positive button opens the home-app
 * settings so that the user can choose it.
 */
class UnHideListener(private val activity: HiddenAppsActivity) : CamouflageResultHandler {
    override fun onResult(view: View?, which: Int, confirmed: Boolean) {
        if (confirmed) {
            LauncherHelper.openHomeSettings(activity, false)
        }
    }
}
