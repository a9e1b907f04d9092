/*
 * On message 13, checks every 200 ms whether the app is the default launcher. Once it is, it
 * reports the guide event and shows the launcher tip, and the polling ends.
 */
package app.hide

import android.os.Handler
import android.os.Message

import app.analytics2.LockReporter
import app.intruder.alert.LauncherHelper

import com.talvelor.applock.hideapp.guide.AldaZaActivity

class HideGuideHandler(private val activity: AldaZaActivity) :
    Handler.Callback {

    override fun handleMessage(message: Message): Boolean {
        if (message.what == 13) {
            if (LauncherHelper.isDefaultLauncher(activity)) {
                LockReporter.sendEvent("guide_hide", "guide_hide_pms_ok")
                LauncherHelper.showLauncherTip()
            } else {
                // Poll again until the permission is granted.
                val handler = activity.handler
                // With no handler on the activity, the polling stops for good.
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(13, 200L)
                }
            }
        }
        // Every message is reported as handled, including ones other than 13.
        return true
    }
}
