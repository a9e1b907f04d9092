package app.clean.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row of an item inside an expandable group; the adapter sets its group and item index on bind.
 */
abstract class BaseChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var groupIndex: Int = 0
    var childIndex: Int = 0
}
