package clean.other.select

import android.view.View
import com.talvelor.clean.other.adapter.OtherFileDealRvAdapter

/**
 * A file tile's check: toggles the file; its day header is selected only while every file of the
 * day is. Redraws both and reports the change.
 */
class FileCheckClickListener(private val adapter: OtherFileDealRvAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val rows = adapter.baseList
        if (position !in rows.indices) return
        rows[position].isSelect = !rows[position].isSelect
        var header = position
        while (header >= 0 && rows[header].position != -1) header--
        if (header >= 0) {
            var end = header + 1
            var all = true
            while (end < rows.size && rows[end].position != -1) {
                all = all && rows[end].isSelect
                end++
            }
            rows[header].isSelect = all
            adapter.notifyItemChanged(header)
        }
        adapter.notifyItemChanged(position)
        adapter.selectListener?.invoke()
    }
}
