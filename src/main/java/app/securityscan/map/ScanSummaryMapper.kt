package app.securityscan.map

import com.talvelor.applock.securityscan.vm.SecurityScanViewModel

class ScanSummaryMapper : (Any?) -> Any? {
    /**
     * value must be a ScanAppItem; descPoolIndex "x" and descPercent "y" give "x:y".
     */
    override fun invoke(value: Any?): Any? {
        val res = value as SecurityScanViewModel.ScanAppItem
        return "${res.descPoolIndex}:${res.descPercent}"
    }
}
