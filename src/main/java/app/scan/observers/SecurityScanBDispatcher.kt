/*
 * Acts as one of three unrelated callbacks, chosen by type. Activity is read as the scan-B
 * activity for type 0, as a list of strings for type 1, and as the forwarding target for any other
 * type. Mismatched casts throw ClassCastException.
 */
package app.scan.observers

import android.database.sqlite.SQLiteDatabase
import android.widget.TextView
import com.inmobi.media.a2_2
import com.inmobi.media.c6_2
import com.talvelor.applock.securityscan.SecurityScanBActivity
import com.talvelor.applock.securityscan.vm.SecurityScanBViewModel
import db.RowMapper
import app.junk.QuotedStringMapper
import org.jetbrains.anko.db.parseList
import org.jetbrains.anko.db.select

// Three callbacks in one class, picked by `type`.
class SecurityScanBDispatcher(
    private val activity: Any,
    private val type: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                // Result delivered, finish loading or apply to views
                val result = p1 as SecurityScanBViewModel.ScanBResult
                val ctx = activity as SecurityScanBActivity
                val loadView = ctx.scanView
                // With a scan view present, isScanRunning is set and the result reaches
                // finishLoading only when isTaskCancelled is true. Without a scan view the result
                // is applied directly.
                if (loadView != null) {
                    ctx.isScanRunning = true
                    if (ctx.isTaskCancelled) {
                        val tv = loadView.findViewById<TextView>(2131297755)
                        ctx.finishLoading(result, tv)
                    }
                } else {
                    ctx.applyScanResult(result)
                }
                Unit
            }
            1 -> {
                // Query table "c" for rows whose b column is in the given list
                val db = p1 as SQLiteDatabase
                val qb = db.select("c")
                // Each string goes through QuotedStringMapper and the results are joined with
                // commas into the text of an IN clause. The rows parsed by RowMapper become the
                // callback's return value.
                val inList = (activity as ArrayList<String>).joinToString(",", transform = QuotedStringMapper())
                qb.whereArgs("b in (" + inList + ")")
                val mapper = RowMapper()
                qb.exec { parseList(mapper) }
            }
            else -> {
                // Forwards to the InMobi handler
                a2_2.a(activity as a2_2, p1 as c6_2)
            }
        }
    }
}
