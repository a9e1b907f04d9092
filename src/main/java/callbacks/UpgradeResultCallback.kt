package callbacks

import com.talvelor.applock.global.helper.DialogDisplayHelper
import com.talvelor.bases.global.upgrade.UpgradeDialog

/**
 * The home's update check (kind 0): an available update shows the update prompt; otherwise, and
 * once the prompt is closed, the home goes on with its other dialogs.
 */
class UpgradeResultCallback(val helper: DialogDisplayHelper, val kind: Int) : (Boolean, Int) -> Unit {
    override fun invoke(open: Boolean, versionCode: Int) {
        val activity = helper.activity ?: return
        helper.upgradeChecked = true
        if (open && !activity.isFinishing) {
            val dialog = UpgradeDialog(activity, versionCode) { info -> helper.upgradeChecker?.startUpdateFlow(activity, info) }
            dialog.dismissCallback = {
                helper.dialogState = 0
                helper.showHomeDialogs()
            }
            dialog.show()
            helper.dialogState = 1
        } else {
            helper.dialogState = 0
            helper.showHomeDialogs()
        }
    }
}
