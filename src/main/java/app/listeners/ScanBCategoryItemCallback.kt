
package app.listeners

import androidx.lifecycle.Observer
import app.listing.ScanState
import app.scan.observers.CategoryLockAllAction
import com.talvelor.applock.securityscan.SecurityScanBActivity
import com.talvelor.clean.removejunk.RemoveJunkActivity

/**
 * As an observer, hands each scan state of the junk scan screen to RemoveJunkActivity.handleScanState.
 * Kind 1 is the category header click of the security scan B screen: once overlay permission is granted,
 * every app of the tapped category is locked.
 */
class ScanBCategoryItemCallback(private val activity: Any, private val flag: Int) : Observer<ScanState> {
    override fun onChanged(value: ScanState) {
        RemoveJunkActivity.handleScanState(activity as RemoveJunkActivity, value)
    }

    fun invoke(position: Int) {
        val scan = activity as SecurityScanBActivity
        scan.lazyPresenter.requestOverlayPermission(CategoryLockAllAction(scan, position))
    }
}
