/*
 * Shows a grid of recycle-bin images that can be searched, with a select mode from which the
 * chosen items are deleted or restored. On start a loading dialog appears and a view-model task
 * runs on a pool; its results come back through searchResultsLive, which hides the dialog and
 * refreshes the adapter. Each non-empty query starts a RecycleSearchTask, and clearing the field
 * shows searchHistory again. The view model's resultList holds the current selection and is shared
 * by the item handlers, the select-all toggle, the details-screen event and the delete and restore
 * tasks. Those tasks report through the "show_progress" event, which updates progressDialog until
 * progress reaches total and then closes the screen.
 */
package com.talvelor.gallery.recycle

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import gallery.bean.ImageBean
import callbacks.CamouflageResultHandler
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.bases.component.dialog.OperateProgressDialog
import com.talvelor.gallery.R
import com.talvelor.gallery.databinding.GalleryActivityRecycleSearchBinding
import com.talvelor.gallery.details.FileDetailsActivity
import com.talvelor.gallery.recycle.adapter.RecycleSearchRvAdapter
import com.talvelor.gallery.recycle.vm.RecycleSearchViewModel
import app.common.ui.CommonDialogs
import app.media.ProgressEvent
import grid.GridSpaceDecoration
import grid.GridSpanLookup
import app.hideapp.anim.MultiTaskRunnable as ModelActionRunnable
import listeners.DebounceClickListener
import app.util4.ResourceUtil
import tasks.filter.RecycleSearchDeleteTask as RecycleRestoreTask
import tasks.filter.RecycleSearchFilterTask as RecycleSearchTask
import app.toast.ToastUtils
import app.util6.KeyboardUtils
import app.util6.NavBarUtils
import app.util6.StringUtils
import app.util6.ThreadUtils
import workers.ListActionRunnable

/**
 * Recycle-bin search screen. In select mode, resultList in the view model mirrors every item
 * whose isSelect flag is set, so each toggle below updates both together.
 */
open class RecycleSearchActivity :
    ViewModelActivity<GalleryActivityRecycleSearchBinding?, RecycleSearchViewModel?>() {
    /**
     * Set in initCreate; every observer, listener and handler below reads it, so they rely on
     * initCreate having run first.
     */
    lateinit var adapter: RecycleSearchRvAdapter
    /**
     * Null until a delete or restore starts. The "show_progress" observer ignores events while it
     * is null or hidden, and reads its operationType to choose the closing toast.
     */
    var progressDialog: OperateProgressDialog? = null

    /**
     * initCreate pads the root, back button, result bar and list for the status and navigation
     * bars itself.
     */
    override fun fitImmersiveBySelf(): Boolean {
        return true
    }

    public override fun initCreate(savedInstanceState: Bundle?) {
        NavBarUtils.applyStatusBarPadding(mViewBinding!!.rootView)
        NavBarUtils.applyNavBarPadding(mViewBinding!!.backImage)
        NavBarUtils.applyNavBarPadding(mViewBinding!!.resultLayout)
        NavBarUtils.applyNavBarPadding(mViewBinding!!.resultList)
        adapter = RecycleSearchRvAdapter(this)
        adapter.activity = this
        mViewBinding!!.resultList.setAdapter(adapter)
        // Three columns, with GridSpanLookup supplying the span size of each position.
        val gridLayoutManager: GridLayoutManager = GridLayoutManager(this, 3)
        gridLayoutManager.setSpanSizeLookup(GridSpanLookup(this))
        mViewBinding!!.resultList.setLayoutManager(gridLayoutManager)
        val spaceSize: Int = ResourceUtil.getDimensionPixelSize(R.dimen.public_base_dimen_2)
        val marginTop: Int = ResourceUtil.getDimensionPixelSize(R.dimen.public_base_dimen_8)
        // The same two dimensions feed one decoration, which sets both the gap between cells and
        // the top margin.
        mViewBinding!!.resultList.addItemDecoration(GridSpaceDecoration(spaceSize, marginTop))

        // 进来弹开键盘
        mViewBinding!!.searchEditText.postDelayed(object : Runnable {
            override fun run() {
                // Posting through the edit text with a 200 ms delay runs this after initCreate has
                // returned, not during it.
                KeyboardUtils.showKeyboard(mViewBinding!!.searchEditText)
            }
        }, 200)
    }

    public override fun initData() {
        super.initData()
        showLoadingDialog()
        // The loading dialog stays up until the searchResultsLive observer hides it.
        ThreadUtils.executeOnPool(4, ModelActionRunnable(mViewModel!!, 1))
    }

    public override fun initEvent() {
        super.initEvent()
        mViewModel!!.searchResultsLive.observe(this, object : Observer<List<ImageBean>> {
            override fun onChanged(imageBeans: List<ImageBean>) {
                // With the field cleared, only the history list is shown; a search's result that
                // arrives after that is stale.
                if (TextUtils.isEmpty(mViewBinding!!.searchEditText.text) && imageBeans !== mViewModel!!.searchHistory) return
                hiddenLoadingDialog()
                // An empty list installs the gallery_include_empty layout as the adapter's empty
                // view before the data is swapped, so a query with no matches shows that layout.
                if (imageBeans.isEmpty()) {
                    adapter.setEmptyView(
                        LayoutInflater.from(thisActivity())
                            .inflate(R.layout.gallery_include_empty, null)
                    )
                }
                adapter.refreshAllData(imageBeans)
            }
        })
        // Clearing the text makes afterTextChanged show searchHistory at once; the reload below
        // then sends fresh results through searchResultsLive, the same way initData does.
        LiveEventBus.get("refresh", String::class.java).observe(this,
            object : Observer<String> {
                override fun onChanged(key: String) {
                    mViewBinding!!.searchEditText.setText("")
                    showLoadingDialog()
                    ThreadUtils.executeOnPool(4, ModelActionRunnable(mViewModel!!, 1))
                }
            })
        LiveEventBus.get("show_progress", ProgressEvent::class.java).observe(this,
            object : Observer<ProgressEvent> {
                override fun onChanged(progressEvent: ProgressEvent) {
                    // Progress events that arrive while no operation dialog is showing are
                    // dropped.
                    if (progressDialog != null && progressDialog!!.isShowing) {
                        val progress: Int = progressEvent.progress
                        val total: Int = progressEvent.total
                        // Once progress reaches total the operation counts as finished: with
                        // progress 5 and total 5 the dialog closes, and a total of 0 with progress
                        // 0 also finishes at once.
                        if (progress >= total) {
                            progressDialog!!.dismiss()
                            // 2003：恢复
                            if (progressDialog!!.operationType == 2003) {
                                ToastUtils.showRes(R.string.public_base_files_restored)
                            } else {
                                ToastUtils.showRes(R.string.public_base_files_deleted)
                            }
                            // The screen closes after either a delete or a restore, so the user
                            // never sees a list that still holds the handled items.
                            finish()
                        } else {
                            progressDialog!!.updateProgress(progress, total)
                        }
                    }
                }
            })

        // The details screen has already flipped item.isSelect, so this only syncs resultList
        // with the flag. A position outside the current list is dropped.
        LiveEventBus.get("details_select_change", Int::class.javaObjectType).observe(this,
            object : Observer<Int> {
                override fun onChanged(position: Int) {
                    val rvAdapter: RecycleSearchRvAdapter = adapter
                    // Outside select mode the event is ignored, because then no selection is being
                    // tracked.
                    if (rvAdapter.selectMode) {
                        val list: List<ImageBean> = rvAdapter.getBaseList()
                        if (position >= 0 && position < list.size) {
                            val item: ImageBean = list.get(position)
                            if (item.isSelect) {
                                mViewModel!!.resultList.add(item)
                            } else {
                                mViewModel!!.resultList.remove(item)
                            }
                            adapter.notifyItemChanged(position)
                            refreshSelectionState()
                        }
                    }
                }
            })
    }

    public override fun initListener() {
        super.initListener()
        mViewBinding!!.backImage.setOnClickListener(clickListener)
        mViewBinding!!.micImage.setOnClickListener(clickListener)
        mViewBinding!!.clearImage.setOnClickListener(clickListener)
        mViewBinding!!.cancelText.setOnClickListener(clickListener)
        mViewBinding!!.emptyText.setOnClickListener(clickListener)
        // Both buttons live inside resultLayout and are found by id, so clickListener tells them
        // apart by id, not by binding reference.
        mViewBinding!!.resultLayout.findViewById<View>(R.id.delete_tv).setOnClickListener(clickListener)
        mViewBinding!!.resultLayout.findViewById<View>(R.id.restore_tv).setOnClickListener(clickListener)
        mViewBinding!!.searchImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only the sizes are compared: with 3 of 3 items selected a tap clears everything,
                // and with 2 of 3 it selects all.
                if (mViewModel!!.resultList.size == adapter.getBaseList().size) { //全选状态，点击转全不选
                    for (item in adapter.getBaseList()) {
                        item.isSelect = false
                    }
                    mViewModel!!.resultList.clear()
                } else {
                    for (item in adapter.getBaseList()) {
                        item.isSelect = true
                    }
                    // Clearing before addAll keeps each item in resultList once, even if some were
                    // already selected.
                    mViewModel!!.resultList.clear()
                    mViewModel!!.resultList.addAll(adapter.getBaseList())
                }
                refreshSelectionState()
                // Every row is rebound so that all the check marks follow the flags just changed.
                adapter.notifyItemRangeChanged(0, adapter.getBaseList().size)
            }
        })

        mViewBinding!!.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val query: String = s.toString()
                if (TextUtils.isEmpty(query)) {
                    mViewBinding!!.clearImage.setVisibility(View.INVISIBLE)
                    // An empty query needs no task; the stored history list is shown directly, and
                    // that is the same list object the searchResultsLive guard lets through.
                    adapter.refreshAllData(mViewModel!!.searchHistory)
                } else {
                    mViewBinding!!.clearImage.setVisibility(View.VISIBLE)
                    // A new task starts on every text change, and its results come back through
                    // searchResultsLive. The single pool runs the tasks in order, so the last
                    // query's results arrive last.
                    ThreadUtils.executeOnPool(1, RecycleSearchTask(mViewModel!!, query))
                }
            }
        })
        mViewBinding!!.searchEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Search and Done only hide the keyboard, since searching already follows every
                // text change; returning true consumes the action, while other actions fall
                // through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideKeyboardFromView(mViewBinding!!.searchEditText)
                    return true
                }
                return false
            }
        })
    }

    val clickListener: DebounceClickListener =
        object : DebounceClickListener() {
            // Receives the clicks registered in initListener; bound views are matched by identity
            // and the result-bar buttons by id.
            override fun mFilterClick(v: View?) {
                if (v === mViewBinding!!.backImage) {
                    KeyboardUtils.hideKeyboard(thisActivity())
                    finish()
                } else if (v === mViewBinding!!.cancelText) {
                    setSelectMode(false)
                } else if (v === mViewBinding!!.clearImage) {
                    mViewBinding!!.searchEditText.setText("")
                } else if (v?.getId() == R.id.delete_tv) {
                    // Deleting asks for confirmation first, but restoring starts at once.
                    CommonDialogs.showConfirmDialog(
                        thisActivity(),
                        object : CamouflageResultHandler {
                            override fun onResult(v: View?, from: Int, ok: Boolean) {
                                if (ok) {
                                    // A new dialog is created for each operation, so the progress
                                    // observer always reads the operationType of the latest one.
                                    progressDialog = OperateProgressDialog(thisActivity())
                                    // 2001：删除
                                    progressDialog!!.operationType = 2001
                                    progressDialog!!.show()
                                    ThreadUtils.executeOnPool(
                                        4,
                                        ListActionRunnable(mViewModel!!, mViewModel!!.resultList, 1)
                                    )
                                }
                            }
                        })
                } else if (v?.getId() == R.id.restore_tv) {
                    progressDialog = OperateProgressDialog(thisActivity())
                    // 2003：恢复
                    progressDialog!!.operationType = 2003
                    progressDialog!!.show()
                    ThreadUtils.executeOnPool(4, RecycleRestoreTask(mViewModel!!, mViewModel!!.resultList))
                }
            }
        }


    /**
     * Switches the header between the search bar and the selection bar, and the list's top margin
     * to match, then rebinds every row with the new mode.
     */
    fun setSelectMode(isSelectMode: Boolean) {
        val navigationBarHeight: Int = NavBarUtils.getNavBarHeight(this)
        if (isSelectMode) {
            KeyboardUtils.hideKeyboard(thisActivity())
            mViewBinding!!.backImage.setVisibility(View.GONE)
            mViewBinding!!.searchContainer.setVisibility(View.GONE)
            mViewBinding!!.resultLayout.setVisibility(View.VISIBLE)
            mViewBinding!!.rootView.setBackgroundColor(Color.WHITE)
            (mViewBinding!!.resultList.getLayoutParams() as ConstraintLayout.LayoutParams)
                .topMargin =
                ResourceUtil.getDimensionPixelSize(R.dimen.public_base_dimen_56) + navigationBarHeight
            mViewBinding!!.resultList.setEnableRadius(false)
            // Called when entering, so after a long press the title already shows a count such as
            // "1/12".
            refreshSelectionState()
            setStatusBarLightMode(true)
        } else {
            mViewBinding!!.backImage.setVisibility(View.VISIBLE)
            mViewBinding!!.searchContainer.setVisibility(View.VISIBLE)
            mViewBinding!!.resultLayout.setVisibility(View.GONE)
            // Leaving does not call refreshSelectionState, so the selection bar has to be hidden
            // here directly.
            mViewBinding!!.historyLayout.setVisibility(View.GONE)
            mViewBinding!!.rootView.setBackgroundColor(ResourceUtil.getColorRes(R.color.public_base_c0C0C0C))
            (mViewBinding!!.resultList.getLayoutParams() as ConstraintLayout.LayoutParams)
                .topMargin =
                ResourceUtil.getDimensionPixelSize(R.dimen.public_base_dimen_92) + navigationBarHeight
            mViewBinding!!.resultList.setEnableRadius(true)
            // 清除选择状态
            for (item in mViewModel!!.resultList) {
                item.isSelect = false
            }
            mViewModel!!.resultList.clear()
            setStatusBarLightMode(false)
        }
        // The adapter's mode changes only after the views and selection are set, and the following
        // rebind draws every row in the new mode.
        adapter.selectMode = isSelectMode
        adapter.notifyItemRangeChanged(0, adapter.getBaseList().size)
    }


    /**
     * 处理图片点击
     */
    fun handleItemClick(item: ImageBean, position: Int) {
        // In select mode a tap toggles the item and keeps resultList in step with its flag: adding
        // on select, removing on deselect.
        if (adapter.selectMode) {
            val isSelected: Boolean = item.isSelect
            item.isSelect = !isSelected
            if (!isSelected) {
                mViewModel!!.resultList.add(item)
            } else {
                mViewModel!!.resultList.remove(item)
            }
            adapter.notifyItemChanged(position)
            refreshSelectionState()
        } else {
            // 查看图片
            KeyboardUtils.hideKeyboardFromView(mViewBinding!!.searchEditText)
            // Opens the details screen on the whole current list at the tapped position, passing
            // null where handleItemMoreClick passes resultList.
            FileDetailsActivity.start(
                thisActivity(),
                adapter.getBaseList(),
                null,
                position,
                1052
            )
        }
    }

    /**
     * 处理图片长按（进入选择模式）
     */
    fun handleItemLongClick(item: ImageBean, position: Int): Boolean {
        if (adapter.selectMode) {
            // Returning false leaves the long press unconsumed when a selection is already in
            // progress.
            return false
        }
        // The pressed item is selected before setSelectMode(true), so the first
        // refreshSelectionState already counts it.
        item.isSelect = true
        mViewModel!!.resultList.add(item)
        setSelectMode(true)
        return true
    }

    /**
     * 未选中时查看详情，已选中时取消选择
     */
    fun handleItemMoreClick(item: ImageBean, position: Int) {
        if (!item.isSelect) {
            // Passes the live resultList as well, and the "details_select_change" observer keeps
            // it in step afterwards.
            FileDetailsActivity.start(
                this,
                adapter.getBaseList(),
                mViewModel!!.resultList,
                position,
                1053
            )
        } else {
            item.isSelect = false
            mViewModel!!.resultList.remove(item)
            adapter.notifyItemChanged(position)
            refreshSelectionState()
        }
    }

    /**
     * 刷新选中数量和全选状态
     */
    fun refreshSelectionState() {
        // Shows the count as selected over total, e.g. "2/7".
        mViewBinding!!.titleText.setText(
            StringUtils.concat(
                mViewModel!!.resultList.size,
                "/",
                adapter.getBaseList().size
            )
        )
        // The select-all icon shows as selected when every item is picked; with an empty list 0
        // equals 0, so it shows as selected too.
        mViewBinding!!.searchImage.setSelected(mViewModel!!.resultList.size == adapter.getBaseList().size)
        // The layout is visible only while at least one item is selected.
        mViewBinding!!.historyLayout.setVisibility(if (mViewModel!!.resultList.size > 0) View.VISIBLE else View.GONE)
    }

    override fun isStatusLightMode(): Boolean {
        return false
    }

    override fun onBackPressed() {
        // Back first leaves select mode and clears the selection; only a second press closes the
        // screen.
        if (adapter.selectMode) {
            setSelectMode(false)
        } else {
            super.onBackPressed()
        }
    }

}
