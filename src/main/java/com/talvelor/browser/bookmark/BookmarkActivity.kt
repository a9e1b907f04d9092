/*
 * Shows the saved bookmarks in a list and lets the user edit, copy, share, open or delete them,
 * one at a time or in a multi-select edit mode. Loading, editing and deleting run as tasks on a
 * thread pool together with the view model. Their results come back through the view model's live
 * data, which initEvent routes to the companion helpers that refresh the adapter, the header and
 * the empty view. The selection is held in two places, each row's selected flag and the view
 * model's bookmarks list; toggleItemSelection and the select-all button keep these in step, and
 * setEditMode clears both.
 */
package com.talvelor.browser.bookmark

import app.analytics2.LockReporter
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.download.activity.BaseDownloadViewModelActivity
import app.bookmark2.BookmarkDeleteTask
import app.bookmark2.BookmarkInsertTask
import app.bookmark2.Event
import app.lock.callbacks.ActivityCallbacks
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.browser.bookmark.adapter.BookmarkRvAdapter
import com.talvelor.browser.bookmark.dialog.BookmarkDialog
import com.talvelor.browser.bookmark.vm.BookmarkViewModel
import com.talvelor.browser.databinding.BrowserActivityBookmarkBinding
import app.core.CallbackDispatcher
import model.ListAdapter
import app.bookmark.BookmarkEditCallback
import app.bookmark.BookmarkResultCallback
import app.bookmark.BookmarkStartTask
import listeners.DebounceClickListener
import tasks.BookmarkDeleteAllTask
import tasks.BookmarkLoadTask
import app.util6.ThreadUtils
import app.toast.ToastUtils
import app.ui.listener.RefreshRateUpdater
import app.download6.DownloadUtils

class BookmarkActivity : BaseDownloadViewModelActivity<BrowserActivityBookmarkBinding, BookmarkViewModel>() {
    @JvmField var adapter: BookmarkRvAdapter? = null
    /**
     * Mirrors the adapter's own edit mode; onKeyDown reads it to decide whether Back leaves edit
     * mode or goes to the default handling.
     */
    @JvmField var editMode = false
    @JvmField var restored = false
    /**
     * Defaults to true when there is no intent or no extra, so needLockBySelf asks for a lock only
     * when the caller passed from_third as false.
     */
    @JvmField var fromThird = true

    override fun initCreate(savedInstanceState: Bundle?) {
        restored = savedInstanceState != null
        val intent = intent
        fromThird = if (intent != null) intent.getBooleanExtra("from_third", true) else true
        super.mViewBinding.bookmarkList.layoutManager = LinearLayoutManager(this)
        adapter = BookmarkRvAdapter(
            this,
            ActivityCallbacks(this),
            CallbackDispatcher(this),
            RefreshRateUpdater(this, 3)
        )
        super.mViewBinding.bookmarkList.adapter = adapter
        LockReporter.sendEvent("browser_bookmark", "bookmark_show")
    }

    override fun initData() {
        super.initData()
        val viewModel = mViewModel
        // Loading runs off the main thread; the loaded list reaches the screen through
        // bookmarksLiveData, not through a return value.
        ThreadUtils.executeOnPool(4, BookmarkLoadTask(2, this, viewModel))
        // Posting to the root view queues the start task on the main thread, so it runs after
        // initData returns.
        super.mViewBinding.rootView.post(BookmarkStartTask(this))
    }

    public override fun initEvent() {
        super.initEvent()
        // Each emission replaces the whole adapter list, and the empty view is shown only when the
        // list has no items.
        mViewModel.bookmarksLiveData.observe(this) { updateList(this, it) }
        // selectedCount brings the position of an edited bookmark, totalCount a deleted position
        // (or -1 for all selected).
        mViewModel.selectedCount.observe(this) { BookmarkEditCallback(this).invoke(it) }
        mViewModel.totalCount.observe(this) { onDeleteResult(this, it) }
        mViewModel.countState.observe(this) { applyHeaderState(this, it) }
    }

    public override fun initListener() {
        super.initListener();
        super.mViewBinding.addIcon.setOnClickListener(clickListener);
        super.mViewBinding.editIcon.setOnClickListener(clickListener);
        super.mViewBinding.backIcon.setOnClickListener(clickListener);
        super.mViewBinding.selectIcon.setOnClickListener(clickListener);
        super.mViewBinding.deleteIcon.setOnClickListener(clickListener);
    }

    fun setEditMode(value: Boolean) {
        editMode = value
        val adapter = adapter
        if (adapter != null && value != adapter.editMode) {
            adapter.editMode = value
            if (!value) {
                // Leaving edit mode clears every row's selected flag, so a later entry into edit
                // mode starts with nothing checked.
                val list = adapter.getBaseList()
                val iterator = list.iterator()

                while (iterator.hasNext()) {
                    val item = iterator.next() as ListAdapter
                    item.selected = false
                }
            }

            // Every row is rebound because the mode change alters how every row is drawn, not just
            // the selected ones.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount())
        }

        // This runs on every exit from edit mode, even when the adapter was already out of it, so
        // the header, the select-all mark and the stored selection are always reset.
        if (!value) {
            updateBottomBar(0)
            super.mViewBinding.selectIcon.setSelected(false)
            mViewModel.replaceBookmarks(null, false)
        }

        if (value) {
            // In edit mode contentFrame becomes VISIBLE and footerLayout INVISIBLE; on exit the
            // two swap, and INVISIBLE keeps the hidden view's space in the layout.
            super.mViewBinding.contentFrame.setVisibility(0)
            super.mViewBinding.footerLayout.setVisibility(4)
        } else {
            super.mViewBinding.contentFrame.setVisibility(4)
            super.mViewBinding.footerLayout.setVisibility(0)
        }
    }

    private fun updateBottomBar(count: Int) {
        val vb = super.mViewBinding
        if (count > 0) {
            // The header is shown only while at least one bookmark is selected, and GONE
            // otherwise.
            vb.headerLayout.setVisibility(0)
        } else {
            vb.headerLayout.setVisibility(8)
        }
        // Edit is enabled only for exactly one selection, because the edit button always opens the
        // first selected bookmark.
        vb.editIcon.setEnabled(count == 1)
    }

    fun updateSelectAllState() {
        val bookmarks = mViewModel.bookmarks
        val selected: Int? = if (bookmarks != null) bookmarks.size else null
        val adapter = adapter
        val total: Int? = if (adapter != null) {
            val base = adapter.getBaseList()
            if (base != null) base.size else null
        } else {
            null
        }

        // The select-all mark is set when the counts match, for example 3 selected out of 3 rows;
        // if both counts are null they also compare equal.
        super.mViewBinding.selectIcon.setSelected((selected == total))
    }

    fun toggleItemSelection(item: ListAdapter?, position: Int) {
        val adapter = adapter
        if (adapter != null) {
            if (item != null) {
                // The flag is flipped before notifyItemChanged, so the row redraws in its new
                // state.
                item.selected = !item.selected
            }
            adapter.notifyItemChanged(position)
        }

        if (item != null) {
            val viewModel = mViewModel
            val base = adapter?.getBaseList()
            val totalSize = base?.size ?: 0

            // The selection list is created on first use, so the add and remove below always have
            // a list to work on.
            if (viewModel.bookmarks == null) {
                viewModel.bookmarks = ArrayList()
            }

            if (!item.selected) {
                viewModel.bookmarks?.remove(item)
            } else if (viewModel.bookmarks?.contains(item) == false) {
                viewModel.bookmarks?.add(item)
            }

            val count = viewModel.bookmarks?.size ?: 0
            // For example, 2 selected out of 5 rows gives "2/5". Through countState,
            // applyHeaderState shows this text and calls updateBottomBar(2), which shows the
            // header and disables edit.
            val countText = "$count/$totalSize"
            val eventResult = Event(count, countText)
            viewModel.countState.value = eventResult
        }
    }

    private fun showEditDialog(item: ListAdapter, position: Int) {
        // A negative position gets no dialog and no event.
        if (position < 0) return
        LockReporter.sendEvent("browser_bookmark", "bookmark_edit")
        val dialog = BookmarkDialog(this, Pair(item.title ?: "", item.url ?: ""), BookmarkResultCallback(position, item, this))
        dialog.show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Key code 4 is KEYCODE_BACK. The first Back press in edit mode is consumed and only
        // leaves edit mode; held repeats and presses outside edit mode fall through to the default
        // handling.
        if (keyCode == 4 && event.repeatCount == 0 && editMode) {
            setEditMode(false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun needLockBySelf(): Boolean {
        return !fromThird
    }

    companion object {
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun applyHeaderState(activity: BookmarkActivity, event: Event): Any {
            activity.mViewBinding.emptyTitle.setText(event.data)
            activity.updateBottomBar(event.value)
            return Unit
        }

        @JvmStatic
        fun updateList(activity: BookmarkActivity, list: List<ListAdapter>): Any {
            val adapter = activity.adapter
            adapter?.refreshAllData(list)
            activity.mViewBinding.emptyView.root.setVisibility(
                if (list.isEmpty()) 0 else 8
            )
            return Unit
        }

        @JvmStatic
        fun onItemAction(activity: BookmarkActivity, item: ListAdapter, position: Int, actionType: Int) {
            // Action codes 0 to 5 select edit, copy, share, open and close, send to a background
            // tab, and delete. Any other code does nothing.
            when (actionType) {
                0 -> activity.showEditDialog(item, position)
                1 -> {
                    DownloadUtils.copyToClipboard(activity.thisActivity(), item.url)
                    ToastUtils.showRes(2131821277)
                    LockReporter.sendEvent("browser_bookmark", "bookmark_copy")
                }

                2 -> {
                    DownloadUtils.shareText(activity, item.url, item.title)
                    LockReporter.sendEvent("browser_bookmark", "bookmark_share")
                }

                3 -> {
                    val result = Intent()
                    // The URL and open type go back to the caller as a RESULT_OK result, and the
                    // activity finishes.
                    result.putExtra("p_open_type", 34)
                    result.putExtra("p_open_url", item.url)
                    activity.setResult(-1, result)
                    activity.finish()
                    LockReporter.sendEvent("browser_bookmark", "bookmark_newtab")
                }

                4 -> {
                    // Sends the URL through the browser_open_background bus channel while this
                    // screen stays open.
                    LiveEventBus.get("browser_open_background", String::class.java).post(item.url)
                    LockReporter.sendEvent("browser_bookmark", "bookmark_bgtab")
                }

                5 -> {
                    val viewModel = activity.mViewModel
                    val context = activity.thisActivity()
                    ThreadUtils.executeOnPool(4, BookmarkDeleteTask(context, item, viewModel, position))
                    LockReporter.sendEvent("browser_bookmark", "bookmark_delete")
                }

                else -> {
                }
            }

        }

        @JvmStatic
        fun applyEdit(
            item: ListAdapter,
            activity: BookmarkActivity,
            position: Int,
            pair: Pair<String?, String?>
        ): Any {
            // A null title or URL is saved as an empty string. The item is changed in place before
            // the insert task persists it.
            item.title = pair.first ?: ""
            item.url = pair.second ?: ""
            val viewModel = activity.mViewModel
            ThreadUtils.executeOnPool(4, BookmarkInsertTask(activity, item, viewModel, position))
            return Unit
        }

        // A non-negative position removes that item; -1 removes all selected bookmarks.
        @JvmStatic
        fun onDeleteResult(activity: BookmarkActivity, integer: Int): Any {
            val adapter: BookmarkRvAdapter?
            if (integer >= 0 && integer < (activity.adapter?.getBaseList()?.size ?: 0)) {
                adapter = activity.adapter
                adapter?.deletedItem(integer)
            } else if (integer == -1) {
                adapter = activity.adapter
                if (adapter != null) {
                    val bookmarks = activity.mViewModel.bookmarks
                    val base = adapter.getBaseList()
                    if (bookmarks != null) {
                        // Selected items are removed from the adapter list by equality, then the
                        // whole list is rebound.
                        base.removeAll(bookmarks)
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            ToastUtils.showRes(2131820869)
            // This must come after the removal, because setEditMode(false) clears the view model's
            // selection that the -1 branch reads.
            activity.setEditMode(false)
            activity.mViewBinding.emptyView.root.setVisibility(
                if (activity.adapter?.getBaseList()?.isEmpty() != true) 8 else 0
            )
            LockReporter.sendEvent("browser_bookmark", "bookmark_delete_ok")
            return Unit
        }
    }

    override fun isStatusLightMode(): Boolean {
        return false
    }

    /**
     * Clicks pass through the debounce listener built with 200 before reaching mFilterClick, and
     * are then handled by view id.
     */
    val clickListener = object : DebounceClickListener(200) {
        override fun mFilterClick(v: View?) {
            if (v == null) return
            when (v.getId()) {
                2131296800 -> {
                    finish()
                }
                2131296809 -> {
                    setEditMode(false)
                }
                2131296825 -> {
                    val bookmarks = mViewModel.bookmarks
                    if (bookmarks != null) {
                        // Edit uses the first selected bookmark and its stored position, which
                        // also drives the position check in showEditDialog.
                        val item = bookmarks.get(0) as ListAdapter
                        this@BookmarkActivity.showEditDialog(item, item.position)
                    }
                }
                2131296819 -> {
                    val viewModel = mViewModel
                    val activity = thisActivity()
                    val bookmarks = viewModel.bookmarks
                    // The delete-all task starts only when something is selected, but the delete
                    // event is sent on every press.
                    if (bookmarks != null && bookmarks.size != 0) {
                        ThreadUtils.executeOnPool(4, BookmarkDeleteAllTask(1, activity, viewModel))
                    }
                    LockReporter.sendEvent("browser_bookmark", "bookmark_delete")
                }
                2131296793 -> {
                    // The button's selected state is flipped first. Every row is then set to match
                    // it, and the full row list is passed to replaceBookmarks with that state, so
                    // the stored selection becomes either everything or nothing.
                    v.setSelected(!v.isSelected())
                    val resource = v.isSelected()

                    adapter?.let { adp ->
                        adp.baseList.forEach { it.selected = resource }
                        adp.notifyItemRangeChanged(0, adp.itemCount)
                    }

                    adapter?.baseList?.let { mViewModel.replaceBookmarks(it, resource) }
                }
            }

        }
    }
}
