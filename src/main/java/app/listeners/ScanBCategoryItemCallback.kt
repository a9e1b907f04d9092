package app.listeners

import androidx.lifecycle.Observer
import app.listing.ScanState
import com.talvelor.clean.removejunk.RemoveJunkActivity

/** Hands each scan state of the junk scan screen to RemoveJunkActivity.handleScanState. */
class ScanBCategoryItemCallback(private val activity: RemoveJunkActivity, private val flag: Int) : Observer<ScanState> {
    override fun onChanged(value: ScanState) {
        RemoveJunkActivity.handleScanState(activity, value)
    }
}
