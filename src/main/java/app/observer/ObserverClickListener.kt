package app.observer

import android.view.View
import com.talvelor.applock.hideapp.help.HideAppHelpActivity

/** The help screen's main button (kind 1) goes on to the next screen of the hide-apps flow. */
class ObserverClickListener(private val activity: HideAppHelpActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) {
            activity.goToNextPage()
        }
    }
}
