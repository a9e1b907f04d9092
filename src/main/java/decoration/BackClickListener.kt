package decoration

import android.app.Activity
import android.view.View

/** Kinds 1 and 2: the back arrow closes the screen. */
class BackClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1 || kind == 2) activity.finish()
    }
}
