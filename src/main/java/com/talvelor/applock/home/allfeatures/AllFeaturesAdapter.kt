/*
 * Feeds a RecyclerView of feature modules split into two headed groups. updateModules rebuilds
 * items from two key lists and resets edit mode, and onCreateViewHolder and onBindViewHolder turn
 * each FeatureItem into a header, module or 1px spacer row. moveItem reorders items during drags,
 * and getSidebarKeys reads the current module order back out. The editMode flag is shared with
 * FeatureDragCallback, which reads it to allow dragging, while binding uses it to hide badges and
 * size labels and to drop click handling. DividerDecoration reserves a gap above every row and
 * paints group captions into the gaps above positions 0 and 4.
 */
package com.talvelor.applock.home.allfeatures

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.MainApplication
import com.talvelor.applock.R
import com.talvelor.applock.home.allfeatures.FeatureItem.DividerItem
import com.talvelor.applock.home.allfeatures.FeatureItem.HeaderItem
import com.talvelor.applock.home.allfeatures.FeatureItem.ModuleItem
import com.tencent.mmkv.MMKV
import config.CleanConfig
import app.color.FontHelper
import app.home.listeners.ItemClickListener
import app.locale.LocaleHelper
import app.adconfig.AdConfig
import app.util4.ResourceUtil
import app.util.ProtoFactory as KvStore

class AllFeaturesAdapter(
    activity: AllFeaturesActivity,
    val onItemClick: (FeatureItem.ModuleItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 当前显示的列表项
    val items:ArrayList<FeatureItem> = ArrayList()
    /**
     * Read by onBindViewHolder and by FeatureDragCallback.getMovementFlags, and set back to false
     * by updateModules. Changing it sends no notify call, so rows only reflect a new value once
     * they are rebound.
     */
    var editMode: Boolean=false
    var savedOrder: Any = emptyList<String>()
    override fun getItemCount(): Int = items.size

    // 0: 标题，1: 模块，2: 分隔占位
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is HeaderItem -> 0
        is ModuleItem -> 1
        is DividerItem -> 2
    }

    /**
     * 仅 remove_junk 模块在功能开启、且距上次点击已超过配置的小时数（或从未点击）时，
     * 返回虚拟清理大小文字；其余情况返回 null。
     */
    fun getFakeCleanSize(key: String): String? {
        if (key != "remove_junk") return null
        if (!CleanConfig.isFakeSizeEnabled()) return null
        val mmkv: MMKV? = KvStore.mmkv
        // When KvStore.mmkv is null the time counts as 0, which skips the interval check below and
        // treats the module as never clicked.
        val lastClickTime = if (mmkv == null) 0L else mmkv.d(0L, "home_clean_click_time")
        if (lastClickTime != 0L) {
            val intervalHours = AdConfig.getHomeCleanAnimShowTime()
            // The interval is converted from hours to milliseconds: 3 hours gives 3*60*60*1000 =
            // 10,800,000 ms. A click 2 hours ago therefore returns null, and one 4 hours ago falls
            // through to show the size.
            if (System.currentTimeMillis() - lastClickTime < intervalHours * 60 * 60 * 1000L) return null
        }
        // The stored number is returned as text without a unit, and onBindViewHolder appends the
        // MB unit string; 200 is the fallback argument passed to getInt.
        return KvStore.getInt("home_clean_last_fake_size", 200).toString()
    }

    /** 移动条目后，把分隔占位项放回第 3 位。 */
    fun moveItem(from: Int, to: Int) {
        items.add(to, items.removeAt(from))
        // The move is reported after the list change, and the divider correction below is reported
        // as a separate move, so RecyclerView animations stay in step with items.
        notifyItemMoved(from, to)
        // Dragging a module across the divider shifts it. For example, [H, A, B, D, C] with from=1
        // and to=4 becomes [H, B, D, C, A], leaving the divider at 2; it is moved back to give [H,
        // B, C, D, A] with notifyItemMoved(2, 3).
        val dividerIndex = items.indexOfFirst { it is DividerItem }
        // A list without any DividerItem, such as the one updateModules builds, yields -1 here and
        // skips the correction.
        if (dividerIndex >= 0 && dividerIndex != 3) {
            items.add(3, items.removeAt(dividerIndex))
            notifyItemMoved(dividerIndex, 3)
        }
    }

    /**
     * 返回当前列表中所有模块条目的 key 列表（按当前显示顺序）。
     */
    fun getSidebarKeys(): ArrayList<String> =
        items.filterIsInstance<ModuleItem>().mapTo(ArrayList()) { it.key }

    /**
     * 用新的模块 key 列表整体替换列表并刷新，同时退出编辑模式。
     * 未在 MODULE_DEFS 中定义的 key 会被跳过。
     *
     * @param sidebarModules 第一组模块 key 顺序。
     * @param bannerModules  第二组（其它功能）模块 key 列表。
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateModules(
        sidebarModules: List<String>,
        bannerModules: List<String>,
    ) {
        // Edit mode is cleared before the rebuild, so every row bound after notifyDataSetChanged
        // shows its badge, size label and click listener.
        editMode = false
        items.clear()
        items.add(HeaderItem(ResourceUtil.getStringRes(R.string.all_features_title)))
        var i=0
        while (i<sidebarModules.size){
            var key=sidebarModules[i]
            // Keys missing from MODULE_DEFS are skipped without error, so a group can have fewer
            // rows than keys; a duplicated key produces a duplicate row.
            val def = HomeModuleConfig.MODULE_DEFS[key]
            if (def != null) {
                items.add(
                    ModuleItem(
                        key,
                        getFakeCleanSize(key),
                        def.nameResId,
                        def.iconResId,
                        HomeModuleConfig.hasNewBadge(key)
                    )
                )
            }

            i++
        }
        // With sidebar [a, remove_junk] and banner [b], items become [header, a, remove_junk,
        // header, b], occupying positions 0 to 4.
        items.add(HeaderItem(ResourceUtil.getStringRes(R.string.all_features_other_features)))
        var j=0
        while (j<bannerModules.size){
            var key=bannerModules[j]
            val def = HomeModuleConfig.MODULE_DEFS[key]
            if (def != null) {
                items.add(
                    ModuleItem(
                        key,
                        getFakeCleanSize(key),
                        def.nameResId,
                        def.iconResId,
                        HomeModuleConfig.hasNewBadge(key)
                    )
                )
            }

            j++
        }
        // A full refresh is used because both the size and the content of the list may have
        // changed entirely.
        notifyDataSetChanged()
    }

    // ─────────────────────────────────────────────────────
    //  ViewHolder 绑定
    // ─────────────────────────────────────────────────────

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder casts depend on getItemViewType and onCreateViewHolder agreeing: type 0
        // always gets a HeaderViewHolder and type 1 a ModuleViewHolder.
        when (val item = items[position]) {
            is HeaderItem -> (holder as HeaderViewHolder).title.text = item.title

            is ModuleItem -> (holder as ModuleViewHolder).apply {
                val isEditMode = editMode
                icon.setImageResource(item.iconResId)

                // 名称始终可见；编辑模式下隐藏角标与大小标签，并禁用点击。
                val label = ResourceUtil.getStringRes(item.nameResId)
                name.text = label
                name.visibility = View.VISIBLE

                // Both branches set badge and sizeLabel visibility and the click listener, because
                // recycled holders may still carry state from a row bound in the other mode.
                if (isEditMode) {
                    badge.visibility = View.GONE
                    sizeLabel.visibility = View.GONE
                    // Clearing the listener means a tap during editing never opens a module.
                    itemView.setOnClickListener(null)
                } else {
                    if (item.isNew) {
                        badge.visibility = View.VISIBLE
                        badge.setImageResource(if (LocaleHelper.isRtl()) R.drawable.card_new_rtl else R.drawable.card_new)
                    } else {
                        badge.visibility = View.GONE
                    }

                    // 有虚拟清理大小时显示大小标签。
                    val fakeSize = item.cleanFakeSize
                    if (fakeSize != null) {
                        sizeLabel.visibility = View.VISIBLE
                        // For example, cleanFakeSize "200" is shown as 200 followed by the MB unit
                        // string.
                        sizeLabel.text = "$fakeSize${ResourceUtil.getStringRes(R.string.storage_size_unit_mb)}"
                        sizeLabel.setBackgroundResource(if (LocaleHelper.isRtl()) R.drawable.fake_size_bg_rtl else R.drawable.fake_size_bg)
                    } else {
                        sizeLabel.visibility = View.GONE
                    }

                    // A new ItemClickListener wrapping onItemClick and this item is set on each
                    // bind, so a recycled view never keeps the listener of its previous item.
                    itemView.setOnClickListener(ItemClickListener(onItemClick,item))
                }
            }

            is DividerItem -> Unit  // 不可见，无需绑定
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> HeaderViewHolder(inflater.inflate(R.layout.item_all_features_header, parent, false))
            // 程序化创建 1px 高的分隔占位 View
            2 -> SpacerViewHolder(View(parent.context).apply {
                // The spacer still receives DividerDecoration's top offset, like every other row.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            })
            else -> ModuleViewHolder(inflater.inflate(R.layout.item_all_features_module, parent, false))
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = itemView.findViewById(R.id.tv_header_title)
    }

    class ModuleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = itemView.findViewById(R.id.iv_module_icon)
        val name: TextView = itemView.findViewById(R.id.tv_module_name)
        val badge: ImageView = itemView.findViewById(R.id.iv_new_badge)
        val sizeLabel: TextView = itemView.findViewById(R.id.tv_clean_fake_size)
    }

    class SpacerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // ─────────────────────────────────────────────────────
    //  分组标题装饰（onDraw 绘制文字，不创建 View 节点）
    // ─────────────────────────────────────────────────────

    /**
     * 在每个条目上方留出间距，并在位置 0 和 4 的条目上方的间距内绘制分组标题文字。
     */
    class DividerDecoration : RecyclerView.ItemDecoration() {
        /**
         * The paint, caption strings and gap height are all read once, when the decoration is
         * constructed.
         */
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                textSize = ResourceUtil.getDimensionPixelSize(R.dimen.horizontal_text_size).toFloat()
                color = ResourceUtil.getColorRes(R.color.tips_text)

                typeface = FontHelper.getTypeface(R.font.app_font_medium, MainApplication.appContext)
            }
        val headerText = ResourceUtil.getStringRes(R.string.all_features_title)
        val footerText = ResourceUtil.getStringRes(R.string.all_features_other_features)
        // 条目上方的间距高度，与 getItemOffsets 中设置的 outRect.top 一致；标题文字在此间距内垂直居中。
        val dividerHeight = ResourceUtil.getDimensionPixelSize(R.dimen.horizontal_line_view_dp)
        fun drawLabel(
            c: Canvas,
            text: String,
            child: View,
            availableWidth: Int,
            leftMargin: Int,
        ) {
            // StaticLayout wraps the caption to availableWidth, so a long caption can span several
            // lines; its height is then used for centering.
            val layout = StaticLayout.Builder
                .obtain(text, 0, text.length, paint, availableWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, 1f)
                .setIncludePad(false)
                .build()
            val saved = c.save()
            try {
                // The text is centered vertically in the gap above the child. With child.top 200,
                // dividerHeight 48 and a layout 20 px tall, top is 152 and the text starts at 152
                // + (48 - 20) / 2 = 166; a layout taller than the gap gives a negative offset and
                // extends above it.
                val top = child.top - dividerHeight
                c.translate(
                    leftMargin.toFloat(),
                    (top + (dividerHeight - layout.height) / 2).toFloat()
                )
                layout.draw(c)
            } finally {
                // Restoring to the saved count undoes the translate even if drawing throws, so
                // later decorations and rows draw from the normal origin.
                c.restoreToCount(saved)
            }
        }

        /**
         * Every row, including headers and the spacer, gets dividerHeight of empty space above it,
         * and drawLabel paints into that space.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // 每个条目上方都留出 dividerHeight 的空间
            outRect.top = dividerHeight
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left = parent.paddingStart
            val right = parent.width - parent.paddingEnd
            // Nothing is drawn when the list has no width yet or its padding takes up all of it.
            if (right <= left) return

            val itemCount = parent.childCount
            var i = 0
            while (i < itemCount) {
                val child = parent.getChildAt(i)
                // Only attached children are visited, so a caption appears only while its row is
                // laid out, and children at NO_POSITION match neither branch. Positions 0 and 4
                // are fixed and do not depend on the item types found there.
                when (parent.getChildAdapterPosition(child)) {
                    0 -> drawLabel(c, headerText, child, right - left, parent.paddingStart)
                    4 -> drawLabel(c, footerText, child, right - left, parent.paddingStart)
                }
                i++
            }
        }
    }


}
