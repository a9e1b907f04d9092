package callbacks

import app.launcher.LauncherGuideHelper
import com.talvelor.applock.hideapp.guide.AldaZaActivity

/**
 * On Meizu the home-app choice is only seen when the guide dialog gets the focus back; kind 1
 * then runs the hide-apps guide's check of the home app.
 */
class MeizuLauncherCallback(private val activity: AldaZaActivity, private val kind: Int) : LauncherGuideHelper {
    override fun invoke() {
        if (kind == 1 && !activity.isFinishing) {
            activity.checkGuideState()
        }
    }
}
