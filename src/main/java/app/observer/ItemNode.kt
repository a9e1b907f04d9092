package app.observer

import android.app.Activity
import android.view.View

/** The back arrow of a screen: closes it. */
class ItemNode(private val activity: Activity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.finish()
    }
}
