package clean.other.select

import android.view.View
import com.talvelor.clean.other.adapter.OtherFileDealRvAdapter

/**
 * A day header's check: selects or clears every file of that day (the rows up to the next
 * header), redraws them and reports the change.
 */
class DayCheckClickListener(private val adapter: OtherFileDealRvAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val rows = adapter.baseList
        if (position !in rows.indices) return
        val selected = !rows[position].isSelect
        var end = position + 1
        rows[position].isSelect = selected
        while (end < rows.size && rows[end].position != -1) {
            rows[end].isSelect = selected
            end++
        }
        adapter.notifyItemRangeChanged(position, end - position)
        adapter.selectListener?.invoke()
    }
}
