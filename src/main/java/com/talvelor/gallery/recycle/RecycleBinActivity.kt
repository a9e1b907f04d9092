/*
 * Shows the recycle-bin grid and runs its select, restore, delete and search actions. A header row
 * sits at adapter position 0, and image rows come after it. The view model's selectedItems holds
 * every listed item, and its itemList holds the items the user has currently picked. Restore and
 * delete jobs run on a thread pool, and each opens an OperateProgressDialog stored in
 * progressDialog. The "show_progress" bus observer then updates that dialog, and when the job
 * finishes it dismisses the dialog and shows a toast chosen by the dialog's operationType.
 */
package com.talvelor.gallery.recycle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.download5.BackgroundAction
import app.analytics2.LockReporter
import gallery.bean.ImageBean
import callbacks.CamouflageResultHandler
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.bases.component.dialog.OperateProgressDialog
import com.talvelor.gallery.R
import com.talvelor.gallery.databinding.GalleryActivityRecycleBinBinding
import com.talvelor.gallery.databinding.GalleryItemRecycleBinBinding
import com.talvelor.gallery.databinding.GalleryItemRecycleBinHeadBinding
import com.talvelor.gallery.details.FileDetailsActivity
import com.talvelor.gallery.recycle.adapter.RecycleBinRvAdapter
import com.talvelor.gallery.recycle.vm.RecycleBinViewModel
import app.common.ui.CommonDialogs
import app.dragselect.DragSelectTouchListener as GridSelectTouchListener
import app.dragselect.SelectionDelegate
import listeners.DebounceClickListener
import app.locale.LocaleHelper
import app.media.ProgressEvent
import app.media.RefreshRunnable
import ui.popup.ListPopup
import ui.popup.ListPopupItem
import recyclebin.MoreMenuClickListener
import recyclebin.RecycleSpanSizeLookup
import recyclebin.SpaceItemDecoration
import recyclebin.TouchItemCallback
import app.util4.ResourceUtil
import tasks.filter.RecycleBinDeleteTask
import app.toast.ToastUtils
import trash.DeleteAllListener
import app.util6.StringUtils
import app.util6.ThreadUtils

/**
 * Item clicks, long clicks and select-badge clicks reach this activity through the public onItem*
 * methods, and the companion functions act on a passed-in instance.
 */
class RecycleBinActivity : ViewModelActivity<GalleryActivityRecycleBinBinding, RecycleBinViewModel>() {
    /**
     * Assigned in initCreate; every other method here reads it, so none may run before initCreate.
     */
    lateinit var adapter: RecycleBinRvAdapter
    /**
     * Holds the dialog of the most recent operation, which the progress observer reads; a new
     * operation replaces it without dismissing the old one.
     */
    var progressDialog: OperateProgressDialog? = null
    /**
     * Drag-selection listener attached in initCreate; onItemLongClick dereferences it with !!, so
     * it must be set first.
     */
    var touchHelper: GridSelectTouchListener? = null

    /**
     * One debounced listener serves all toolbar and bottom-bar buttons, branching on the clicked
     * view's id.
     */
    val clickListener: DebounceClickListener = object : DebounceClickListener() {
        override fun mFilterClick(v: View) {
            val id: Int = v.getId()
            // Runs RecycleBinDeleteTask on the current picks (itemList) with operation type 2003,
            // which the progress observer reports with a restore-success toast.
            if (id == mViewBinding.iconTwo.id) {
                val dialog: OperateProgressDialog = OperateProgressDialog(thisActivity())
                dialog.operationType = 2003
                dialog.show()
                progressDialog = dialog
                val recycle2: RecycleBinViewModel = mViewModel
                ThreadUtils.executeOnPool(
                    4, RecycleBinDeleteTask(recycle2, recycle2.itemList)
                )
                LockReporter.sendEvent("recyclebin_homepage", "trash_restore_click")
            } else if (id == mViewBinding.iconThree.id) {
                // When every listed item is picked, the delete-all dialog is shown; otherwise a
                // confirm dialog deletes only the picked items.
                if (mViewModel.itemList.size
                    == mViewModel.selectedItems.size
                ) {
                    // DeleteAllListener receives the activity so that it can call back into it.
                    CommonDialogs.showDeleteAllDialog(thisActivity(), DeleteAllListener(this@RecycleBinActivity))
                } else {
                    // The job starts only on a positive answer, and nothing happens when the
                    // dialog is cancelled.
                    CommonDialogs.showDeleteDialog(
                        thisActivity(), object : CamouflageResultHandler {
                            override fun onResult(view: View, which: Int, confirmed: Boolean) {
                                if (confirmed) {
                                    val dialog: OperateProgressDialog =
                                        OperateProgressDialog(thisActivity())
                                    dialog.operationType = 2007
                                    dialog.show()
                                    progressDialog = dialog
                                    val recycle: RecycleBinViewModel = mViewModel
                                    // Operation type 2007 is set on the dialog above, so
                                    // completion shows the delete-success toast.
                                    ThreadUtils.executeOnPool(
                                        4, BackgroundAction(recycle, recycle.itemList, 1)
                                    )
                                }
                            }
                        }
                    )
                }
                // This event is sent in both branches, whether or not the user goes on to confirm.
                LockReporter.sendEvent("recyclebin_homepage", "trash_delete_all_click")
            } else if (id == R.id.text_three) {
                val context: Context = thisActivity()
                val intent = Intent(context, RecycleSearchActivity::class.java)
                // NEW_TASK is needed only when starting from a non-Activity context; it is skipped
                // when thisActivity() returns an Activity.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                LockReporter.sendEvent("recyclebin_homepage", "trash_search_click")
            } else if (id == R.id.text_two) {
                showMoreMenu(this@RecycleBinActivity, v)
            } else if (id == R.id.back_button) {
                finish()
            } else if (id == mViewBinding.iconFour.id) {
                setSelectMode(false)
            }
        }
    }

    /**
     * The event is dispatched normally first, and only afterwards is any drag selection ended.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val ret: Boolean = super.dispatchTouchEvent(ev)
        val action: Int = ev.getActionMasked()
        // A drag selection is ended on finger-up or cancel wherever the gesture finishes, even
        // outside the RecyclerView, so it cannot stay active after the gesture.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            val helper: GridSelectTouchListener? = touchHelper
            if (helper != null && helper.selecting) {
                helper.reset()
            }
        }
        return ret
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        // Three columns; RecycleSpanSizeLookup decides how many of them each row takes.
        val gridLayoutManager = GridLayoutManager(this, 3)
        gridLayoutManager.setSpanSizeLookup(RecycleSpanSizeLookup())
        mViewBinding.recyclerView.setLayoutManager(gridLayoutManager)
        adapter = RecycleBinRvAdapter(this, null)
        // Type 1010 is the header row and type 0 an image row, which is why positions are offset
        // by one elsewhere.
        adapter.registerItemType(1010, GalleryItemRecycleBinHeadBinding::class.java)
        adapter.registerItemType(0, GalleryItemRecycleBinBinding::class.java)
        adapter.activity = this
        mViewBinding.recyclerView.setAdapter(adapter)
        val dimensionPixelSize: Int = ResourceUtil.getDimensionPixelSize(R.dimen.space_normal)
        val dimensionPixelSize2: Int = ResourceUtil.getDimensionPixelSize(R.dimen.space_small)
        mViewBinding.recyclerView.addItemDecoration(SpaceItemDecoration(dimensionPixelSize, dimensionPixelSize2))
        // TouchItemCallback wraps this activity, so selection changes made while dragging come
        // back through the activity.
        val selectionDelegate = SelectionDelegate(TouchItemCallback(this))
        val dragSelectTouchListener = GridSelectTouchListener()
        dragSelectTouchListener.listener = selectionDelegate
        touchHelper = dragSelectTouchListener
        mViewBinding.recyclerView.addOnItemTouchListener(dragSelectTouchListener)
        LockReporter.sendEvent("recyclebin_homepage", "trash_show")
    }

    /**
     * The loading dialog shown here is hidden by the deletedItemsLive observer in initEvent once a
     * list arrives.
     */
    override fun initData() {
        super.initData()
        showLoadingDialog()
        // The refresh runs on the pool, off the main thread; the "refresh" bus event re-runs the
        // same job.
        ThreadUtils.executeOnPool(4, RefreshRunnable(mViewModel, 3))
    }

    override fun initEvent() {
        super.initEvent();
        // Each new list replaces the whole screen state: select mode ends, the full list is copied
        // into selectedItems and the adapter is rebound.
        mViewModel.deletedItemsLive
            .observe(this, object : Observer<List<ImageBean>> {
                override fun onChanged(list: List<ImageBean>) {
                    hiddenLoadingDialog()
                    // Leaving select mode here clears the old picks before the list is replaced,
                    // so itemList never holds beans that are no longer listed.
                    if (adapter.selectMode) {
                        setSelectMode(false)
                    }
                    // On an empty list the two bottom action icons are hidden and an empty view is
                    // installed.
                    if (list.isEmpty()) {
                        mViewBinding.iconFour.setVisibility(View.GONE)
                        mViewBinding.iconThree.setVisibility(View.GONE)
                        adapter.setEmptyView(LayoutInflater.from(thisActivity()).inflate(R.layout.abc_activity_pemission_setting, null))
                    } else {
                        mViewBinding.iconFour.setVisibility(View.VISIBLE)
                        mViewBinding.iconThree.setVisibility(View.VISIBLE)
                    }
                    // The view model keeps every listed item for restore-all, select-all and details.
                    mViewModel.selectedItems = ArrayList(list)
                    // The adapter receives the original list, while the view model keeps its own
                    // ArrayList copy.
                    adapter.refreshAllData(list)
                }
            })
        // Any string posted on "refresh" triggers a reload; the string value is ignored.
        LiveEventBus.get("refresh", String::class.java)
            .observe(this, object : Observer<String> {
                override fun onChanged(str: String) {
                    ThreadUtils.executeOnPool(4, RefreshRunnable(mViewModel, 3))
                }
            })
        // Events are ignored unless a progress dialog exists and is showing.
        LiveEventBus.get("show_progress", ProgressEvent::class.java)
            .observe(this, object : Observer<ProgressEvent> {
                override fun onChanged(progressEvent: ProgressEvent) {
                    // The dialog is read again through !!, which assumes only the main thread
                    // changes it between these checks.
                    if (progressDialog != null && progressDialog!!.isShowing()) {
                        val i: Int = progressEvent.progress
                        val i2: Int = progressEvent.total
                        // Finishing is detected by progress reaching total, for example 3 of 3; 1
                        // of 3 just updates the bar, and a total of 0 dismisses at once.
                        if (i >= i2) {
                            progressDialog!!.dismiss()
                            val i3: Int = progressDialog!!.operationType
                            if (i3 == 2003) {
                                ToastUtils.showRes(R.string.gallery_restore_success)
                                LockReporter.sendEvent("recyclebin_homepage", "trash_restore_ok")
                            } else if (i3 == 2008) {
                                ToastUtils.showRes(R.string.gallery_restore_success)
                                LockReporter.sendEvent("recyclebin_homepage", "trash_more_restore_ok")
                            } else if (i3 == 2007) {
                                ToastUtils.showRes(R.string.gallery_delete_success)
                                LockReporter.sendEvent("recyclebin_homepage", "trash_delete_all_ok")
                            } else {
                                ToastUtils.showRes(R.string.gallery_delete_success)
                            }
                        } else {
                            progressDialog!!.updateProgress(i, i2)
                        }
                    }
                }
            })
        // The value from the details screen is a list index without the header, so it is shifted
        // by one to get an adapter position; for example index 0 becomes position 1.
        LiveEventBus.get("details_select_change", Int::class.javaObjectType)
            .observe(this, object : Observer<Int> {
                override fun onChanged(intValue: Int) {
                    if (adapter.selectMode) {
                        // the adapter's first item is the header
                        val i: Int = intValue + 1
                        val baseBindItems: List<ImageBean> = adapter.getBaseList()
                        // Out-of-range positions are ignored, so a stale index cannot throw.
                        if (i >= 0 && i < baseBindItems.size) {
                            val imageBean: ImageBean = baseBindItems.get(i)
                            // The bean's isSelect flag was already changed on the details screen,
                            // and this only brings itemList into line with it.
                            if (imageBean.isSelect) {
                                mViewModel.itemList.add(imageBean)
                            } else {
                                mViewModel.itemList.remove(imageBean)
                            }
                            adapter.notifyItemChanged(i, "update_select_ui")
                            updateSelectionUi()
                        }
                    }
                }
            })
    }

    /**
     * Refreshes the counter, the select-all icon and the bottom bar from the current picks.
     */
    fun updateSelectionUi() {
        // The counter reads picked/total, for example "2/5" with two of five items picked.
        mViewBinding.textOne.setText(
            StringUtils.concat(
                mViewModel.itemList.size, "/", mViewModel.selectedItems.size
            )
        )
        // The select-all icon is selected when the counts are equal, which also holds when both
        // are 0.
        mViewBinding.iconFive.setSelected(mViewModel.itemList.size == mViewModel.selectedItems.size)
        // The value 8 is View.GONE, so the bar is hidden while nothing is picked.
        mViewBinding.layoutOne.setVisibility(
            if (mViewModel.itemList.size
                <= 0
            ) 8
            else View.VISIBLE
        )
    }

    /**
     * Switches the title bar between normal and select layouts; leaving select mode also drops
     * every pick.
     */
    fun setSelectMode(selectMode: Boolean) {
        if (selectMode) {
            mViewBinding.layoutTwo.setVisibility(View.GONE)
            mViewBinding.layoutThree.setVisibility(View.VISIBLE)
            updateSelectionUi()
        } else {
            mViewBinding.layoutTwo.setVisibility(View.VISIBLE)
            mViewBinding.layoutThree.setVisibility(View.GONE)
            mViewBinding.layoutOne.setVisibility(View.GONE)
            // Only the picked beans are visited to clear their flags, since no other bean should
            // have isSelect set.
            val it: Iterator<ImageBean> = mViewModel.itemList.iterator()
            while (it.hasNext()) {
                val imageBean: ImageBean = it.next()
                imageBean.isSelect = false
            }
            mViewModel.itemList.clear()
        }
        adapter.selectMode = selectMode
        // The "update_select_ui" payload asks the adapter to redraw only the selection state of
        // every row instead of fully rebinding them.
        adapter.notifyItemRangeChanged(0, adapter.getBaseList().size, "update_select_ui")
    }

    /**
     * In select mode a tap toggles the pick; otherwise it opens details for the tapped item.
     */
    fun onItemClick(item: ImageBean, position: Int) {
        if (adapter.selectMode) {
            val z: Boolean = !item.isSelect
            item.isSelect = z
            if (z) {
                mViewModel.itemList.add(item)
            } else {
                mViewModel.itemList.remove(item)
            }
            adapter.notifyItemChanged(position, "update_select_ui")
            updateSelectionUi()
            return
        }
        // The details screen gets the full list and an index without the header, for example
        // position 4 becomes index 3.
        val arrayList: ArrayList<ImageBean> = mViewModel.selectedItems
        val arrayList2: List<ImageBean>? = null
        // The null argument means no pick list is shared with details in this path.
        FileDetailsActivity.start(
            this, arrayList, arrayList2, position - 1, 1052
        )
    }

    /**
     * A long press starts drag selection at this position and switches on select mode if it is
     * off; it always consumes the event.
     */
    fun onItemLongClick(item: ImageBean, position: Int): Boolean {
        touchHelper!!.startSelection(position)
        if (!adapter.selectMode) {
            setSelectMode(true)
        }
        return true
    }

    /**
     * Tapping the badge of an unpicked item opens details with the pick list attached, while
     * tapping a picked one removes the pick.
     */
    fun onItemSelectClick(item: ImageBean, position: Int) {
        if (!item.isSelect) {
            // Passing itemList lets the details screen change picks, which come back through the
            // "details_select_change" event.
            FileDetailsActivity.start(
                this,
                mViewModel.selectedItems,
                mViewModel.itemList,
                position - 1,
                1053
            )
            return
        }
        // Unpicking updates the bean, itemList and the row, in that order, before the counter is
        // refreshed.
        item.isSelect = false
        mViewModel.itemList.remove(item)
        adapter.notifyItemChanged(position, "update_select_ui")
        updateSelectionUi()
    }

    public override fun initListener() {
        super.initListener()
        mViewBinding.textTwo.setOnClickListener(clickListener)
        mViewBinding.textThree.setOnClickListener(clickListener)
        mViewBinding.iconTwo.setOnClickListener(clickListener)
        mViewBinding.iconOne.setOnClickListener(clickListener)
        // The select-all icon toggles between picking nothing and picking everything.
        mViewBinding.iconFive.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Equal sizes mean everything is already picked, so this branch clears all picks.
                if (mViewModel.itemList.size
                    == mViewModel.selectedItems.size
                ) {
                    val baseBindItems: List<ImageBean> = adapter.getBaseList()
                    val it: Iterator<ImageBean> = baseBindItems.iterator()
                    while (it.hasNext()) {
                        val imageBean: ImageBean = it.next()
                        imageBean.isSelect = false
                    }
                    mViewModel.itemList.clear()
                    LockReporter.sendEvent("recyclebin_homepage", "trash_allselect_" + "2")
                } else {
                    // Flags are set on every bean in the adapter's list, and itemList is then
                    // rebuilt from the full list.
                    val baseBindItems2: List<ImageBean> = adapter.getBaseList()
                    val it2: Iterator<ImageBean> = baseBindItems2.iterator()
                    while (it2.hasNext()) {
                        val imageBean2: ImageBean = it2.next()
                        imageBean2.isSelect = true
                    }
                    // Clearing first keeps itemList free of duplicates before the full list is
                    // added.
                    mViewModel.itemList.clear()
                    mViewModel.itemList.addAll(mViewModel.selectedItems)
                    LockReporter.sendEvent("recyclebin_homepage", "trash_allselect_" + "1")
                }
                updateSelectionUi()
                adapter.notifyItemRangeChanged(0, adapter.getBaseList().size, "update_select_ui")
            }
        })
        mViewBinding.iconFour.setOnClickListener(clickListener)
        mViewBinding.iconThree.setOnClickListener(clickListener)
    }
    /**
     * Back leaves select mode first, and only a second press closes the screen.
     */
    override fun onBackPressed() {
        if (adapter.selectMode) {
            setSelectMode(false)
        } else {
            super.onBackPressed()
        }
    }
    companion object {
        /**
         * Starts a BackgroundAction on the full list (selectedItems) when confirmed; type 2001
         * falls into the observer's default branch, which shows the delete-success toast.
         */
        @JvmStatic
        fun startRestoreAll(activity: RecycleBinActivity, confirmed: Boolean) {
            if (confirmed) {
                val dialog: OperateProgressDialog = OperateProgressDialog(activity.thisActivity())
                dialog.operationType = 2001
                dialog.show()
                activity.progressDialog = dialog
                val recycle: RecycleBinViewModel = activity.mViewModel
                ThreadUtils.executeOnPool(4, BackgroundAction(recycle, recycle.selectedItems, 1))
            }
        }

        /**
         * Positions follow the menu order built in showMoreMenu: 0 is select, 1 is restore all,
         * and anything else is delete all.
         */
        @JvmStatic
        fun onMoreMenuItem(activity: RecycleBinActivity, position: Int) {
            // Like the restore button, but on the full list with type 2008, which gets its own
            // analytics event when it finishes.
            if (position == 1) {
                val dialog: OperateProgressDialog = OperateProgressDialog(activity.thisActivity())
                dialog.operationType = 2008
                dialog.show()
                activity.progressDialog = dialog
                val recycle: RecycleBinViewModel = activity.mViewModel
                ThreadUtils.executeOnPool(4, RecycleBinDeleteTask(recycle, recycle.selectedItems))
                LockReporter.sendEvent("recyclebin_homepage", "trash_more_restore")
            } else if (position == 0) {
                activity.setSelectMode(true)
                LockReporter.sendEvent("recyclebin_homepage", "trash_more_select")
            } else {
                // Any position other than 0 or 1 opens the delete-all confirmation.
                CommonDialogs.showDeleteAllDialog(activity.thisActivity(), DeleteAllListener(activity))
            }
        }

        /**
         * Builds the overflow menu anchored to the tapped view and routes item clicks to
         * onMoreMenuItem through MoreMenuClickListener.
         */
        @JvmStatic
        fun showMoreMenu(activity: RecycleBinActivity, anchor: View) {
            LockReporter.sendEvent("recyclebin_homepage", "trash_more_click")
            val popup: ListPopup = ListPopup()
            val recycle: RecycleBinViewModel = activity.mViewModel
            // the menu items are created once and kept in the view model
            if (recycle.pendingItems == null) {
                recycle.pendingItems = ArrayList<ListPopupItem>()
                val listPopupItem: ListPopupItem = ListPopupItem(R.string.select)
                recycle.pendingItems.add(listPopupItem)
                recycle.pendingItems.add(ListPopupItem(R.string.recycle_restore_all))
                recycle.pendingItems.add(ListPopupItem(R.string.recycle_delete_all))
            }
            // The cached list from the view model is reused each time, so the items are created
            // only once per view model.
            popup.items = recycle.pendingItems
            popup.context = activity.thisActivity()
            popup.contentView = null
            popup.anchor = anchor
            popup.itemClickListener = MoreMenuClickListener(activity)
            popup.selectMode = 1
            popup.build()
            val dpx: Int = ResourceUtil.getDimensionPixelSize(R.dimen.menu_left_padding_common)
            val dimensionPixelSize: Int = ResourceUtil.getDimensionPixelSize(R.dimen.menu_padding_common)
            // In right-to-left layouts the popup is shown with different placement arguments and a
            // mirrored horizontal offset.
            if (LocaleHelper.isRtl()) {
                popup.show(anchor, 2, 3, -dpx, -dimensionPixelSize)
                return
            }
            popup.show(anchor, 2, 4, dpx, -dimensionPixelSize)
        }
    }
}
