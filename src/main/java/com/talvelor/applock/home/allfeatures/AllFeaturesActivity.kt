/*
 * Shows the home modules in a four-column grid and lets the user reorder them by dragging.
 * initCreate loads the visible module keys from HomeModuleConfig, splits the first three from the
 * rest, and may overlay a one-time guide. A tap on the root view calls enterSortMode, which
 * flattens the list, inserts a divider after the third module and attaches a drag helper.
 * exitSortMode either stores and broadcasts the new order or restores the order captured on entry,
 * then detaches the helper and decoration. sortMode and guideView decide what the back actions do
 * before the screen closes.
 */
package com.talvelor.applock.home.allfeatures

import app.util.ProtoFactory
import app.dispatch3.SwitchSupplierX
import com.talvelor.applock.home.allfeatures.FeatureItem as AllFeaturesItem
import listeners.DebounceClickListener
import app.util4.ResourceUtil
import app.toast.ToastUtils
import app.util6.NavBarUtils
import app.analytics2.LockReporter
import app.lock.listeners.HapticUtils
import com.talvelor.applock.databinding.LockActivityAllFeaturesBinding
import com.talvelor.bases.component.activitys.BaseActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class AllFeaturesActivity : BaseActivity<LockActivityAllFeaturesBinding>() {

    companion object {
        private const val KEY_NEED_SHOW_GUIDE = "need_show_reorder_guide"
        /**
         * Module cells take one span each, so four modules share a row, while every other item
         * type fills the whole row.
         */
        private const val SPAN_COUNT = 4
    }

    private lateinit var adapter: AllFeaturesAdapter
    private lateinit var layoutManager: GridLayoutManager
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * True only between enterSortMode and exitSortMode; while set, back cancels the reorder
     * instead of closing the screen.
     */
    private var sortMode = false
    private var guideView: View? = null
    /**
     * Kept so exitSortMode removes exactly the instance that enterSortMode added.
     */
    private var decoration: AllFeaturesAdapter.DividerDecoration? = null

    private var firstIntoHome = false

    override fun initCreate(savedInstanceState: Bundle?) {
        NavBarUtils.adjustView(mViewBinding.backIcon)
        firstIntoHome = intent?.getBooleanExtra("extra_first_into_home", false) ?: false
        mViewBinding.settingsIcon.text = "${ResourceUtil.getStringRes(2131821637)} \uD83D\uDC47"

        adapter = AllFeaturesAdapter(this) { module ->
            removeModule(module)
        }

        layoutManager = GridLayoutManager(this, SPAN_COUNT).apply {
            // Anything that is not a module takes the whole row
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // getOrNull keeps an out-of-range position from throwing and gives it the full row
                // width.
                override fun getSpanSize(position: Int): Int =
                    if (adapter.items.getOrNull(position) is AllFeaturesItem.ModuleItem) 1 else SPAN_COUNT
            }
        }

        mViewBinding.titleText.layoutManager = layoutManager
        mViewBinding.titleText.adapter = adapter

        val allModules = HomeModuleConfig.getModuleOrder()
        val modules = allModules.filter { key ->
            HomeModuleConfig.shouldShowModule(this, key)
        }
        // Example: visible keys a,b,c,d,e give a,b,c to the first group and d,e to the second;
        // with fewer than three keys the second group is empty.
        val featureKeys = modules.take(3)
        val secondaryKeys = modules.drop(3)
        adapter.updateModules(featureKeys, secondaryKeys)

        // 初始化打点：列表页下各模块展示事件
        // 如果 modules list 中包含 hide_apps， 打点 oncreate_click home_hide_show
        if (modules.contains("hide_apps")) {
            LockReporter.sendEvent("oncreate_click", "home_hide_show")
        }
        // 如果 modules list 中包含 notifications ， 打点 oncreate_click home_notify_show
        if (modules.contains("notifications")) {
            LockReporter.sendEvent("oncreate_click", "home_notify_show")
        }

        // If the store is null the default true is used and the write below is skipped, so the
        // guide shows on every launch.
        val isFirstShow = ProtoFactory.store?.decodeBool(KEY_NEED_SHOW_GUIDE, true) ?: true
        if (isFirstShow) {
            // The flag is cleared before the guide is shown, so it appears at most once even if
            // the user never dismisses it.
            ProtoFactory.store?.encode(KEY_NEED_SHOW_GUIDE, false)
            guideView = LayoutInflater.from(this)
                .inflate(2131493266, mViewBinding.subtitleText, false)
            val view = guideView
            if (view != null) {
                view.setOnClickListener { removeGuideView(view) }
                val finger = view.findViewById<View>(2131297874)
                val lp = finger.layoutParams as ViewGroup.MarginLayoutParams
                val marginPx = HapticUtils.scaledDimension(2131100183, 18.0f, 0.5f)
                // A negative bottom margin moves the finger view down by the scaled dimension,
                // past its parent's lower edge.
                lp.bottomMargin = -marginPx.toInt()
                finger.layoutParams = lp
                val okBtn = view.findViewById<View>(2131296860)
                NavBarUtils.adjustView(okBtn)
                okBtn.setOnClickListener { removeGuideView(view) }
                mViewBinding.subtitleText.addView(view)
            }
        }

        val needShowDrawerGuide =
            ProtoFactory.store?.decodeBool("need_show_all_features_guide", false) ?: false
        // This flag is only cleared here; no other code in this class reads it.
        if (needShowDrawerGuide) {
            ProtoFactory.store?.encode("need_show_all_features_guide", false)
        }


        LockReporter.sendEvent("features_home", "features_home_show")
    }

    /**
     * Used by both the guide's own tap and its button, so either way of dismissing resets
     * guideView.
     */
    fun removeGuideView(view: View) {
        mViewBinding.subtitleText.removeView(view)
        guideView = null
    }

    /**
     * The module stays in the list: only its isNew flag is cleared in place, and its name resource
     * id is then posted on remove_module_flag even when no matching key is found.
     */
    fun removeModule(module: AllFeaturesItem.ModuleItem) {
        val key = module.key
        val items = adapter.items
        val index = items.indexOfFirst { it is AllFeaturesItem.ModuleItem && it.key == key }
        if (index >= 0) {
            val item = items[index] as AllFeaturesItem.ModuleItem
            // Clear the module's flag if it is still shown
            if (item.isNew) {
                // The entry is replaced by a copy, and notifyItemChanged rebinds only that
                // position.
                items[index] = item.copy(isNew = false)
                adapter.notifyItemChanged(index)
            }
        }
        LiveEventBus.get<Any>("remove_module_flag").post(module.nameResId)
    }

    override fun initListener() {
        mViewBinding.backIcon.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                // In sort mode the back icon discards the dragged order rather than closing the
                // screen.
                if (sortMode) {
                    exitSortMode(save = false)
                } else {
                    finish()
                }
            }
        })

        mViewBinding.root.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                if (sortMode) return
                enterSortMode()
            }
        })

        // This view acts as the save action; updateSaveButton enables it only when the order
        // differs from the snapshot.
        mViewBinding.recyclerView.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                exitSortMode(save = true)
                ToastUtils.showRes(2131821725)
                LockReporter.sendEvent("features_home", "features_sort_save")
            }
        })
    }

    override fun isStatusLightMode(): Boolean = false

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The guide is dismissed first, then sort mode is cancelled, and only then does back fall
        // through to the default behaviour.
        if (guideView != null) {
            mViewBinding.subtitleText.removeView(guideView)
            guideView = null
            return
        }
        if (sortMode) {
            exitSortMode(save = false)
            return
        }
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    override fun fitImmersiveBySelf(): Boolean = true

    private fun enterSortMode() {
        sortMode = true
        val items = adapter.items
        val moduleItems = items.filterIsInstance<AllFeaturesItem.ModuleItem>()
        // This snapshot is the order restored on cancel and the baseline for detecting changes.
        adapter.savedOrder = moduleItems.map { it.key }
        adapter.editMode = true

        // Build new list with divider at row boundary (after 3 features)
        items.clear()
        moduleItems.forEachIndexed { index, item ->
            items.add(item)
            // The divider follows the third module (index 2); with fewer than three modules no
            // divider is added.
            if (index == 2) {
                items.add(AllFeaturesItem.DividerItem)
            }
        }
        // The whole list was replaced, so every row is rebound rather than single positions.
        adapter.notifyDataSetChanged()

        decoration = AllFeaturesAdapter.DividerDecoration()
        mViewBinding.titleText.addItemDecoration(decoration!!)

        mViewBinding.backIcon.setImageResource(2131362052)
        mViewBinding.root.visibility = View.GONE
        mViewBinding.settingsIcon.visibility = View.VISIBLE
        mViewBinding.recyclerView.visibility = View.VISIBLE

        updateSaveButton()

        // A new helper is built on each entry and detached on exit, so drags work only in sort
        // mode.
        itemTouchHelper = ItemTouchHelper(FeatureDragCallback(adapter, SwitchSupplierX(this, 1)))
        itemTouchHelper!!.attachToRecyclerView(mViewBinding.titleText)

        LockReporter.sendEvent("features_home", "features_sort_click")
    }

    fun exitSortMode(save: Boolean) {
        if (save) {
            val modules = adapter.getSidebarKeys()
            // Stored as comma-joined keys, for example "b,a,c,d".
            ProtoFactory.putString("home_module_shortcut_order", modules.joinToString(","))
            LiveEventBus.get<Any>("moduleOrderChanged").post(true)
        }

        sortMode = false
        decoration?.let { mViewBinding.titleText.removeItemDecoration(it) }
        decoration = null

        // On cancel the snapshot from enterSortMode is used, so the grid returns to its pre-sort
        // order.
        val modules = if (save) adapter.getSidebarKeys() else adapter.savedOrder as List<String>
        adapter.updateModules(
            modules.take(3),
            modules.drop(3)
        )

        mViewBinding.backIcon.setImageResource(2131362126)
        mViewBinding.root.visibility = View.VISIBLE
        mViewBinding.settingsIcon.visibility = View.GONE
        mViewBinding.recyclerView.visibility = View.GONE

        // Passing null detaches the helper's touch listeners from the grid.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = null
    }

    fun updateSaveButton() {
        val currentModules = adapter.items
            .filterIsInstance<AllFeaturesItem.ModuleItem>()
            .map { it.key }
        // List equality is order-sensitive: saved [a,b,c] against current [b,a,c] enables saving,
        // and dragging back to [a,b,c] disables it again.
        val isUnchanged = currentModules == adapter.savedOrder
        mViewBinding.recyclerView.isEnabled = !isUnchanged
        if (isUnchanged) {
            mViewBinding.recyclerView.setTextColor(ResourceUtil.getColorRes(2131165342))
        } else {
            // Opaque white text marks the enabled state.
            mViewBinding.recyclerView.setTextColor(0xFFFFFFFF.toInt())
        }
    }
}
