/*
 * Base screen for a vault file list. It holds the shared edit state (editMode, selectedLiveData,
 * dataList, adapter) and turns bottom-bar actions into dialogs and background tasks. Subclasses
 * supply the layout, data loading and the move, restore and unhide work through the abstract
 * methods. initCreate creates the PrivateFolderViewModel, and every use of viewModel goes through
 * safe calls, so calls made before it do nothing. The delete and move paths hand the selection to
 * the view model or an UnhideCallback, queue work with ThreadUtils and record an
 * OperateProgressDialog that needLockBySelf checks. initEvent hooks LiveEventBus channels to
 * observers tied to this screen's lifecycle.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import listeners.OnItemClickListener
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import app.analytics2.LockReporter
import app.callback.MultiTaskRunnable
import app.callback.PrivateFolderViewModel
import app.common.ui.CommonDialogs
import app.common.ui.ToastNoticeHolder
import app.listeners.ValueChangeHandler
import app.lock.callbacks2.DispatchTask
import app.lock.listeners.ProgressObserver
import app.locale.LocaleHelper
import app.media.ProgressEvent
import app.media2.MediaFileUtils
import app.toast.ToastUtils
import app.util.ProtoFactory
import app.util4.ResourceUtil
import app.util6.NavBarUtils
import app.util6.ThreadUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.bases.component.dialog.OperateProgressDialog
import com.talvelor.gallery.R
import com.talvelor.gallery.vault.adapter.VaultSubAdapter
import com.talvelor.gallery.vault.dialog.CreateAlbumDialog
import com.talvelor.gallery.vault.dialog.DeleteConfirmDialog
import com.talvelor.gallery.vault.dialog.SortByDialog
import com.talvelor.gallery.vault.dialog.UnHideDialog
import com.talvelor.gallery.view.BottomEditActionView
import gallery.bean.ImageBean
import kotlin.jvm.internal.Ref
import search.SearchObserver
import ui.popup.ListPopup
import ui.popup.ListPopupItem

abstract class BaseVaultFilesActivity<VB : ViewBinding> : BaseActivity<VB>(),
    BottomEditActionView.ActionListener {


    /**
     * Acts only when editMode is 1. clearEditState runs while editMode is still 1. The selection
     * is then replaced by a new empty set so observers of selectedLiveData are notified, and the
     * adapter gets setSelection(0, -1).
     */
    fun exitEditMode() {
        if (editMode != 1) {
            return
        }
        clearEditState()
        editMode = 0
        selectedLiveData.value = HashSet()
        adapter?.setSelection(0, -1)
    }


    /**
     * exitEditMode calls clearEditState before it resets editMode to 0, so implementations still
     * see edit mode as active.
     */
    abstract fun clearEditState()
    abstract fun getRootLayout(): FrameLayout
    abstract fun moveSelected(selectList: HashSet<ImageBean>)
    abstract fun restoreSelected(selectList: HashSet<ImageBean>)
    abstract fun unhideSelected(selectList: HashSet<ImageBean>)
    abstract fun getBottomEditView(): BottomEditActionView
    abstract fun updateFileList(list: List<ImageBean>)

    /**
     * Nullable, and every use in this class goes through ?. or let, so nothing fails before a
     * subclass assigns it.
     */
    var adapter: VaultSubAdapter? = null
    /**
     * Holds the last dialog shown by either delete choice. needLockBySelf returns false while this
     * dialog is showing.
     */
    var progressDialog: OperateProgressDialog? = null
    var createAlbumDialog: CreateAlbumDialog? = null
    var sortByDialog: SortByDialog? = null
    @JvmField var viewModel: PrivateFolderViewModel? = null

    var currentItem: ImageBean? = null

    /**
     * onMoveClicked sets this to true only for a one-item selection, and the "is_unhidden" message
     * passes it to unhider.showMessage.
     */
    var isSingleSelected: Boolean = false
    /**
     * When non-empty, the "is_unhidden" message shows this path in the ToastNoticeHolder instead
     * of a plain toast.
     */
    var pendingPath: String? = null
    /**
     * Created on the first unhidden message that has a path, then reused. onStop hides its
     * toastView.
     */
    var unhider: ToastNoticeHolder? = null


    /**
     * 1 means multi-select. exitEditMode and onBackPressed both test for exactly 1, and
     * exitEditMode sets it back to 0.
     */
    var editMode: Int = 0
    /**
     * initCreate overwrites this default with the stored "video_view_mode" value, which also falls
     * back to 4.
     */
    var viewMode: Int = 4
    var isFolder = false
    var isInitialized = false
    /** True while the screen is resumed: events that show UI (share, notices) act only then. */
    var hasSelection = false
    /**
     * SelectionChangeCallback uses this list's size as the total in the selection count.
     */
    val dataList = ArrayList<ImageBean>()
    /**
     * The selection is always replaced by a new set rather than changed in place, so observers see
     * each change.
     */
    val selectedLiveData = MutableLiveData<HashSet<ImageBean>>()
    abstract fun initViews()
    abstract fun loadData()

    override fun initCreate(savedInstanceState: Bundle?) {
        viewModel = PrivateFolderViewModel()
        viewMode = ProtoFactory.getInt("video_view_mode", 4)
        // The observer is tied to this activity's lifecycle. The !! makes a null result throw
        // instead of reaching onSearchChanged, which takes a non-null String.
        viewModel?.resultLiveData?.observe(this) { s -> onSearchChanged(s!!) }
    }


    abstract fun setTitleText(title: String)

    /**
     * Builds the popup as properties, then rename only when exactly one item is selected, then move,
     * in the order that ItemClickHandler acts on.
     */
    override fun onPinChanged(selectList: HashSet<ImageBean>, fromSelection: Boolean) {
        // With two selected items this is false, so the popup holds only properties and move_to.
        val canUnpin = selectList.size == 1

        val popupItems = ArrayList<ListPopupItem>()
        popupItems.add(ListPopupItem(R.string.properties))
        if (canUnpin) {
            popupItems.add(ListPopupItem(R.string.dialog_rename_title))
        }
        popupItems.add(ListPopupItem(R.string.move_to))
        val config = ListPopup()
        config.context = thisActivity()
        config.contentView = null
        config.items = popupItems

        config.focusable = false
        // The height is rows times px_144 plus px_48. For example, a single selection gives 3 ×
        // px_144 + px_48, and a multi-selection gives 2 × px_144 + px_48.
        config.height = popupItems.size * ResourceUtil.getDimensionPixelSize(R.dimen.px_144) + ResourceUtil.getDimensionPixelSize(R.dimen.px_48)
        // The click handler receives the same selectList and fromSelection this popup was built
        // for.
        config.itemClickListener = ItemClickHandler(this, selectList, fromSelection) as OnItemClickListener<ListPopupItem>
        config.selectMode = 1
        config.build()
        // RTL and LTR layouts anchor to the bottom edit view with different position arguments (3
        // vs 4) and mirrored horizontal offsets (+px_12 vs −px_12).
        if (LocaleHelper.isRtl()) {
            config.show(
                getBottomEditView(),
                1,
                3,
                ResourceUtil.getDimensionPixelSize(R.dimen.px_12),
                ResourceUtil.getDimensionPixelSize(R.dimen.px_12)
            )
        } else {
            config.show(
                getBottomEditView(),
                1,
                4,
                -ResourceUtil.getDimensionPixelSize(R.dimen.px_12),
                ResourceUtil.getDimensionPixelSize(R.dimen.px_12)
            )
        }
    }

    /**
     * A new dialog replaces any earlier createAlbumDialog on each call. Its result goes to
     * ValueChangeHandler(this, 2).
     */
    fun showCreateAlbumDialog(item: ImageBean?, defaultName: String?) {
        createAlbumDialog = CreateAlbumDialog(this) { ValueChangeHandler(this, 2).invoke(it) }
        createAlbumDialog!!.show()
        if (createAlbumDialog != null) {
            // When the item has an imageBean (a rename), the default name loses its extension
            // through MediaFileUtils.stripExtension. Otherwise defaultName is used as given.
            createAlbumDialog!!.setAlbumName(
                if (item?.imageBean != null) with(MediaFileUtils) { defaultName?.stripExtension() } else defaultName
            )
        }
        if (createAlbumDialog != null) {
            // The create title is used when item or its imageBean is null, and the rename title
            // otherwise.
            createAlbumDialog!!.setTitle(
                getString(
                    if (item?.imageBean == null) R.string.dialog_create_title
                    else R.string.dialog_rename_title
                )
            )
        }
    }

    /**
     * Unknown keys leave message empty, so no toast appears. The rename and pin branches also send
     * analytics events.
     */
    fun showMessageByType(messageType: String) {
        val message: String
        when (messageType) {
            "is_recycle" -> message = getString(R.string.vpn_success)
            "is_turn_off" -> message = getString(R.string.lock_sensitive_off)
            "is_turn_on" -> message = getString(R.string.ui_lock_sensitive_on)
            "is_delete" -> message = getString(R.string.vpn_disconnect)
            "is_rename" -> {
                message = getString(R.string.main_dialog_change)
                if (!isFolder) {
                    LockReporter.sendEvent("file_select", "file_rename_ok_toast")
                } else {
                    LockReporter.sendEvent("file_more", "folder_rename_click_ok")
                }
            }

            "is_unhidden" -> {
                // An empty pendingPath gives a plain toast and reportUnhideToast(true). Otherwise
                // the notice holder shows the path, reportUnhideToast(false) is sent and message
                // stays empty, so no toast follows.
                if (TextUtils.isEmpty(pendingPath)) {
                    message = getString(R.string.files_unhide_success)
                    LockReporter.reportUnhideToast(true)
                } else {
                    if (unhider == null) {
                        unhider = ToastNoticeHolder()
                        unhider!!.show(this, getRootLayout())
                    }
                    unhider!!.showMessage(pendingPath!!, isSingleSelected)
                    LockReporter.reportUnhideToast(false)
                    message = ""
                }
            }

            "is_topped" -> {
                message = getString(R.string.folder_pin)
                LockReporter.sendEvent("file_more", "pinfolder_click_ok")
            }

            "is_untopped" -> {
                message = getString(R.string.folder_unpin)
                LockReporter.sendEvent("file_more", "unpinfolder_click_ok")
            }

            else -> message = ""
        }
        // Skips the toast for every branch that set message to "".
        if (!message.isEmpty()) {
            ToastUtils.showText(message)
        }
    }

    /**
     * toTrash true goes to a common confirm dialog with SelectAllListener. false opens
     * DeleteConfirmDialog, whose two buttons start different tasks.
     */
    override fun onDeleteClicked(selectList: HashSet<ImageBean>, toTrash: Boolean) {
        if (toTrash) {
            CommonDialogs.showConfirmDialog(
                this,
                SelectAllListener(this, selectList)
            )
        } else {
            val deleteDialog = DeleteConfirmDialog(this)
            deleteDialog.listener = object : DeleteConfirmDialog.ConfirmListener {
                // The selection is handed to viewModel before DispatchTask(…, 1) is queued. A
                // progress dialog of type 2001 is then kept in progressDialog.
                override fun onConfirm() {
                    viewModel?.setSelection(selectList)
                    viewModel?.let { ThreadUtils.executeBackground(DispatchTask(it, 1)) }
                    val dialog = OperateProgressDialog(this@BaseVaultFilesActivity.thisActivity())
                    dialog.operationType = 2001
                    dialog.show()
                    progressDialog = dialog
                    LockReporter.sendEvent("file_select", "file_delete_delete")
                }

                // The cancel button also does work here: it sets the selection, queues
                // MultiTaskRunnable(…, 0) and shows a progress dialog of type 2002, logged as
                // "file_delete_trash".
                override fun onCancel() {
                    viewModel?.setSelection(selectList)
                    viewModel?.let { ThreadUtils.executeBackground(MultiTaskRunnable(it, 0)) }
                    val dialog = OperateProgressDialog(this@BaseVaultFilesActivity.thisActivity())
                    dialog.operationType = 2002
                    dialog.show()
                    progressDialog = dialog

                    LockReporter.sendEvent("file_select", "file_delete_trash")
                    // The block runs when the store is null or sp.a returns true for
                    // "first_delete_img". The sp != null guards inside keep the null case from
                    // calling sp.m.
                    val sp = ProtoFactory.getStore()
                    if (sp == null || sp.a(
                            "first_delete_img",
                            true
                        )
                    ) {
                        if (sp != null) {
                            sp.m(
                                "first_delete_img",
                                false
                            )
                        }
                        if (sp != null) {
                            sp.m("do_delete_img_anim", true)
                        }
                    }
                }
            }
            deleteDialog.show()
        }
        // Sent for both branches, right after the dialog opens and before any choice is made.
        LockReporter.sendEvent("file_select", "file_delete_click")
    }

    /**
     * toHide true shows a warning and returns before any dialog or event.
     */
    override fun onMoveClicked(selectList: HashSet<ImageBean>, toHide: Boolean, fromSelection: Boolean) {
        if (toHide) {
            ToastUtils.showWarningRes(R.string.lock_error_already_hidden)
            return
        }
        val albumName = Ref.ObjectRef<String?>()
        val fileName = Ref.ObjectRef<String?>()
        val mimeType = Ref.ObjectRef<String?>()
        // Reset on each call so a one-item flag from an earlier move cannot carry over.
        isSingleSelected = false
        // keep the album name only when every selected file shares it
        for (item in selectList) {
            // Example: parents "/a", "/a", "/b". albumName becomes "/a", stays "/a" for the second
            // item, and is cleared to null at the third, which ends the loop.
            if (!TextUtils.isEmpty(albumName.element)) {
                val imageBean = item.imageBean
                if (albumName.element != imageBean?.parentPath) {
                    albumName.element = null
                    break
                }
            }
            albumName.element = item.imageBean?.parentPath
        }

        // Only a one-item selection fills fileName (from originalPath) and mimeType (from
        // fileName). Otherwise both stay null.
        if (selectList.size == 1) {
            isSingleSelected = true
            val imageBean = selectList.first().imageBean
            fileName.element = imageBean?.originalPath
            val mediaFile = selectList.first().imageBean
            mimeType.element = mediaFile?.fileName
        }

        // The Ref holders are passed as objects, so UnhideCallback reads their element values when
        // it runs.
        val dialog = UnHideDialog(
            this, albumName.element, UnhideCallback(
                fromSelection, this, selectList, mimeType, fileName
                , albumName
            )
        )
        dialog.show()
        // The unhide-click event is sent only when the move did not come from the selection popup.
        if (!fromSelection) {
            LockReporter.sendEvent("file_select", "file_unhide_click")
        }
    }

    /**
     * Each subscription uses observe(this), so events reach this screen only through its
     * lifecycle-bound observers.
     */
    override fun initEvent() {
        super.initEvent()
        LiveEventBus.get("show_progress", ProgressEvent::class.java)
            .observe(this, ProgressObserver(this, 1) as Observer<ProgressEvent>)
        LiveEventBus.get("restore_file", String::class.java)
            .observe(this, (TextChangeObserver(this) as Observer<String>))
        LiveEventBus.get("refresh", String::class.java)
            .observe(this, (SearchObserver(this, 1) as Observer<String>))
        LiveEventBus.get("refresh_move_file", String::class.java)
            .observe(this, PathObserver(this))
        LiveEventBus.get("rotate_success", ImageBean::class.java)
            .observe(this, (SelectionChangeObserver(this) as Observer<ImageBean>))
    }

    /**
     * Returns false only while a progress dialog exists and is showing, e.g. during a delete
     * started from DeleteConfirmDialog.
     */
    override fun needLockBySelf(): Boolean {
        return progressDialog == null || !progressDialog!!.isShowing
    }


    /**
     * Empty by default. The resultLiveData observer set up in initCreate calls it with each
     * result.
     */
    open fun onSearchChanged(value: String) {
    }


    /**
     * In edit mode, Back only leaves edit mode. A second press then runs the default back
     * behaviour.
     */
    override fun onBackPressed() {
        if (editMode == 1) {
            this.exitEditMode()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Hides the unhide notice when the screen stops, so it does not remain after leaving.
     */
    override fun onStop() {
        super.onStop()
        if (unhider != null) {
            val toastView = unhider!!.toastView
            if (toastView != null) {
                toastView.hide()
            }
        }
    }

    /**
     * Reapplies the navigation bar style on every focus change, gained or lost.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        NavBarUtils.applyNavBarStyle(window, false)
    }
}
