package drag

import androidx.constraintlayout.widget.ConstraintLayout
import app.dragselect.ItemBinder
import com.talvelor.gallery.recycle.adapter.RecycleBinRvAdapter
import gallery.bean.ImageBean

/** A long press or sideways drag on a recycle bin item starts a drag selection from it. */
class ItemDragCallback(private val adapter: RecycleBinRvAdapter) : ItemBinder<ImageBean> {
    override fun bind(root: ConstraintLayout, item: Any?, position: Int) {
        adapter.activity?.onItemLongClick(item as ImageBean, position)
    }
}
