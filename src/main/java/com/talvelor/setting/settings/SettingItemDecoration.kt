/*
 * Sets spacing for the settings grid: positions 0 and 1, the two tiles that share the first row,
 * get top and bottom padding plus a gap on the side facing each other, mirrored for RTL, while
 * every later row gets only a bottom gap.
 */
package com.talvelor.setting.settings

import app.util4.ResourceUtil
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvelor.setting.R

/**
 * 设置项目的间距装饰器
 * 用于控制RecyclerView中内部元素的间距
 */
class SettingItemDecoration(private val isRtl: Boolean) :
    RecyclerView.ItemDecoration() {
    /**
     * A view being removed reports NO_POSITION (-1) and takes the last branch; if 8dp is 24 px,
     * later rows get a 48 px bottom gap.
     */
    public override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 获取当前位置
        val position: Int = parent.getChildAdapterPosition(view)

        // 默认内边距
        val defaultPadding: Int = ResourceUtil.getDimensionPixelSize(2131100222)
        // 水平间距（用于网格布局中的项目之间）
        val horizontalSpacing: Int =
            ResourceUtil.getDimensionPixelSize(R.dimen.common_size_8dp)

        // 根据位置设置不同的间距
        if (position == 0) {
            // 第一个项目：上下内边距，靠内侧留出间距
            outRect.top = defaultPadding
            if (isRtl) {
                outRect.left = horizontalSpacing
            } else {
                outRect.right = horizontalSpacing
            }
            outRect.bottom = defaultPadding
        } else if (position == 1) {
            // 第二个项目：上下内边距，靠内侧留出间距
            outRect.top = defaultPadding
            if (isRtl) {
                outRect.right = horizontalSpacing
            } else {
                outRect.left = horizontalSpacing
            }
            outRect.bottom = defaultPadding
        } else {
            // 其他项目统一设置底部间距
            outRect.bottom = horizontalSpacing * 2
        }
    }
}
