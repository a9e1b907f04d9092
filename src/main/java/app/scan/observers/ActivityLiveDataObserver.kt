/*
 * Reacts to a LiveData value in one of two ways, fixed by the type given at construction. Type 0
 * ignores the value and asks the security scan screen to request a scan. Any other type reads the
 * value as an Int lock-type code and rewrites the summary of the lock-type row in the password
 * settings list.
 */
package app.scan.observers

import app.storage.model.SettingItem

import app.util4.ResourceUtil
import com.talvelor.applock.R

class ActivityLiveDataObserver(
    private val target: com.talvelor.bases.component.activitys.BaseActivity<*>, private val type: kotlin.Int
) : androidx.lifecycle.Observer<kotlin.Any?> {

    /**
     * The value arrives as Any? and is only interpreted in the non-zero branch, so type 0
     * observers work with any emitted value.
     */
    override fun onChanged(newPassword: kotlin.Any?) {

        when (type) {
            0 -> {
                com.talvelor.applock.securityscan.SecurityScanActivity.requestScan(target as com.talvelor.applock.securityscan.SecurityScanActivity)
            }

            else -> {
                // The value must be an Int here, or this cast throws ClassCastException before any
                // row is touched.
                newPassword as kotlin.Int
                (target as com.talvelor.setting.settings.SettingsPasswordActivity).let { activity ->
                    if (activity.lockProvider != null) {
                        activity.settingsAdapter?.let {
                            // Inside this lambda, type is the emitted lock-type code and shadows
                            // the constructor's type.
                            newPassword.let { type->
                                it.getBaseList().forEachIndexed { index, row ->
                                    val setItem = row as SettingItem
                                    if (setItem.titleRes == R.string.lock_type) {
                                        // 0 gives the password text, 1 the PIN format filled with
                                        // "4", and 2 the same format with "6"; any other code
                                        // leaves the summary as it was but still refreshes the
                                        // row.
                                        when (type) {
                                            0 -> setItem.summary = ResourceUtil.getStringRes(R.string.passwd)
                                            1 ->  setItem.summary = ResourceUtil.getFormattedString(
                                                R.string.pin_count_format,
                                                "4"
                                            )
                                            2 ->   setItem.summary = ResourceUtil.getFormattedString(
                                                R.string.pin_count_format,
                                                "6"
                                            )
                                        }
                                        // Only the matched row's position is rebound, not the
                                        // whole list.
                                        it.notifyItemChanged(index)
                                    }
                                }
                            }
                        }
                    }
                }
            }



        }

    }

}
