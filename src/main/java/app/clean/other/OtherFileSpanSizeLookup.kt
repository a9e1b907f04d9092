package app.clean.other

import androidx.recyclerview.widget.GridLayoutManager
import com.talvelor.clean.other.OtherFileDealActivity

/** Day headers (position -1) take the whole row of the 3-column grid, files one cell. */
class OtherFileSpanSizeLookup(private val activity: OtherFileDealActivity) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val rows = activity.adapter.baseList
        return if (position in rows.indices && rows[position].position == -1) 3 else 1
    }
}
