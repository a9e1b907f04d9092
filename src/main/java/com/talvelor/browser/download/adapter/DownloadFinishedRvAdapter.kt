/*
 * Binds finished-download rows and carries out the actions offered by each row's more menu.
 * bindItem fills in the title, size, thumbnail and duration of a VideoTaskInfo. When isSelectMode
 * is on, it swaps the more button for a selectable icon whose state is the task's paused flag, and
 * reportSelection counts those flags for the screen. showMoreMenu lists six popup entries, in the
 * same order as the six cases of handleMoreMenuItem: share, rename, open page, path, delete and
 * move to vault. Renaming keeps its VideoRenameDialog in videoRenameDialog, so renameFile can
 * close it on success or mark its input invalid on a name clash.
 */
package com.talvelor.browser.download.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.analytics2.LockReporter
import app.common.AppUtils
import app.common.DurationLoadTask
import download.db.DownloadRecords
import app.download2.VideoTaskInfo
import app.download5.DownloadFinishedDeleteListener
import app.download5.DownloadFinishedItemClick
import app.download5.DownloadFinishedLongClick
import app.download5.DownloadFinishedMoreClick
import app.download5.GlideLoadListener
import app.download5.ProgressUpdaterAlt
import app.download6.DownloadUtils
import app.camera.MoreMenuListener
import app.m3u8.DownloadTaskStore
import app.m3u8.ProbeTask
import app.recycler.GenericViewHolder
import app.toast.ToastUtils
import app.util.ListUtil
import app.util4.ResourceUtil
import app.util6.ThreadUtils
import app.locale.LocaleHelper
import com.bumptech.glide.Glide
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.bases.component.dialog.AppCommonDialog
import com.talvelor.bases.component.dialog.AppCommonDialog.DialogConfig
import com.talvelor.bases.router.provider.GalleryProvider
import com.talvelor.browser.R
import com.talvelor.browser.databinding.BrowserItemDownloadFinishedBinding
import com.talvelor.browser.download.BrowserDownloadActivity
import com.talvelor.browser.download.dialog.StoragePathDialog
import com.talvelor.browser.home.dialog.VideoRenameDialog
import router.provider.ServiceLocator
import ui.popup.ListPopup
import ui.popup.ListPopupItem
import text.regex.StringUtils
import java.io.File
import java.util.ArrayList

class DownloadFinishedRvAdapter(context: Context, private val progressUpdaterAlt: ProgressUpdaterAlt) : BaseViewBindRecycleAdapter<Any?, BrowserItemDownloadFinishedBinding>(context) {

    /**
     * bindItem reads this on every bind, so rows already on screen change only once they are bound
     * again.
     */
    @JvmField
    var isSelectMode: Boolean = false

    /**
     * This is replaced each time the rename entry is picked; renameFile acts on whichever dialog
     * was stored last.
     */
    private var videoRenameDialog: VideoRenameDialog? = null

    override fun bindItem(holder: GenericViewHolder<BrowserItemDownloadFinishedBinding>, item: Any?, position: Int) {
        val videoTaskInfo = item as VideoTaskInfo
        val binding = holder.binding as BrowserItemDownloadFinishedBinding
        binding.tvTitle.text = videoTaskInfo.getFileName()
        binding.line.visibility = if (videoTaskInfo.haveView) View.GONE else View.VISIBLE
        // A missing size is taken from the file on disk and stored in the task, so later binds
        // skip the disk read. If the file is missing, the size stays at zero or below and the row
        // shows --.
        if (videoTaskInfo.fileSize <= 0 && videoTaskInfo.getFile(mContext).exists()) {
            videoTaskInfo.fileSize = videoTaskInfo.getFile(mContext).length()
        }
        if (videoTaskInfo.fileSize <= 0) {
            binding.tvWebUrl.text = "--"
        } else {
            binding.tvWebUrl.text = DownloadUtils.formatSize(videoTaskInfo.fileSize)
        }
        binding.imgAddReadList.visibility = View.VISIBLE
        (if (TextUtils.isEmpty(videoTaskInfo.getThumbnailUrl())) {
            Glide.with(mContext).load(videoTaskInfo.getFile(mContext))
        } else {
            Glide.with(mContext).load(videoTaskInfo.getThumbnailUrl())
        }).listener(GlideLoadListener(holder)).into(binding.iconView)

        // A zero length shows 00:00 until DurationLoadTask fills in the text. The file path is set
        // as the view's tag before the task starts, and the task is not started when the file is
        // missing.
        if (videoTaskInfo.videoLength == 0L) {
            val textView = binding.tvOpen
            textView.setText("00:00")
            if (videoTaskInfo.getFile(mContext).exists()) {
                textView.tag = videoTaskInfo.getFilePath(mContext)
                val durationLoadTask = DurationLoadTask()
                durationLoadTask.context = mContext
                durationLoadTask.durationView = textView
                durationLoadTask.videoItem = videoTaskInfo
                durationLoadTask.execute()
            }
        } else {
            binding.tvOpen.text = AppUtils.formatDuration(videoTaskInfo.videoLength)
        }
        val secondIcon = binding.imgClose
        val thirdIcon = binding.imgOpenWith
        // In select mode the paused flag doubles as the icon's selected state, and the more button
        // is hidden.
        if (isSelectMode) {
            thirdIcon.visibility = View.VISIBLE
            thirdIcon.isSelected = videoTaskInfo.paused
            secondIcon.visibility = View.GONE
        } else {
            thirdIcon.visibility = View.GONE
            secondIcon.visibility = View.VISIBLE
        }
        // Listeners are set again on every bind, so each one captures the task and position of the
        // row it is now showing.
        secondIcon.setOnClickListener(DownloadFinishedMoreClick(this, videoTaskInfo, position))
        val downloadFinishedLongClick = DownloadFinishedLongClick(videoTaskInfo, this)
        val rootView = binding.rootView
        rootView.setOnLongClickListener(downloadFinishedLongClick)
        rootView.setOnClickListener(
            DownloadFinishedItemClick(
                this,
                videoTaskInfo,
                holder,
                position
            )
        )
    }

    fun setSelectMode(enabled: Boolean) {
        isSelectMode = enabled
        if (!isSelectMode) {
            // Leaving select mode clears the paused flag on every item, so the next selection
            // count starts at zero.
            for (item in baseList) {
                (item as VideoTaskInfo).paused = false
            }
        }
    }

    /** Hands the count of selected rows, out of all rows, to the download screen. */
    fun reportSelection() {
        // For example, three rows with one flagged task pass 1 and 3.
        progressUpdaterAlt.updateProgress(baseList.count { (it as VideoTaskInfo).paused }, baseList.size)
    }

    companion object {
        @JvmStatic
        fun renameFile(videoTaskInfo: VideoTaskInfo, extension: String, adapter: DownloadFinishedRvAdapter, newName: String) {
            LockReporter.sendEvent("download_finish", "finish_video_more_rename_rename")
            // The new name keeps the old extension in the same folder; for example, newName clip
            // with .mp4 becomes clip.mp4.
            val fileAlt = File(videoTaskInfo.fileDir, newName + extension)
            // The name must be free on disk, among tasks in DownloadTaskStore and in
            // DownloadRecords. Any clash falls through to highlightInvalid, and the dialog stays
            // open.
            if (!fileAlt.exists() && !DownloadTaskStore.getInstance().hasTaskWithTarget(fileAlt.name) && !DownloadRecords.existsByFileName(adapter.mContext, fileAlt.name)) {
                // renameTo reports failure by returning false rather than throwing, so the else
                // branch handles it.
                if (File(videoTaskInfo.fileDir, videoTaskInfo.getFileName()).renameTo(fileAlt)) {
                    videoTaskInfo.fileName = newName + extension
                    var position: Int
                    val baseList = adapter.baseList
                    // The list is searched for this task. If the task is no longer in the list,
                    // the index is -1 and no row is refreshed.
                    position = baseList?.indexOf(videoTaskInfo) ?: -1
                    if (position >= 0) {
                        adapter.notifyItemChanged(position)
                    }
                } else {
                    // The file kept its old name, so the dialog stays open.
                    ToastUtils.showRes(R.string.failed)
                    return
                }
                adapter.videoRenameDialog?.dismiss()
                // ProbeTask runs on a pool thread with the renamed task and this adapter, after
                // the dialog has been dismissed.
                ThreadUtils.executeOnPool(4, ProbeTask(videoTaskInfo, adapter))
                LockReporter.sendEvent("download_finish", "finish_video_more_rename_ok")
                ToastUtils.showRes(R.string.common_save)
                return
            }
            adapter.videoRenameDialog?.highlightInvalid()
        }

        @JvmStatic
        fun removeRecord(videoTaskInfo: VideoTaskInfo, adapter: DownloadFinishedRvAdapter) {
            DownloadRecords.updateFileName(adapter.mContext, videoTaskInfo)
        }

        @JvmStatic
        fun handleMoreMenuItem(adapter: DownloadFinishedRvAdapter, videoTaskInfo: VideoTaskInfo, moreMenuKey: Int) {
            when (moreMenuKey) {
                0 -> {
                    ServiceLocator.getProvider(GalleryProvider::class.java)?.shareFile(
                        adapter.mContext,
                        videoTaskInfo.getFilePath(adapter.mContext)
                    )
                    LockReporter.sendEvent("download_finish", "finish_video_more_share")
                }

                1 -> {
                    var baseName: String
                    var extension = ""
                    val dotIndex = StringUtils.indexOfFrom(videoTaskInfo.getFileName(), 0, 6, '.')
                    // A dot counts only if it is neither the first nor the last character. For
                    // example, a dot at index 4 splits clip.mp4 into clip and .mp4, while .mp4 or
                    // clip. keep the whole name and an empty extension.
                    baseName = if (dotIndex > 0 && dotIndex + 1 < videoTaskInfo.getFileName().length) {
                        extension = videoTaskInfo.getFileName().substring(dotIndex)
                        videoTaskInfo.getFileName().substring(0, dotIndex)
                    } else {
                        videoTaskInfo.getFileName()
                    }
                    // The callback captures this task and its extension, so the dialog edits only
                    // the base name.
                    adapter.videoRenameDialog = VideoRenameDialog(adapter.mContext) { newName -> renameFile(videoTaskInfo, extension, adapter, newName) }
                    adapter.videoRenameDialog?.prefill(baseName)
                    adapter.videoRenameDialog?.show()
                    LockReporter.sendEvent("download_finish", "finish_video_more_rename")
                }

                2 -> {
                    val targetIntent = Intent()
                    targetIntent.putExtra("p_open_type", 34)
                    targetIntent.putExtra("p_open_url", videoTaskInfo.defaultReferUrl)
                    if (adapter.mContext is Activity) {
                        val activity = adapter.mContext as Activity
                        // -1 is Activity.RESULT_OK. The caller receives open type 34 and the
                        // task's defaultReferUrl, and this screen then closes.
                        activity.setResult(-1, targetIntent)
                        activity.finish()
                    }
                    LockReporter.sendEvent("download_finish", "finish_video_more_web")
                }

                3 -> {
                    StoragePathDialog(
                        adapter.mContext,
                        videoTaskInfo.getFilePath(adapter.mContext)
                    ).show()
                    LockReporter.sendEvent("download_finish", "finish_video_more_path")
                }

                4 -> {
                    // AppCommonDialog is built from an Activity, so any other kind of context
                    // throws here before the dialog is configured.
                    if (adapter.mContext !is Activity) {
                        throw java.lang.IllegalArgumentException("Context must be Activity!")
                    }
                    val dialogConfigureBuilder = DialogConfig()
                    dialogConfigureBuilder.hideSecondaryButton = false
                    dialogConfigureBuilder.useOutlinedStyle = false
                    dialogConfigureBuilder.useDefaultImageSize = false
                    dialogConfigureBuilder.imageWidth = -1
                    dialogConfigureBuilder.imageHeight = -1
                    dialogConfigureBuilder.dismissOnClick = true
                    dialogConfigureBuilder.lightTheme = true
                    dialogConfigureBuilder.activity = adapter.mContext as Activity
                    dialogConfigureBuilder.imageResId = R.drawable.ic_dialog_delete_x
                    dialogConfigureBuilder.title = ResourceUtil.getStringRes(2131820868)
                    dialogConfigureBuilder.negativeText = ResourceUtil.getStringRes(R.string.common_delete)
                    dialogConfigureBuilder.positiveText = ResourceUtil.getStringRes(R.string.common_cancel)
                    dialogConfigureBuilder.lightTheme = false
                    dialogConfigureBuilder.useOutlinedStyle = true
                    // What the dialog's buttons do is decided by this listener, which receives the
                    // task and the adapter.
                    dialogConfigureBuilder.listener = DownloadFinishedDeleteListener(
                        videoTaskInfo,
                        adapter
                    )
                    // A title that resolves to empty text throws instead of showing a dialog with
                    // no title.
                    if (TextUtils.isEmpty(dialogConfigureBuilder.title)) {
                        throw java.lang.IllegalArgumentException("Dialog title is empty!")
                    }
                    val dialog = dialogConfigureBuilder.activity?.let { AppCommonDialog(it, dialogConfigureBuilder) }
                    dialog?.show()
                    LockReporter.sendEvent("download_finish", "finish_video_more_delete")
                }

                // This case casts the context to BrowserDownloadActivity, so any other host throws
                // ClassCastException. The single task is wrapped in a list for
                // permissionCheckThenMove.
                5 -> {
                    (adapter.mContext as BrowserDownloadActivity).permissionCheckThenMove(
                        ListUtil.toSingleList(videoTaskInfo)
                    )
                    LockReporter.sendEvent("download_finish", "finish_video_more_vault")
                }
            }
        }

        @JvmStatic
        fun showMoreMenu(adapter: DownloadFinishedRvAdapter, view: View, videoTaskInfo: VideoTaskInfo) {
            val arrayList = ArrayList<ListPopupItem>()
            arrayList.add(ListPopupItem(R.string.common_share))
            arrayList.add(ListPopupItem(R.string.common_rename))
            arrayList.add(ListPopupItem(R.string.detail_jump))
            arrayList.add(ListPopupItem(R.string.storage_path))
            arrayList.add(ListPopupItem(R.string.common_delete))
            arrayList.add(ListPopupItem(R.string.app_btn_move_to_private_vault))
            val listPopup = ListPopup()
            listPopup.items = arrayList
            listPopup.focusable = false
            listPopup.context = adapter.mContext
            listPopup.contentView = null
            listPopup.anchor = view
            listPopup.itemClickListener = MoreMenuListener(adapter, videoTaskInfo)
            listPopup.selectMode = 1
            listPopup.backgroundColor = ResourceUtil.getColorRes(R.color.browser_color_201D23)
            listPopup.textColor = ResourceUtil.getColorRes(R.color.color_f5f5f5_a1aab7)
            listPopup.build()
            // Both offsets are resolved from dimension resources in pixels, so they scale with
            // screen density.
            val xOff = ResourceUtil.getDimensionPixelSize(R.dimen.size_dp_100)
            val yOff = ResourceUtil.getDimensionPixelSize(R.dimen.size_dp_32)
            // The right-to-left branch passes 3 instead of 4 and a negated x offset. Both branches
            // pass the same negative y offset.
            if (LocaleHelper.isRtl()) {
                listPopup.show(
                    view,
                    2,
                    3,
                    -xOff,
                    -yOff
                )
            } else {
                listPopup.show(
                    view,
                    2,
                    4,
                    +xOff,
                    -yOff
                )
            }
        }
    }
}
