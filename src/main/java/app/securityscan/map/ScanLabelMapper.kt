/*
 * Turns a ScanAppItem into "package:1" when locked or "package:0" otherwise; any other input fails
 * the cast.
 */
package app.securityscan.map

import com.talvelor.applock.securityscan.vm.SecurityScanViewModel

class ScanLabelMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val res = value as SecurityScanViewModel.ScanAppItem
        return res.appInfo.packageName + ":" + if (res.isLocked) "1" else "0"
    }
}
