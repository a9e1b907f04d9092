/*
 * Maps a value by a fixed mode. Mode 0 turns a ScanAppItem into its package name plus ":1" when
 * locked or ":0" otherwise, and any other mode passes the value, cast to Int, to f6_2.a.
 */
package app.securityscan.map

import com.inmobi.media.f6_2
import com.talvelor.applock.securityscan.vm.SecurityScanViewModel

class IndexedMapper(val mode: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val res = value as SecurityScanViewModel.ScanAppItem
                return res.appInfo.packageName + ":" + if (res.isLocked) "1" else "0"
            }
            else -> return f6_2.a(value as Int)
        }
    }
}
