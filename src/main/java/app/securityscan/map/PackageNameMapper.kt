/*
 * Function object that returns a ScanAppItem's package name in mode 0. Any other mode casts the
 * value to Int, which throws for other types, and returns null.
 */
package app.securityscan.map

import com.talvelor.applock.securityscan.vm.SecurityScanViewModel

class PackageNameMapper(val mode: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val res = value as SecurityScanViewModel.ScanAppItem
                return res.appInfo.packageName
            }
            else -> {
                value as Int
                return null
            }
        }
    }
}
