/*
 * Drives drag-to-reorder for AllFeaturesAdapter through ItemTouchHelper. getMovementFlags allows
 * dragging only while adapter.editMode is true and the row is not the divider, and onMove passes
 * each step to adapter.moveItem. clearView resets the row and invokes dragListener once the
 * gesture ends, and onChildDraw paints a cached background behind the dragged module's icon.
 * Swiping is never enabled, so onSwiped stays empty.
 */
package com.talvelor.applock.home.allfeatures

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.SwitchSupplierX
import com.talvelor.applock.R
import drawable.DrawableLoader

/**
 * 所有模块的拖拽排序回调：仅在编辑模式下允许拖拽模块条目，
 * 拖拽期间在图标位置绘制背景，松手后恢复条目外观。
 *
 * 设计要点：
 * - [dragBackground] 懒加载拖拽背景 Drawable，只在第一次 onChildDraw 时创建。
 * - [getMovementFlags] 非编辑模式或分隔占位项不可拖拽。
 */
class FeatureDragCallback(
    private val adapter: AllFeaturesAdapter,
    private val dragListener: SwitchSupplierX,
) : ItemTouchHelper.Callback() {
    // 拖拽时绘制在图标位置的背景
    private var dragBackground: Drawable? = null

    // ─────────────────────────────────────────────────────
    //  方向标志
    // ─────────────────────────────────────────────────────

    /** 支持上下左右拖拽；非编辑模式或分隔线位置不允许拖拽。 */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // 非编辑模式完全禁止拖拽
        if (!adapter.editMode) return 0
        // A holder whose adapter position is unknown, such as one being removed, reports
        // NO_POSITION and cannot be dragged.
        val pos = viewHolder.adapterPosition
        if (pos == RecyclerView.NO_POSITION) return 0
        // 分隔线不可被选中触摸/拖拽
        if (pos >= 0 && pos < adapter.itemCount) {
            if (adapter.items[pos] is FeatureItem.DividerItem) return 0
        }
        // 侧边栏和 banner 中的模块均可拖拽；
        val KEY_START=(ItemTouchHelper.UP or ItemTouchHelper.DOWN
                or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
        // Swipe flags are 0, so ItemTouchHelper never starts a swipe; header rows stay draggable
        // because only DividerItem is excluded.
        return makeMovementFlags(KEY_START, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        // Returning true tells ItemTouchHelper the move took place, and moveItem has already sent
        // the matching notifyItemMoved calls.
        adapter.moveItem(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    // 未启用滑动，无需处理
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    // ─────────────────────────────────────────────────────
    //  拖拽放下
    // ─────────────────────────────────────────────────────

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Scale is forced back to 1 after the default clearView reset, so a recycled view does not
        // keep a changed size.
        viewHolder.itemView.scaleX = 1f
        viewHolder.itemView.scaleY = 1f
        // 恢复名称 TextView 可见
        if (viewHolder is AllFeaturesAdapter.ModuleViewHolder) {
            viewHolder.name.visibility = View.VISIBLE
        }
        // A drag has ended: the activity compares the order with its snapshot to enable Save.
        dragListener.invoke()
    }

    /** 拖拽期间在图标位置绘制拖拽背景，强化拖拽视觉辨识度。懒加载 Drawable 避免重复分配。 */
    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        // 拖拽激活时：绘制图标背景
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && isCurrentlyActive) {
            if (viewHolder is AllFeaturesAdapter.ModuleViewHolder) {
                // 仅绘制拖拽背景
                val itemView = viewHolder.itemView
                val icon = viewHolder.icon
                // The drawable is loaded on the first active drag and then reused for every later
                // drag of any row.
                if (dragBackground == null) dragBackground = DrawableLoader.getDrawable(itemView.context, R.drawable.bg_drag_icon)
                // For example, an itemView at left 0, top 300 with its icon at 24, 16 and sized
                // 48x48 gives bounds (24, 316, 72, 364); dX and dY are not added to these bounds.
                val left = itemView.left + icon.left
                val top = itemView.top + icon.top
                dragBackground?.setBounds(left, top, left + icon.width, top + icon.height)
                dragBackground?.draw(canvas)
            }
        }
        // super applies dX and dY to the dragged view, and this happens after the background has
        // been drawn.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

}
