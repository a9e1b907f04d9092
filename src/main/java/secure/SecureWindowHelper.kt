package secure

import android.app.Activity
import android.view.WindowManager

/** Keeps a screen out of screenshots and the recent-apps preview. */
object SecureWindowHelper {
    @JvmStatic
    fun applySecureFlag(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
