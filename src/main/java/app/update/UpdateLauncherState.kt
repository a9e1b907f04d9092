/*
 * Mutable holder for an IntentSender launcher, a showing flag, a request code and a dialog; each
 * starts empty, false or 0.
 */
package app.update

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.talvelor.bases.global.upgrade.UpgradePlaceholder

class UpdateLauncherState {
    var launcher: ActivityResultLauncher<IntentSenderRequest>? = null
    var isShowing: Boolean = false
    var requestCode: Int = 0
    var dialog: UpgradePlaceholder? = null
}
