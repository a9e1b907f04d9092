/*
 * Shows the open tabs as a grid panel and holds the state that a deferred, undoable single close
 * needs: the removed item, its former index and the neighbour given selection. TabDeleteListener
 * fills this state and queues delayed messages on the handler. The undo click clears it, and
 * dismissUndo commits it by reporting onTabRemoved. Outward events go through the optional
 * TabViewCallback. The grid switches between two and three columns as the orientation changes.
 */
package com.talvelor.browser.home.view

import android.content.Context
import android.content.res.Configuration
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.talvelor.browser.R
import com.talvelor.browser.databinding.BrowserViewTabListBinding
import com.talvelor.browser.home.adapter.TabListRvAdapter
import app.util4.ResourceUtil
import app.browser.TabListHandler
import app.browser.TabSpacingDecoration
import app.notification.model.TabItem

class TabListView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface TabViewCallback {
        fun onShow()
        fun onDismiss()
        fun onCreateTab()
        fun onTabClosed(position: Int)
        fun onTabRemoved(position: Int)
        fun onAllTabsClosed()
    }


    @JvmField
    val binding: BrowserViewTabListBinding =
        BrowserViewTabListBinding.inflate(LayoutInflater.from(context), this, true)

    val adapter: TabListRvAdapter
    @JvmField
    val handler: TabListHandler
    var tabViewCallback: TabViewCallback? = null
    var deletedItem: TabItem? = null
    var selectedItem: TabItem? = null
    /**
     * A value of -1 means no close is waiting. dismissUndo reports a removal only when this is
     * zero or more.
     */
    var deletedPosition: Int = -1
    var currentOrientation: Int = Configuration.ORIENTATION_PORTRAIT

    init {
        currentOrientation = Configuration.ORIENTATION_PORTRAIT
        // The adapter and click listener both keep a reference to this view. handler is assigned
        // last in init, so nothing may use it while init runs.
        adapter = TabListRvAdapter(context,TabDeleteListener(this))
        val clickListener = TabListClickListener(this, context)
        val spacing = ResourceUtil.getDimensionPixelSize(R.dimen.tab_item_spacing)
        val topSpacing = ResourceUtil.getDimensionPixelSize(R.dimen.tab_list_top_spacing)

        binding.tabRecyclerView.apply {
            this.adapter = this@TabListView.adapter
            // Starts with two columns because currentOrientation was just reset to portrait. The
            // updateOrientation call below then sets the real count from the current
            // configuration.
            layoutManager = GridLayoutManager(
                context,
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) 2 else 3
            )
            addItemDecoration(TabSpacingDecoration(this@TabListView, spacing, topSpacing))
        }
        updateOrientation(context.resources.configuration.orientation)
        binding.menuButton.setOnClickListener(clickListener)
        binding.addTabButton.setOnClickListener(clickListener)
        binding.closeAllButton.setOnClickListener(clickListener)
        binding.tabCountText.setOnClickListener(clickListener)
        handler = TabListHandler(this, Looper.getMainLooper())
    }

    companion object{
        const val DEFAULT_POSITION: Int = 0
    }


    /**
     * Portrait gets two columns and portrait padding. Any other value, undefined included, gets
     * three columns and landscape padding. The adapter receives the orientation as aspectMode, and
     * every card is rebound.
     */
    fun updateOrientation(newOrientation: Int) {
            this.currentOrientation = newOrientation
            when (newOrientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    binding.tabRecyclerView.setPadding(
                        ResourceUtil.getDimensionPixelSize(R.dimen.recycler_padding_horizontal_portrait),
                        ResourceUtil.getDimensionPixelSize(R.dimen.recycler_padding_top),
                        ResourceUtil.getDimensionPixelSize(R.dimen.recycler_padding_horizontal_portrait),
                        0
                    )
                    // takeIf skips a layout manager of any other type, which then keeps its own
                    // span count.
                    binding.tabRecyclerView.layoutManager?.takeIf { it is GridLayoutManager }
                        ?.let { (it as GridLayoutManager).spanCount = 2 }
                }

                else -> {
                    binding.tabRecyclerView.setPadding(
                        ResourceUtil.getDimensionPixelSize(R.dimen.recycler_padding_horizontal_landscape),
                        ResourceUtil.getDimensionPixelSize(R.dimen.recycler_padding_top),
                        ResourceUtil.getDimensionPixelSize(R.dimen.recycler_padding_horizontal_landscape),
                        0
                    )
                    binding.tabRecyclerView.layoutManager?.takeIf { it is GridLayoutManager }?.let {
                        (it as GridLayoutManager).spanCount = 3
                    }
                }
            }
            adapter.aspectMode = this.currentOrientation
            adapter.notifyDataSetChanged()
        }

    /** Empties the grid; a pending single close is dropped with it. */
    fun closeAllTabs() {
        // Unlike dismissUndo, cancelling message 16 here reports no onTabRemoved, so the caller
        // accounts for every tab itself.
        handler.removeMessages(16)
        handler.removeMessages(17)
        binding.tabContainer.visibility = View.INVISIBLE
        deletedItem = null
        selectedItem = null
        deletedPosition = -1
        adapter.baseList.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * Commits rather than reverts. A pending delete is reported through onTabRemoved right away
     * and the undo state is cleared, then a pending hide of the bar is done now. With nothing
     * queued it changes nothing, so any exit path can call it first.
     */
    fun dismissUndo() {
        // 16：延迟删除消息，17：隐藏撤销栏消息
        if (handler.hasMessages(16)) {
            handler.removeMessages(16)
            // With deletedPosition at -1, message 16 is still removed but no removal is reported.
            if (deletedPosition >= 0) {
                tabViewCallback?.onTabRemoved(deletedPosition)
                selectedItem = null
                deletedItem = null
                deletedPosition = -1
            }
        }
        if (handler.hasMessages(17)) {
            handler.removeMessages(17)

            binding.tabContainer.visibility = View.INVISIBLE
        }
    }


}
