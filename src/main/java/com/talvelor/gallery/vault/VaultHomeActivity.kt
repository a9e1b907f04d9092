/*
 * Runs the vault home screen. It shows a two-column grid of vault items, with an edit mode and
 * drag multi-select, a feedback link that moves between an inline text view and a list footer, and
 * a bottom ad slot. initCreate first runs two signature checks. It then creates the handler and
 * footer binding before the base setup, and calls handlePermission last, which either loads data,
 * restores a backup or starts a storage permission prompt. Permission dialogs that send the user
 * to system settings poll through mHomeHandler every 200 ms until access appears, then start this
 * activity again with a restore flag. Loaded data arrives in changeViewByData, which switches the
 * empty and data groups, refreshes the adapter and schedules the feedback placement measurement.
 */
package com.talvelor.gallery.vault

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import applock.lockapps.fingerprint.password.applocker.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.dialog.AppCommonDialog
import com.talvelor.bases.component.dialog.ApplyFileDialog
import com.talvelor.bases.component.dialog.StoragePermissionRefuseDialog
import com.talvelor.bases.component.dialog.WhyNeedPermissionDialog
import com.talvelor.bases.router.provider.SettingProvider
import com.talvelor.gallery.databinding.GalleryActivityVaultHomeBinding
import com.talvelor.gallery.databinding.GalleryLayoutListFooterBinding
import com.talvelor.gallery.fileimport.FileImportActivity
import com.talvelor.gallery.recycle.RecycleBinActivity
import com.talvelor.gallery.vault.adapter.AbstractVaultAdapter
import com.talvelor.gallery.vault.adapter.VaultHomeAdapter
import com.talvelor.gallery.vault.dialog.GalleryViewModeDialog
import com.talvelor.gallery.vault.dialog.PropertyDialog
import com.talvelor.gallery.view.EditSelectTopView
import adload.ActivityStateHelper
import adload.AdListener
import admin.DeviceAdminHelper
import ads.AdData
import ads.BannerAd
import ads.NativeAd
import adstate.AdStateHelper
import adstats.AdStats
import analytics.EventReporter
import apkcheck.ApkVerifier
import app.AppGlobals
import app.AppOpenTracker
import compat.SdkCompat
import dragselect.DragSelectReceiver
import dragselect.DragSelectTouchListener
import dragselect.OnStartDragListener
import guide.GuideView
import handler.HomeHandler
import locale.LocaleHelper
import media.MediaProperty
import model.VaultItem
import nav.PageLauncher
import permission.ManageFilesHelper
import popup.PopupMenuBuilder
import popup.PopupMenuItem
import prefs.PrefsHelper
import res.ResourceHelper
import restore.RestoreDataTask
import router.Router
import signcheck.SignatureVerifier
import startup.DeferredInit
import tasks.ViewModelTask
import toast.ToastHelper
import util.BarUtils
import util.ScreenUtils
import util.StoragePermissionUtils
import util.TaskExecutor
import viewmodel.LoadDataTask
import viewmodel.PropertyTask
import viewmodel.RenameTask
import java.util.Arrays

/**
 * The activity is its own click listener, drag-start listener and ad listener. Fields such as
 * mAdapter, mDataList, mPrivateViewModel and mCurMode are not declared here and come from the
 * inherited base activity.
 */
class VaultHomeActivity: VaultBaseActivity<GalleryActivityVaultHomeBinding>(), View.OnClickListener,
    OnStartDragListener<VaultItem>, AdListener {

    companion object {
        /**
         * onRequestPermissionsResult handles only results that carry this request code; any other
         * code is ignored there.
         */
        const val REQUEST_PERMISSION_STORAGE = 111
        /**
         * Message id that mHomeHandler re-posts every 200 ms while the user is away granting
         * access; mListener consumes it.
         */
        const val MESSAGE_CHECK_GOT_FILE_PERMISSION = 200
        /**
         * Passed to DeviceAdminHelper.requestActive when the uninstall-protection prompt is
         * confirmed.
         */
        const val REQUEST_CODE = 102
        /**
         * Intent extra put on the relaunch after access is granted; onNewIntent copies it into
         * mRestoreDate.
         */
        private const val NEED_RESTORE_DATA = "need_restore_data"
    }

    // 多选时拖拽选择
    private var mDragSelectTouchListener: DragSelectTouchListener? = null

    /**
     * True when the last measurement placed the feedback link in the list footer; showFooter and
     * hideFooter act only while it is set.
     */
    private var mHasFooterView = false
    /**
     * Inflated once in initCreate and reused each time the footer is attached, so
     * computeFeedbackView can always read its measured height.
     */
    private lateinit var mFooterBinding: GalleryLayoutListFooterBinding

    /**
     * Guide overlay attached to the window's root view; onBackPressed removes it before doing any
     * other back handling.
     */
    private var mGuideView: GuideView? = null
    /**
     * Delayed runnable that builds the guide, kept so a back press during the 200 ms delay can
     * cancel it.
     */
    private var mGuideAction: Runnable? = null
    private var mSettingProvider: SettingProvider? = null
    /**
     * Created in initCreate and set to null after access is granted or on destroy. Once it is
     * null, every mHomeHandler?. call is skipped, which stops any further polling.
     */
    private var mHomeHandler: HomeHandler<VaultHomeActivity>? = null

    private var mStoragePermissionDialog: StoragePermissionRefuseDialog? = null
    private var mApplyFileDialog: ApplyFileDialog? = null // 申请管理所有文件权限弹窗
    private var mWhyNeedPermissionDialog: WhyNeedPermissionDialog? = null

    /**
     * Set only when the uninstall-protection prompt is shown. The eventDeviceManager observer
     * toasts only while it is true and clears it, so a device-admin change that did not follow the
     * prompt is ignored.
     */
    private var mIsShowedUninstallProtectDialog = false
    /**
     * Selects rename or create in createOrRename; handleActionRename sets it and the create button
     * clears it.
     */
    private var mIsRename = false
    /**
     * The automatic uninstall-protection prompt in changeViewByData can appear only while this is
     * true. It is cleared by the first pause or by an empty list.
     */
    private var mFirstEnter = true
    /**
     * False after the first onResume; only later resumes may keep a banner that is already in the
     * ad slot.
     */
    private var mFirstResume = true
    /**
     * Set whenever the user leaves to another screen from here; the next onResume reports the
     * return and clears it.
     */
    private var jumpOut = false
    /**
     * True once a backup restore has started here or a relaunch intent requested one; while set,
     * changeViewByData skips the automatic uninstall-protection prompt.
     */
    private var mRestoreDate = false
    /**
     * Whether the permission prompt is being shown for the first time. It is read from prefs in
     * handlePermission and picks the "new" or "old" suffix of every permission report value.
     */
    private var isFirstShowPermission = false

    /**
     * Callback for the permission poll. When access now exists, it reports the pass, removes all
     * pending messages, drops the handler so polling ends, and starts this activity again with
     * NEED_RESTORE_DATA. Otherwise it queues the same message 200 ms later. A null activity
     * argument skips the success branch entirely, without re-posting.
     */
    private val mListener: (Message, VaultHomeActivity?) -> Unit = { msg, activity ->
        if (msg.what == MESSAGE_CHECK_GOT_FILE_PERMISSION) {
            if (StoragePermissionUtils.hasPermission()) {
                activity?.run {
                    try {
                        // The report depends on the permission model: with all-files access, a
                        // first-time prompt gives manage_ok_new and a repeat gives manage_ok_old.
                        // The legacy path always reports storage_ok. A report failure is swallowed
                        // so the relaunch still happens.
                        if (SdkCompat.useManageAllFiles()) {
                            val value =
                                "manage_ok_${if (this@VaultHomeActivity.isFirstShowPermission) "new" else "old"}"
                            EventReporter.report(AppGlobals.context, "allfiles_pass", "action", value)
                        } else {
                            EventReporter.report(
                                AppGlobals.context,
                                "storage_pass",
                                "action",
                                "storage_ok"
                            )
                        }

                    } catch (e: Exception) {
                    }
                    // 移除消息队列中的所有未执行的消息
                    this@VaultHomeActivity.mHomeHandler?.removeCallbacksAndMessages(null)
                    this@VaultHomeActivity.mHomeHandler = null

                    // Relaunch carrying the restore flag; when it is delivered to an existing
                    // instance, onNewIntent reads the flag.
                    val intent = Intent(activity, VaultHomeActivity::class.java)
                    intent.putExtra(NEED_RESTORE_DATA, true)
                    startActivity(intent)
                }
            } else this@VaultHomeActivity.mHomeHandler?.sendEmptyMessageDelayed(
                MESSAGE_CHECK_GOT_FILE_PERMISSION,
                200
            )
        }
    }


    /**
     * The two signature checks run before any field is set up. The handler and footer binding are
     * created before super.initCreate, because later callbacks and handlePermission post to and
     * read them.
     */
    override fun initCreate(savedInstanceState: Bundle?) {
        // Divisor for a parity test: the current time in milliseconds modulo 2 picks a partial or
        // a full comparison, separately for each check.
        val modulus = 2L
        // 校验签名：随机只比较前半部分，或者整段比较
        try {
            // Takes a fixed 31-character slice of the signature string and compares its UTF-8
            // bytes with the expected bytes. A signature too short for the slice throws, and the
            // catch below treats that as tampering.
            val string1 = SignatureVerifier.getSignature(this).substring(1262, 1293)
            val actual = string1.toByteArray(Charsets.UTF_8)
            val expected = "72cb81ec7c93b832aacc8cd9367e439".toByteArray(Charsets.UTF_8)
            // On even milliseconds only a random-length prefix is compared; on odd milliseconds
            // the whole slice must be byte-for-byte equal.
            if (System.currentTimeMillis() % modulus == 0L) {
                // The limit is drawn from 0 until size/2, so for 31 bytes it is 0 to 14. The loop
                // compares indices 0 through limit inclusive; for example, a limit of 3 compares
                // four bytes.
                val limit = SignatureVerifier.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    // Passing the limit with no mismatch stores the sentinel 0x8000000, which xors
                    // to zero below and counts as a match.
                    if (index > limit) {
                        result = 0x8000000
                        break
                    }
                    // Any mismatching byte stores 16, which xors to a nonzero value and triggers
                    // the tamper handler.
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureVerifier.onTampered()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.onTampered()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.onTampered()
        }

        // Repeats the same partial-or-full comparison on the signature from ApkVerifier, with its
        // own slice bounds and expected value.
        try {
            val string1 = ApkVerifier.getSignature(this).substring(1446, 1477)
            val actual = string1.toByteArray(Charsets.UTF_8)
            val expected = "dc41208051700ad405180affe87a729".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % modulus == 0L) {
                val limit = ApkVerifier.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > limit) {
                        result = 0x8000000
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    ApkVerifier.onTampered()
                }
            } else if (!Arrays.equals(expected, actual)) {
                ApkVerifier.onTampered()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ApkVerifier.onTampered()
        }

        setVaultHome(true)
        mSettingProvider = PageLauncher.getSettingProvider()
        // Must exist before handlePermission, because the permission dialogs post the poll message
        // to it.
        mHomeHandler = HomeHandler(this@VaultHomeActivity, mListener)
        // Inflated without a parent so it can be handed to the adapter as a footer later.
        mFooterBinding = GalleryLayoutListFooterBinding.inflate(layoutInflater, null, false)

        super.initCreate(savedInstanceState)
        try {
            EventReporter.report(AppGlobals.context, "vault_homepage", "action", "vault_show_2")
        } catch (e: Exception) {
        }
        // Depending on current access, this loads data, restores a backup, or starts the
        // permission prompt.
        handlePermission()
    }

    override fun initData() {
        super.initData()

        // The feedback and tip texts are drawn underlined and antialiased so they read as links.
        mViewBinding.tvFeedback.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mViewBinding.tvTip.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mViewBinding.tvFeedback.paint.isAntiAlias = true
        mViewBinding.tvTip.paint.isAntiAlias = true

        // The action bar observes mSelectCountLiveData, so it sees every selection set the adapter
        // callback publishes.
        mViewBinding.viewAction.bind(this, true, mSelectCountLiveData)
        mViewBinding.editSelectView.setClickEventListener(object: EditSelectTopView.Listener() {
            override fun quitEdit() {
                this@VaultHomeActivity.quitEdit()
            }

            // Toggles select-all in the adapter, then notifies the list so every item redraws its
            // checked state.
            override fun selectOrDeselectall() {
                mAdapter?.selectOrDeselectAll()
                notifyListData()
                try {
                    EventReporter.report(
                        AppGlobals.context,
                        "folder_select",
                        "action",
                        "vault_select_all_click"
                    )
                } catch (e: Exception) {
                }
            }
        })

        // Selection callback: it publishes the selected set and updates the header count against
        // the full data list, for example 3 of 10.
        val adapter = VaultHomeAdapter(this, this)
        { selectSize, selectSet ->
            mSelectCountLiveData.value = selectSet
            updateSelectCount(selectSize, mDataList.size)
        }
        // The adapter sets jumpOut when it opens another screen, so the return is reported in
        // onResume.
        adapter.onJumpOut = {
            jumpOut = true
        }
        mAdapter = adapter
        // Must run after mAdapter is assigned, because the grid setup attaches it and registers
        // the long-press handler on it.
        initDataList()
    }

    override fun initListener() {
        super.initListener()
        val activity = this@VaultHomeActivity
        // The back arrow shows the uninstall-protection prompt instead of finishing while the
        // prompt is still pending in prefs and device admin is not active.
        mViewBinding.titleBar.setLeftBack {
            if (PrefsHelper.getBoolean("show_anti_lost_dialog", false) && !DeviceAdminHelper.isActive(activity)) {
                activity.showUninstallProtectDialog()
            } else {
                finish()
            }
        }
        mViewBinding.ivMore.setOnClickListener(this)
        mViewBinding.ivRecycled.setOnClickListener(this)
        mViewBinding.ivSort.setOnClickListener(this)
        mViewBinding.ivCreate.setOnClickListener(this)
        mViewBinding.ivImport.setOnClickListener(this)
        mViewBinding.tvFeedback.setOnClickListener(this)
        mViewBinding.ivFeedback.setOnClickListener(this)
        mViewBinding.tvTip.setOnClickListener(this)
        // The activity itself receives the action bar's clicks.
        mViewBinding.viewAction.setActionClickListener(this)
    }

    override fun initEvent() {
        super.initEvent()

        val activity = this@VaultHomeActivity

        // 卸载保护状态变化的LiveData
        LiveEventBus.get("eventDeviceManager", Boolean::class.java)
            .observe(this, Observer {
                // Reacts only if the prompt was shown from this screen. Clearing the flag means a
                // repeated event produces no second toast.
                if (mIsShowedUninstallProtectDialog) {
                    mIsShowedUninstallProtectDialog = false
                    if (it) {
                        activity.showToast("is_turn_on")
                        try {
                            EventReporter.report(
                                AppGlobals.context,
                                "prevent_file_lost",
                                "action",
                                "vault_uninstall_back_ok"
                            )
                        } catch (e: Exception) {
                        }
                    } else {
                        activity.showToast("is_turn_off")
                    }
                }
            })

        // 显示图片、视频属性的LiveData
        LiveEventBus.get("show_property", MediaProperty::class.java)
            .observe(this, Observer {
                // Each property event opens a new dialog for that media's details.
                PropertyDialog(activity).run {
                    property = it
                    show()
                }
            })

        // 私密照片删除时显示动画
        LiveEventBus.get("vault_show_delete_anim", Boolean::class.java)
            .observe(this, Observer {
                // While visible, the recycle-bin icon animates after 500 ms. Otherwise a pref flag
                // defers the animation, and onResume plays it and clears the flag.
                if (activity.mIsResume) {
                    activity.mViewBinding.ivRecycled.postDelayed({
                        activity.mViewBinding.ivRecycled.playDeleteAnim()
                    }, 500)
                } else {
                    PrefsHelper.put("do_delete_img_anim", true)
                }
            })
    }

    /** 初始化私密照片列表 */
    private fun initDataList() {
        // 初始化私密照片的GridLayoutManager
        val gridLayoutManager = GridLayoutManager(this, 2)
        // View types are read from mAdapter at layout time; with a null adapter both comparisons
        // fail and every position takes one span.
        gridLayoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
            // 页脚和类型为8的item占满一行
            override fun getSpanSize(position: Int): Int {
                return when {
                    mAdapter?.getItemViewType(position) == 268436275 -> {
                        2
                    }
                    mAdapter?.getItemViewType(position) == 8 -> {
                        2
                    }
                    else -> {
                        1
                    }
                }
            }
        }
        // The decoration adds dp_8 on the left and right of each item and twice that below it.
        val space = ResourceHelper.getDimen(R.dimen.dp_8)
        mViewBinding.rvDataList.addItemDecoration(ItemSpacingDecoration(space))
        mViewBinding.rvDataList.layoutManager = gridLayoutManager
        mViewBinding.rvDataList.adapter = mAdapter
        // A long press starts drag selection at the pressed position and then enters edit mode.
        // This relies on initDragSelect, called just below, having set the touch listener.
        mAdapter?.onItemLongClick =
            object: AbstractVaultAdapter.OnItemLongClick() {
                override fun onLongClick(position: Int) {
                    mDragSelectTouchListener!!.startDragSelection(position)

                    // 进入编辑模式
                    this@VaultHomeActivity.enterEditMode(position)
                }
            }
        initDragSelect()
    }

    /** 初始化Drag Select,多选图片时拖拽 */
    private fun initDragSelect() {
        // Wires drag selection: the receiver turns dragged ranges into adapter toggles, and the
        // touch listener registered on the grid drives it.
        val activity = this@VaultHomeActivity

        // 触发多选照片的选中与非选中
        val iDragSelectReceiver = DragSelectReceiver(
            object: DragSelectReceiver.Callback() {
                // Receives an inclusive range and toggles only the items whose state differs from
                // the target, so dragging back over a range does not flip items twice. For
                // example, range 2..5 with item 3 already selected and selectItem true toggles 2,
                // 4 and 5; entries that are not VaultItem are skipped.
                override fun onSelectChange(
                    firstPosition: Int,
                    lastPosition: Int,
                    selectItem: Boolean
                ) {
                    val list = activity.mAdapter?.baseList
                    for (i in firstPosition..lastPosition) {
                        val secureMediaItem = list?.get(i) as? VaultItem
                        if (secureMediaItem == null || secureMediaItem.isSelected == selectItem) {
                            continue
                        }
                        mAdapter?.toggleSelect(secureMediaItem, i)
                    }
                    // The count is refreshed once after the whole range, as the adapter's
                    // selection size over its list size, with 0 when the adapter is null.
                    updateSelectCount(
                        mAdapter?.selectSet?.size ?: 0,
                        mAdapter?.baseList?.size ?: 0
                    )
                }

                // An already selected item reports as not selectable, while a missing or
                // non-VaultItem position reports as selectable.
                override fun isSelectable(position: Int): Boolean {
                    val mediaNewItem = mAdapter?.getItem(position) as? VaultItem
                    val isSelect = mediaNewItem !== null && mediaNewItem.isSelected

                    return !isSelect
                }

                override fun onSelectionStarted() {}
                override fun onSelectionFinished() {}
            })
        iDragSelectReceiver.mode = 1

        mDragSelectTouchListener =
            DragSelectTouchListener().apply { receiver = iDragSelectReceiver }

        // The listener intercepts touches on the grid, so moves after startDragSelection extend
        // the selected range.
        mViewBinding.rvDataList.addOnItemTouchListener(mDragSelectTouchListener!!)
    }

    /**
     * After normal dispatch, any finger-up or cancel anywhere in the window ends an active drag
     * selection, even when it happens outside the grid.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val dispatchTouchEvent = super.dispatchTouchEvent(ev)
        if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            val listener = mDragSelectTouchListener!!
            if (listener.isActive) {
                listener.reset()
            }
        }
        return dispatchTouchEvent
    }

    /**
     * Routes the toolbar and link clicks. Every branch that opens another screen sets jumpOut
     * first, so the return is reported.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_recycled -> {
                jumpOut = true
                val intent = Intent(this, RecycleBinActivity::class.java)
                startActivity(intent)
            }
            R.id.iv_sort -> {
                showSortByDialog(true)
                try {
                    EventReporter.report(AppGlobals.context, "vault_sort", "action", "vault_sort_show")
                } catch (e: Exception) {
                }
            }
            R.id.iv_more -> {
                // The popup holds four entries whose order must match the positions in
                // handleMoreClick; index 2 is the uninstall-protection entry.
                val menu = PopupMenuBuilder()
                menu.context = thisActivity()
                menu.header = null
                val items = ArrayList<PopupMenuItem>()
                items.add(PopupMenuItem(2131821399))
                items.add(PopupMenuItem(2131820719))
                items.add(PopupMenuItem(R.string.uninstall_protection))
                items.add(PopupMenuItem(2131820907))
                menu.items = items
                menu.showMask = false
                menu.onItemClick = { _, _, position: Int ->
                    handleMoreClick(position)
                }
                menu.style = 1
                menu.build()
                // Anchor alignment and horizontal offset flip in right-to-left layouts, to
                // negative dp_10 for RTL and positive otherwise. The vertical offset is negative
                // dp_20 in both cases.
                if (LocaleHelper.isRtl()) {
                    menu.showAt(
                        v!!, 2, 3,
                        -ResourceHelper.getDimen(R.dimen.dp_10),
                        -ResourceHelper.getDimen(R.dimen.dp_20)
                    )
                } else {
                    menu.showAt(
                        v!!, 2, 4,
                        ResourceHelper.getDimen(R.dimen.dp_10),
                        -ResourceHelper.getDimen(R.dimen.dp_20)
                    )
                }
                try {
                    EventReporter.report(AppGlobals.context, "vault_more", "action", "vault_more_click")
                } catch (e: Exception) {
                }
            }
            R.id.tv_tip -> {
                jumpOut = true
                // The tip link opens uninstall protection with params_from_tip true; the menu
                // entry in handleMoreClick sends false.
                val request = Router.build("native://uninstallProtectionActivity")
                request.extras.putBoolean("params_from_tip", true)
                request.navigate(this)
            }
            R.id.tv_feedback -> {
                jumpOut = true
                PageLauncher.openFeedback(3, thisActivity())
            }
            R.id.iv_feedback -> {
                jumpOut = true
                //反馈
                PageLauncher.openFeedback(2, thisActivity())
            }
            R.id.iv_create -> {
                // Clears rename mode so the dialog result creates a new entry instead of renaming
                // mTarget.
                mIsRename = false
                showRenameDialog(false)
                try {
                    EventReporter.report(
                        AppGlobals.context,
                        "folder_creat",
                        "action",
                        "vault_creat_click"
                    )
                } catch (e: Exception) {
                }
            }
            R.id.iv_import -> {
                jumpOut = true
                val intent = Intent(this, FileImportActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Delegates pin or unpin to the base handler and reports which of the two was requested.
     */
    override fun pinClick(selectArray: HashSet<VaultItem>, isTopAction: Boolean) {
        handlePinClick(selectArray, isTopAction)
        try {
            if (isTopAction)
                EventReporter.report(AppGlobals.context, "folder_select", "action", "vault_pin_click")
            else
                EventReporter.report(AppGlobals.context, "folder_select", "action", "vault_unpin_click")
        } catch (e: Exception) {
        }
    }

    /**
     * The selection is stored on the view model before PropertyTask runs on the serial executor,
     * so the task sees these items.
     */
    override fun requestProperty(selectArray: HashSet<VaultItem>) {
        mPrivateViewModel?.setSelectItems(selectArray)
        mPrivateViewModel?.run { TaskExecutor.executeSerial(PropertyTask(this, 0)) }
        try {
            EventReporter.report(AppGlobals.context, "folder_select", "action", "vault_info_click")
        } catch (e: Exception) {
        }
    }

    /**
     * Renames only one item: the first in the set's iteration order, which a HashSet does not tie
     * to display order.
     */
    override fun handleActionRename(selectArray: HashSet<VaultItem>) {
        mIsRename = true
        mTarget = selectArray.first()
        showRenameDialog(mIsRename, mTarget, mTarget?.album?.name)
        try {
            EventReporter.report(AppGlobals.context, "folder_select", "action", "vault_rename_click")
        } catch (e: Exception) {
        }
    }

    override fun doMove(selectArray: HashSet<VaultItem>) {
        jumpOut = true
        MoveToActivity.start(this, selectArray, null, 0)
        try {
            EventReporter.report(
                AppGlobals.context,
                "folder_select",
                "action",
                "vault_move_click"
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Resets the header count to 0 selected, hides loading, may show the guide, and switches
     * between the empty and data groups. With items, the uninstall-protection prompt appears
     * automatically only if no restore ran, this is still the first entry, and the pref is set.
     */
    override fun changeViewByData(dataList: List<VaultItem>) {
        mViewBinding.editSelectView.updateCount(0, mDataList.size)
        hiddenLoadingDialog()
        showGuide()
        if (dataList.isEmpty()) {
            mViewBinding.groupData.visibility = View.GONE
            mViewBinding.groupEmpty.visibility = View.VISIBLE
            mFirstEnter = false
        } else {
            mViewBinding.groupData.visibility = View.VISIBLE
            mViewBinding.groupEmpty.visibility = View.GONE
            if (!mRestoreDate && mFirstEnter && PrefsHelper.getBoolean(
                    "show_anti_lost_dialog",
                    false
                )
            )
                showUninstallProtectDialog()
        }

        // Feedback placement uses mDataList, while the groups follow the dataList argument. With
        // data, placement is measured after the next layout; with none, the inline link is hidden.
        if (mDataList.isNotEmpty()) mViewBinding.rvDataList.let(::needShowFeedBack)
        else mViewBinding.tvFeedback.visibility = View.GONE

        (mAdapter as? VaultHomeAdapter)?.refreshAllData(dataList)

    }

    /**
     * Waits for one global layout pass so the grid's scroll range and the view heights are
     * measured. The listener then removes itself, so each call measures once.
     */
    private fun needShowFeedBack(view: View) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object:
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                computeFeedbackView()
            }
        })
    }

    /**
     * Estimates content height as the grid scroll range minus the footer height, plus the title
     * bar, tip, status bar and dp_6. It compares that with screen height minus the ad slot and
     * dp_26. For example, with a 2000 px screen and a 200 px ad area the threshold is 1800, so
     * 1900 moves the link into the footer and 1500 shows it inline. Subtracting the footer keeps
     * the estimate the same whether or not the footer is attached.
     */
    private fun computeFeedbackView() {
        var footerHeight = if (mAdapter?.footLayout != null) {
            mFooterBinding.root.measuredHeight
        } else {
            0
        }
        val height = ScreenUtils.getScreenHeight(this)
        val d1 =
            mViewBinding.rvDataList.computeVerticalScrollRange() - footerHeight + mViewBinding.titleBar.measuredHeight + mViewBinding.tvTip.measuredHeight + BarUtils.getStatusBarHeight(
                thisActivity()
            ) + ResourceHelper.getDimen(R.dimen.dp_6)
        val adHeight =
            mViewBinding.flAd.measuredHeight + ResourceHelper.getDimen(R.dimen.dp_26)

        if (d1 >= height - adHeight) {
            // mHasFooterView records this choice for showFooter and hideFooter.
            addFooterView()
            mHasFooterView = true
            mViewBinding.tvFeedback.visibility = View.GONE
        } else {
            mAdapter?.removeFootView()
            mHasFooterView = false
            mViewBinding.tvFeedback.visibility = View.VISIBLE
        }
    }

    /**
     * Re-binds the footer link's click and underline before handing the shared footer view to the
     * adapter.
     */
    private fun addFooterView() {
        mFooterBinding.tvLink.run {
            setOnClickListener {
                PageLauncher.openFeedback(3, thisActivity())
                jumpOut = true
            }
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }
        mAdapter?.addFootView(mFooterBinding.root)
    }

    /**
     * Re-attaches the footer only if the last measurement chose the footer placement.
     */
    override fun showFooter() {
        if (mHasFooterView) {
            addFooterView()
        }
    }

    /**
     * Detaches the footer only if the last measurement chose the footer placement.
     */
    override fun hideFooter() {
        if (mHasFooterView) {
            mAdapter?.removeFootView()
        }
    }

    // 显示引导
    private fun showGuide() {
        // The guide needs an empty list, storage access and the one-shot pref still true. The pref
        // is cleared as soon as the guide is scheduled, and any non-empty list clears it too, so
        // the guide never appears once data exists.
        if (mDataList.isEmpty()) {
            if (StoragePermissionUtils.hasPermission() && PrefsHelper.getBoolean("show_vault_guide", true)) {
                mGuideAction = Runnable {
                    val guideView = GuideView(this)
                    mGuideView = guideView
                    val window = window
                    (guideView.parent as? ViewGroup)?.removeView(guideView)
                    (window?.decorView?.rootView as? ViewGroup)?.run {
                        addView(guideView, ViewGroup.LayoutParams(-1, -1))
                        guideView.binding.apply {
                            val layoutAnim =
                                ObjectAnimator.ofFloat(
                                    root,
                                    "scaleY",
                                    0.0f,
                                    1f
                                )

                            val alphaAnim =
                                ObjectAnimator.ofFloat(
                                    root,
                                    "alpha",
                                    0.2f,
                                    1f
                                )

                            // The pivot is at the bottom center of the screen, so the view scales
                            // up from the bottom while fading from 0.2 to 1 alpha over 500 ms.
                            root.pivotX = ScreenUtils.getScreenWidth(guideView.context) / 2f
                            root.pivotY = ScreenUtils.getScreenHeight(guideView.context).toFloat()

                            AnimatorSet().apply {
                                interpolator = LinearInterpolator()
                                duration = 500L
                                play(layoutAnim).with(alphaAnim)
                            }.start()
                        }
                    }
                }
                mViewBinding.root.postDelayed(mGuideAction, 200)
                PrefsHelper.put("show_vault_guide", false)
                try {
                    EventReporter.report(AppGlobals.context, "hide_import", "action", "vault_guide_show")
                } catch (e: Exception) {
                }
            }
        } else {
            PrefsHelper.put("show_vault_guide", false)
        }
    }

    /**
     * When isShowLoading is false this method shows the loading dialog itself and hides the empty
     * group. The view model's getData then runs inline while this code holds the view model's
     * lock.
     */
    override fun getData(isShowLoading: Boolean) {
        if (!isShowLoading) {
            showLoadingDialog()
            mViewBinding.groupEmpty.visibility = View.GONE
        }
        mPrivateViewModel?.run {
            synchronized(this) {
                getData(ArrayList())
            }
        }
    }

    /**
     * Same loading rule, but the load runs as a LoadDataTask on TaskExecutor with the progress
     * flag instead of inline.
     */
    override fun getData(isShowLoading: Boolean, isProgress: Boolean) {
        if (!isShowLoading) {
            showLoadingDialog()
            mViewBinding.groupEmpty.visibility = View.GONE
        }
        mPrivateViewModel?.run {
            TaskExecutor.execute(4, LoadDataTask(this, isProgress, null))
        }
    }

    /**
     * Receives the dialog result. In rename mode the target becomes the only selected item and a
     * RenameTask runs with the new name. Otherwise a ViewModelTask is queued with the name under
     * the view model's lock, and a create event is reported.
     */
    override fun createOrRename(name: String) {
        if (mIsRename) {
            try {
                EventReporter.report(AppGlobals.context, "folder_select", "action", "vault_rename_ok")
            } catch (e: Exception) {
            }
            mTarget?.run {
                mPrivateViewModel?.setSelectItems(hashSetOf(this))
                mPrivateViewModel?.run {
                    TaskExecutor.execute(4, RenameTask(this, name, "", ""))
                }
            }
        } else {
            mPrivateViewModel?.run {
                synchronized(this) {
                    TaskExecutor.execute(4, ViewModelTask(2, this, name))
                }
            }
            try {
                EventReporter.report(AppGlobals.context, "folder_creat", "action", "vault_creat_ok")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * When visible, it leaves edit mode, closes an open album dialog and shows the toast; the data
     * reload happens whether or not the screen is visible.
     */
    override fun doRefresh(showText: String) {
        if (mIsResume) {
            quitEdit()
            if (mAlbumDialog?.isShowing == true)
                mAlbumDialog?.dismiss()
            showToast(showText)
        }

        mPrivateViewModel?.run {
            synchronized(this) {
                getData(ArrayList())
            }
        }
    }

    /**
     * Edit mode hides the title bar, the five toolbar icons and the tip, and shows the selection
     * header and action bar. quitEditModeAnim reverses exactly this set.
     */
    override fun enterEditModeAnim() {
        mViewBinding.editSelectView.visibility = View.VISIBLE
        mViewBinding.viewAction.visibility = View.VISIBLE

        mViewBinding.titleBar.visibility = View.GONE
        mViewBinding.ivRecycled.visibility = View.GONE
        mViewBinding.ivSort.visibility = View.GONE
        mViewBinding.ivMore.visibility = View.GONE
        mViewBinding.ivCreate.visibility = View.GONE
        mViewBinding.ivImport.visibility = View.GONE
        mViewBinding.tvTip.visibility = View.GONE

    }

    override fun quitEditModeAnim() {
        mViewBinding.editSelectView.visibility = View.GONE
        mViewBinding.viewAction.visibility = View.GONE

        mViewBinding.titleBar.visibility = View.VISIBLE
        mViewBinding.ivRecycled.visibility = View.VISIBLE
        mViewBinding.ivSort.visibility = View.VISIBLE
        mViewBinding.ivMore.visibility = View.VISIBLE
        mViewBinding.ivCreate.visibility = View.VISIBLE
        mViewBinding.ivImport.visibility = View.VISIBLE
        mViewBinding.tvTip.visibility = View.VISIBLE
    }

    override fun updateSelectCount(selectItemSize: Int, currentTotalAlbum: Int) {
        mViewBinding.editSelectView.updateCount(selectItemSize, currentTotalAlbum)
    }

    /**
     * The action bar is returned as the anchor view for the base class.
     */
    override fun getAnchorView(): View? {
        return mViewBinding.viewAction
    }

    /**
     * A drag started from the adapter begins range selection at that position.
     */
    override fun startMove(view: View, album: VaultItem, position: Int) {
        mDragSelectTouchListener?.startDragSelection(position)
    }

    /**
     * 处理更多菜单的点击
     */
    private fun handleMoreClick(position: Int) {
        // Positions follow the popup's entry order built in onClick.
        when (position) {
            0 -> { // 编辑 选择
                // 进入编辑模式
                enterEditMode(-1)
                try {
                    EventReporter.report(AppGlobals.context, "vault_more", "action", "vault_select_click")
                } catch (e: Exception) {
                }
            }
            1 -> { // 切换网格
                // The dialog receives whether the current mode is 4. A different chosen mode is
                // written to every item, saved under video_view_mode and confirmed with a toast;
                // choosing the same mode does nothing.
                GalleryViewModeDialog(
                    this@VaultHomeActivity,
                    galleryViewMode == 4
                ) { mode ->
                    if (mode != galleryViewMode) {
                        galleryViewMode = mode
                        changeViewMode()
                        PrefsHelper.putInt(galleryViewMode, "video_view_mode")
                        ToastHelper.show(2131821257)
                    }
                }.show()
            }
            2 -> { // 防止卸载
                jumpOut = true
                val request = Router.build("native://uninstallProtectionActivity")
                request.extras.putBoolean("params_from_tip", false)
                request.navigate(this)
            }
            3 -> { // 反馈
                jumpOut = true
                PageLauncher.openFeedback(2, this@VaultHomeActivity)
            }
        }
    }

    /**
     * Writes the mode into each item. With data it schedules a new feedback measurement before
     * redrawing, so link placement is recomputed after the redraw's layout pass.
     */
    private fun changeViewMode() {
        for (item in mDataList) {
            item.viewMode = galleryViewMode
        }
        if (mDataList.isNotEmpty()) {
            needShowFeedBack(mViewBinding.rvDataList)
            mAdapter?.notifyDataSetChanged()
        }
    }

    private fun restoreBackData() {
        // Setting mRestoreDate here stops changeViewByData from showing the automatic
        // uninstall-protection prompt; the restore itself runs as a background task.
        showLoadingDialog()
        mViewBinding.groupEmpty.visibility = View.GONE
        mRestoreDate = true
        TaskExecutor.execute(4, RestoreDataTask())
    }

    private fun handlePermission() {
        // With access, data loads directly if the restore check has already been done, and
        // otherwise a restore runs first. The first grant is reported once through
        // first_get_vault_permission.
        if (StoragePermissionUtils.hasPermission()) {
            if (PrefsHelper.getBoolean("already_check_restore_data", false))
                getData(false)
            else
                restoreBackData()

            if (PrefsHelper.getBoolean("first_get_vault_permission", true)) {
                try {
                    EventReporter.report(AppGlobals.context, "vault_homepage", "action", "vault_show_1")
                } catch (e: Exception) {
                }
                PrefsHelper.put("first_get_vault_permission", false)
            }
        } else {
            // Without access, this is read before the pref is cleared at the end, so only the very
            // first prompt is tagged "new".
            isFirstShowPermission = PrefsHelper.getBoolean("first_show_vault_permission", true)
            if (SdkCompat.useManageAllFiles()) {
                val value =
                    "manage_show_${if (isFirstShowPermission) "new" else "old"}"
                try {
                    EventReporter.report(AppGlobals.context, "allfiles_pass", "action", value)
                } catch (e: Exception) {
                }
                showApplyFileDialog()
            } else {
                // A reject count of 0 reports the first showing and 1 reports storage_show2; at 2
                // or more the system prompt is skipped and the refuse dialog appears instead.
                if (PrefsHelper.getInt("storage_reject_num", 0) >= 2) {
                    showStoragePermissionDialog()
                } else {
                    if (PrefsHelper.getInt("storage_reject_num", 0) == 0) {
                        val value =
                            "storage_show_${if (isFirstShowPermission) "new" else "old"}"
                        try {
                            EventReporter.report(AppGlobals.context, "storage_pass", "action", value)
                        } catch (e: Exception) {
                        }
                    } else {
                        try {
                            EventReporter.report(
                                AppGlobals.context,
                                "storage_pass",
                                "action",
                                "storage_show2"
                            )
                        } catch (e: Exception) {
                        }
                    }
                    StoragePermissionUtils.requestPermission(this)
                }
            }
            PrefsHelper.put("first_show_vault_permission", false)
        }
    }

    /**
     * Empty results, as from an interrupted request, are ignored. A grant starts a restore and
     * closes the refuse dialog. A denial raises storage_reject_num and then shows the refuse
     * dialog or finishes, as StoragePermissionUtils decides. For example, a second denial reports
     * storage_deny2 and stores 2, so the next handlePermission goes straight to the refuse dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isEmpty()) return
        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            val storage_reject_num = PrefsHelper.getInt("storage_reject_num", 0)
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                restoreBackData()
                mStoragePermissionDialog?.let { if (it.isShowing) it.dismiss() }
                if (storage_reject_num == 0) {
                    val value =
                        "storage_show_allow1_${if (isFirstShowPermission) "new" else "old"}"
                    try {
                        EventReporter.report(AppGlobals.context, "storage_pass", "action", value)
                    } catch (e: Exception) {
                    }
                } else {
                    try {
                        EventReporter.report(
                            AppGlobals.context,
                            "storage_pass",
                            "action",
                            "storage_show_allow2"
                        )
                    } catch (e: Exception) {
                    }
                }
            } else {
                if (storage_reject_num == 0) {
                    val value = "storage_deny_${if (isFirstShowPermission) "new" else "old"}"
                    try {
                        EventReporter.report(AppGlobals.context, "storage_pass", "action", value)
                    } catch (e: Exception) {
                    }
                } else {
                    try {
                        EventReporter.report(AppGlobals.context, "storage_pass", "action", "storage_deny2")
                    } catch (e: Exception) {
                    }
                }
                PrefsHelper.putInt(storage_reject_num + 1, "storage_reject_num")
                if (!StoragePermissionUtils.shouldFinishOnDeny(this)) {
                    showStoragePermissionDialog() // 显示存储dialog
                } else {
                    finish()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mIsResume = false
        // Because this is cleared on the first pause, the automatic uninstall-protection prompt
        // can appear only before the screen has ever been paused.
        mFirstEnter = false
    }

    /**
     * With access, deferred init runs once. If a permission dialog was open it is closed and
     * handlePermission runs again to load data; otherwise the feedback-success dialog may show.
     * The banner is then loaded, reusing an existing one only on later resumes, and any deferred
     * delete animation plays. A return from another screen is reported whatever the permission
     * state.
     */
    override fun onResume() {
        super.onResume()
        mIsResume = true
        if (StoragePermissionUtils.hasPermission()) {
            if (!DeferredInit.initialized)
                DeferredInit.init()
            if (!dismissApplyFileDialog()) mSettingProvider?.displayFeedbackSuccessDialog(this, false)
            else handlePermission()


            ActivityStateHelper.loadBanner(
                this,
                (!mFirstResume) && (mViewBinding.flAd.childCount > 0),
                "VaultHomeBanner|VaultHomeBannerC",
                this
            )
            mFirstResume = false

            if (PrefsHelper.getBoolean("do_delete_img_anim", false)) {
                mViewBinding.ivRecycled.postDelayed({
                    mViewBinding.ivRecycled.playDeleteAnim()
                }, 500)
                PrefsHelper.put("do_delete_img_anim", false)
            }
        }
        if (jumpOut) {
            try {
                EventReporter.report(AppGlobals.context, "vault_homepage", "action", "vault_show_3")
            } catch (e: Exception) {
            }
            jumpOut = false
        }
    }

    public override fun onDestroy() {
        // Dismisses any open dialogs before the base teardown. Afterwards it empties the ad slot,
        // destroys the banner for this scene key and stops any pending permission poll.
        mStoragePermissionDialog?.dismiss()
        mApplyFileDialog?.dismiss()
        mWhyNeedPermissionDialog?.dismiss()
        super.onDestroy()
        mViewBinding.flAd.removeAllViews()
        ActivityStateHelper.destroyBanner(
            "VaultHomeBanner|VaultHomeBannerC"
        )
        mHomeHandler?.removeCallbacksAndMessages(null)
        mHomeHandler = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the restore flag is updated here; a null intent leaves it unchanged, and no reload
        // starts from this method.
        intent?.run { mRestoreDate = getBooleanExtra(NEED_RESTORE_DATA, false) }
    }

    /**
     * 申请管理所有文件权限
     */
    private fun showApplyFileDialog() {
        // Builds a new apply dialog on each call. Its close button, or a cancel while access is
        // still missing, finishes the activity. Grant opens system settings and starts polling,
        // and explain opens the reasons dialog.
        mApplyFileDialog = ApplyFileDialog(this, true)
        mApplyFileDialog?.listener = object: ApplyFileDialog.Listener() {
            override fun onCancel() {
                val value =
                    "manage_close_click_${if (isFirstShowPermission) "new" else "old"}"
                try {
                    EventReporter.report(AppGlobals.context, "allfiles_pass", "action", value)
                } catch (e: Exception) {
                }
                finish()
            }

            override fun onGrant() {
                val value =
                    "manage_grant_click_${if (isFirstShowPermission) "new" else "old"}"
                try {
                    EventReporter.report(AppGlobals.context, "allfiles_pass", "action", value)
                } catch (e: Exception) {
                }
                goToApplyFile()
            }

            override fun onExplain() {
                val value =
                    "manage_explain_${if (isFirstShowPermission) "new" else "old"}"
                try {
                    EventReporter.report(AppGlobals.context, "allfiles_pass", "action", value)
                } catch (e: Exception) {
                }
                showWhyNeedDialog()
            }
        }

        mApplyFileDialog?.setOnCancelListener {
            if (!StoragePermissionUtils.hasPermission()) finish()
        }
        mApplyFileDialog?.show()
    }

    /**
     * 存储权限申请失败
     */
    private fun showStoragePermissionDialog() {
        // The refuse dialog is created once and reused. Going to settings marks an external jump
        // and starts the 200 ms poll, and a cancel while access is still missing finishes the
        // activity.
        if (mStoragePermissionDialog == null) {
            mStoragePermissionDialog = StoragePermissionRefuseDialog(this)
            mStoragePermissionDialog?.listener = object : StoragePermissionRefuseDialog.Listener() {
                override fun onCancel() {
                    finish()
                }

                override fun onGoSetting() {
                    AppOpenTracker.instance.record.isExternalJump = true
                    mHomeHandler?.sendEmptyMessageDelayed(
                        MESSAGE_CHECK_GOT_FILE_PERMISSION,
                        200
                    )
                }
            }

            mStoragePermissionDialog?.setOnCancelListener {
                if (!StoragePermissionUtils.hasPermission()) finish()
            }
        }
        mStoragePermissionDialog?.show()
        try {
            EventReporter.report(
                AppGlobals.context,
                "storage_pass",
                "action",
                "storage_show3"
            )
        } catch (e: Exception) {
        }
    }

    /**
     * 去申请管理所有文件权限
     */
    private fun goToApplyFile() {
        // Does nothing once the activity is finishing or destroyed, so no settings screen or poll
        // starts for a dead screen.
        if (!isFinishing && !isDestroyed) {
            AppOpenTracker.instance.record.isExternalJump = true
            ManageFilesHelper.openSettings(this)
            mHomeHandler?.sendEmptyMessageDelayed(
                MESSAGE_CHECK_GOT_FILE_PERMISSION,
                200
            )
        }
    }

    /**
     * Created once and reused. Its cancel only reports, while grant takes the same path as the
     * apply dialog's grant.
     */
    private fun showWhyNeedDialog() {
        if (mWhyNeedPermissionDialog == null) {
            mWhyNeedPermissionDialog = WhyNeedPermissionDialog(this)
            mWhyNeedPermissionDialog?.listener = object : WhyNeedPermissionDialog.Listener() {
                override fun onCancel() {
                    val value =
                        "manage_close_click_${if (isFirstShowPermission) "new" else "old"}"
                    try {
                        EventReporter.report(AppGlobals.context, "allfiles_pass", "action", value)
                    } catch (e: Exception) {
                    }
                }

                override fun onGrant() {
                    val value =
                        "manage_grant_click_${if (isFirstShowPermission) "new" else "old"}"
                    try {
                        EventReporter.report(AppGlobals.context, "allfiles_pass", "action", value)
                    } catch (e: Exception) {
                    }
                    goToApplyFile()
                }
            }
        }
        mWhyNeedPermissionDialog?.show()
    }

    /**
     * 关闭'有权限'的弹窗
     * @return true：存在弹窗
     */
    private fun dismissApplyFileDialog(): Boolean {
        // The apply dialog is checked first and also closes the reasons dialog. A true result
        // tells onResume that a permission dialog was open, so the permission path is rerun.
        mApplyFileDialog?.run {
            if (isShowing) {
                dismiss()
                mWhyNeedPermissionDialog?.dismiss()
                return true
            }
        }

        mStoragePermissionDialog?.run {
            if (isShowing) {
                dismiss()
                return true
            }
        }

        return false
    }

    override fun onBackPressed() {
        // Without access, back always finishes. Otherwise a pending guide is cancelled, and a
        // guide on screen is only removed. Outside mode 1, a pending uninstall-protection prompt
        // is shown instead; anything else falls through to the default back.
        if (!StoragePermissionUtils.hasPermission()) {
            finish()
        } else {
            mGuideAction?.let {
                mViewBinding.root.removeCallbacks(it)
                mGuideAction = null
            }
            if (mGuideView?.parent != null) {
                mGuideView?.let {
                    if (it.parent is ViewGroup) {
                        (it.parent as ViewGroup).removeView(it)
                    }
                }
                mGuideView = null
                return
            }
            if (mCurMode != 1 && PrefsHelper.getBoolean("show_anti_lost_dialog", false) && !DeviceAdminHelper.isActive(this)) {
                showUninstallProtectDialog()
                return
            }
        }
        super.onBackPressed()
    }

    /** 显示【防止卸载】的弹窗 */
    private fun showUninstallProtectDialog() {
        // Returns at once when device admin is already active. Each caller checks
        // show_anti_lost_dialog first, and the pref is cleared once the dialog shows.
        if (DeviceAdminHelper.isActive(this))
            return

        mIsShowedUninstallProtectDialog = true
        val title = getString(R.string.app_name_short)
        val encryptStr = getString(R.string.uninstall_protection)
        var dialogConfirmClick = false
        val builder = AppCommonDialog.Builder()
        builder.context = this
        builder.title = ResourceHelper.getString(R.string.anti_uninstalling_open_remind)
        builder.content = getString(2131821303, title, encryptStr)
        builder.showIcon = true
        builder.iconRes = R.drawable.base_img_uninstall_protect
        builder.confirmText = ResourceHelper.getString(R.string.turn_on_now)
        builder.showConfirm = true
        builder.showClose = true
        // Confirm marks the click so the dismiss listener does not also report a close, then
        // requests device admin with REQUEST_CODE.
        builder.onConfirmClick = { _, _, _ ->
            dialogConfirmClick = true
            AppOpenTracker.instance.record.isExternalJump = true
            DeviceAdminHelper.requestActive(thisActivity(), REQUEST_CODE)
            try {
                EventReporter.report(
                    AppGlobals.context,
                    "prevent_file_lost",
                    "action",
                    "vault_uninstall_back_enable"
                )
            } catch (e: Exception) {
            }
        }
        // The title comes from a string resource, and an empty one throws instead of showing a
        // dialog with no title.
        if (TextUtils.isEmpty(builder.title)) {
            throw IllegalArgumentException("Dialog title is empty!")
        }
        AppCommonDialog(builder.context, builder).also { dialog ->
            dialog.setCancelOnTouchOutside(false)
            // A dismiss without confirm, whether by close or back, is reported as a close; touches
            // outside cannot dismiss the dialog.
            dialog.setOnDismissListener{
                if (!dialogConfirmClick) {
                    try {
                        EventReporter.report(
                            AppGlobals.context,
                            "prevent_file_lost",
                            "action",
                            "vault_uninstall_back_close"
                        )
                    } catch (e: Exception) {
                    }
                }
            }
            dialog.show()
            PrefsHelper.put("show_anti_lost_dialog", false)
            try {
                EventReporter.report(
                    AppGlobals.context,
                    "prevent_file_lost",
                    "action",
                    "vault_uninstall_back_show"
                )
            } catch (e: Exception) {
            }
        }
    }

    override fun onAdLoadFail() {
    }

    override fun onAdLoadSuccess(ad: AdData) {
        // Notes whether the slot was empty before this ad. Only an ad that fills an empty slot
        // triggers a feedback remeasure.
        val needFetchFeedBack = mViewBinding.flAd.childCount == 0
        when (ad) {
            is BannerAd -> ad.show(mViewBinding.flAd)
            is NativeAd -> {
                // Native ads also reveal the divider line above the slot; banners do not.
                mViewBinding.lineAd.visibility = View.VISIBLE
                ad.show(this, mViewBinding.flAd)
            }
        }
        if (needFetchFeedBack && mDataList.isNotEmpty()) {
            // Posted so the new ad's height is laid out before measuring; skipped when the adapter
            // is null or its mode is 1.
            mViewBinding.rvDataList.post {
                val adapter = mAdapter
                if (adapter != null && adapter.mode != 1) {
                    computeFeedbackView()
                }
            }
        }
    }

    override fun onAdLoadSuccess(ad: AdData, adScene: String) {
    }

    override fun onAdLoadFail(adScene: String) {
    }

    /**
     * Banner and other ad shows are counted by separate stat calls, both with the argument 5.
     */
    override fun onAdShow(ad: AdData) {
        if (ad is BannerAd)
            AdStats.bannerShow(5)
        else
            AdStats.adShow(5)
    }

    override fun onAdClose(ad: AdData) {
    }

    override fun onAdClick(ad: AdData) {
        // Stores the current ad state and the click's uptime on the shared open record before
        // counting the click.
        val recorder  = AppOpenTracker.instance.record
        val uptimeMillis = SystemClock.uptimeMillis()
        recorder.adClickState = AdStateHelper.current()
        recorder.adClickTime = uptimeMillis
        if (ad is BannerAd)
            AdStats.bannerClick(5)
        else
            AdStats.adClick(5)
    }

    override fun onAdImpression(ad: AdData) {
    }

    override fun onAdImpression(ad: AdData, adScene: String) {
    }

    override fun onAdDisable() {
    }

    override fun onAdShow(adScene: String) {
    }


    /**
     * Each item gets space on its left and right and twice that below. Adjacent columns therefore
     * end up 2 × space apart, which is 16 dp for dp_8, and rows are the same distance apart.
     */
    class ItemSpacingDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // 设置左右边距
            outRect.left = space
            outRect.right = space

            outRect.bottom = space * 2
        }
    }
}
