/*
 * Handles taps on download rows in DownloadDialog and selection changes in ChooseLockAppActivity.
 * A tap on a finished task closes the dialog and plays the file; if the file is missing, it opens
 * the downloads screen and shows a toast instead. A tap on an unfinished task toggles its paused
 * flag and redraws that row, and it may update the title's selected state. A selection change
 * refreshes the activity's selected apps and redraws every recommendation item.
 */
package app.ui.listener

import android.app.Activity
import android.view.View
import app.MainApplication
import app.download2.VideoTaskInfo
import media.HashTables
import app.toast.ToastUtils
import drawable.DrawableLoader
import app.util4.ResourceUtil
import com.talvelor.applock.startup.password.ChooseLockAppActivity
import com.talvelor.applock.startup.password.adapter.MultiSelectLockAppAdapter
import com.talvelor.browser.databinding.BrowserDialogDownloadBinding
import com.talvelor.browser.download.BrowserDownloadActivity
import com.talvelor.browser.home.dialog.DownloadDialog
import listeners.OnItemClickListener

/**
 * One handler serves several interfaces, and each method casts owner to its own type:
 * DownloadDialog for onItemClick, ChooseLockAppActivity for onSelectionChanged.
 * Calling a method with an owner of another type throws ClassCastException.
 */
class SelectionClickHandler(val owner: Any) :
    MultiSelectLockAppAdapter.SelectionListener, OnItemClickListener<Any?> {

    override fun onItemClick(view: View?, item: Any?, position: Int) {
        val videoTaskInfo = item as VideoTaskInfo
        val dialog = this.owner as DownloadDialog
        if (videoTaskInfo.finished) {
            dialog.dismiss()
            if (videoTaskInfo.getFile(dialog.mContext).exists()) {
                HashTables.startVideoPlayerActivity(dialog.mContext, videoTaskInfo)
            } else {

                val getActivity = dialog.mContext
                if (getActivity is Activity) {
                    val activity: Activity = getActivity
                    // BrowserDownloadActivity opens only when the dialog's context is an Activity;
                    // the toast shows either way.
                    BrowserDownloadActivity.StartOn(dialog.multiSelect, activity)
                }
                ToastUtils.showWithIcons(
                    DrawableLoader.getDrawable(MainApplication.appContext, 2131362311),
                    ResourceUtil.getStringRes(2131820661),
                    DrawableLoader.getDrawable(MainApplication.appContext, 2131362006)
                )
            }
        } else {
            // The flag is toggled before the all-paused check below, so that check sees this row's
            // new state.
            videoTaskInfo.paused = !videoTaskInfo.paused
            dialog.adapter?.notifyItemChanged(position)
            val binding = dialog.binding as BrowserDialogDownloadBinding
            // 0 is View.VISIBLE, so the title is kept in step only while it is shown. With two
            // unfinished tasks and one paused, the title is not selected; pausing the other
            // selects it. With no unfinished tasks, all() is true; with no adapter list, the title
            // is not selected.
            if (binding.titleText.visibility == 0) {
                var selected = false
                val baseList = dialog.adapter?.baseList
                if (baseList != null) {
                    // Selected when every unfinished task is marked
                    selected = baseList.filterIsInstance<VideoTaskInfo>().filter { !it.finished }
                        .all { it.paused }
                }
                binding.titleText.isSelected = selected
            }
        }
    }

    override fun onItemLongPress(position: Int) {

    }

    override fun onSelectionChanged() {
        val chooseLockAppActivity = this.owner as ChooseLockAppActivity
        chooseLockAppActivity.refreshSelectedApps()
        chooseLockAppActivity.recommendAdapter.refreshAllItems()
    }
}
