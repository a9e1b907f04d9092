package decoration

import android.view.View
import com.talvelor.applock.hideapp.help.HideAppHelpActivity

/** The help screen's back arrow (kind 0) leaves the screen as the back key does. */
class DecorationClickListener(private val activity: HideAppHelpActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            activity.onBackPressed()
        }
    }
}
