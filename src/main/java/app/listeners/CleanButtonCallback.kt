package app.listeners

import androidx.lifecycle.Observer
import com.talvelor.clean.removejunk.RemoveJunkActivity

/** Keeps the junk scan screen's selected size, the size the clean button offers, and refreshes the button. */
class CleanButtonCallback(private val activity: RemoveJunkActivity, private val flag: Int) : Observer<Long> {
    override fun onChanged(value: Long) {
        activity.cleanedSize = value
        activity.updateCleanButton()
    }
}
