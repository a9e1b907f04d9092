/*
 * Routes clicks and activity results for several screens through one object, and casts owner
 * according to kind. For kind 2, owner is a DownloadSettingActivity and the clicked
 * BrowserSettingItem's titleId picks the action. That action is either the mobile-data toggle,
 * which persists the choice, may pause all downloads and notifies listeners, or one of two entries
 * that open another screen. For any other kind, owner is a GallerySubFileActivity and the menu
 * position picks select, rename, pin or unhide for the current folder. onActivityResult casts
 * owner to UnlockLimitsActivity and, on result code -1, shows a toast and refreshes the adapter's
 * receive-email address from stored settings.
 */
package app.background

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.analytics2.LockReporter
import app.callback.TopFoldersTask
import app.collections.SetUtils
import app.common.NetworkChecker
import app.common.UserProfile
import app.m3u8.AppRouter
import app.util.ProtoFactory
import app.util6.ThreadUtils
import browser.setting.BrowserSettingItem
import com.jeremyliao.liveeventbus.LiveEventBus
import com.liulishuo.filedownloader.FileDownloader
import com.talvelor.applock.intruder.UnlockLimitsActivity
import com.talvelor.browser.R
import com.talvelor.browser.download.DownloadGuideActivity
import com.talvelor.browser.download.DownloadSettingActivity
import com.talvelor.gallery.vault.GallerySubFileActivity
import messages.MobileDataChangeEvent
import listeners.OnItemClickListener
import app.toast.ToastUtils

/**
 * owner must match kind and the callback used; a mismatched pair fails at the cast with a
 * ClassCastException.
 */
class MultiActionHandler(
    val owner: Any,
    val kind: Int,
) : OnItemClickListener<Any?>, ActivityResultCallback<ActivityResult?> {
    override fun onItemClick(view: View?, popupItem: Any?, position: Int) {
        when (this.kind) {
            2 -> {
                val item: BrowserSettingItem
                val setting: DownloadSettingActivity
                setting = this.owner as DownloadSettingActivity
                item = popupItem as BrowserSettingItem
                when (item.titleId) {
                    2131820657 -> {
                        // The checkbox and the profile flag are stored inverted, so checked means
                        // Wi-Fi only. Example: an unchecked item becomes checked, useMobileData
                        // becomes false, and the event label is download_set_wifi_on.
                        item.isChecked = !item.isChecked
                        UserProfile.load(setting).useMobileData = !item.isChecked
                        UserProfile.load(setting).save(setting)
                        // Only the clicked row is redrawn to show its new check state.
                        setting.adapter?.notifyItemChanged(position)
                        // Downloads are paused only when switching to Wi-Fi only while off Wi-Fi;
                        // turning mobile data back on resumes nothing here.
                        if (!UserProfile
                                .load(setting)
                                .useMobileData
                        ) {
                            val networkChecked =
                                NetworkChecker.isWifiConnected(setting)
                            if (!networkChecked) {
                                // mobile data is not allowed and there is no Wi-Fi: stop all downloads. The
                                // download engine expires queued launches, discards the running tasks,
                                // and pauses them in its service, or leaves a pause marker file when the
                                // service is not connected.
                                FileDownloader.getImpl().pauseAll()
                            }
                        }

                        // Posted on every toggle, in either direction, so other screens can react
                        // to the new setting.
                        LiveEventBus.get<MobileDataChangeEvent>("browser_use_mobile_data_change").post(MobileDataChangeEvent())
                        LockReporter.sendEvent(
                            "download_set",
                            if (item.isChecked) "download_set_wifi_on" else "download_set_wifi_off"
                        )
                        // When the screen was opened to show the Wi-Fi switch, it closes with
                        // result -1 (RESULT_OK) right after one toggle.
                        if (setting.showWifiSwitch) {
                            setting.setResult(-1)
                            setting.finish()
                        }
                    }
                    R.string.download_clear_history -> AppRouter.openFeedbackPage(11, setting)
                    R.string.download_clear_records -> {
                        // from_third is passed through unchanged to the guide screen.
                        val fromThird = setting.fromThird
                        val intent = Intent(
                            setting,
                            DownloadGuideActivity::class.java
                        )
                        intent.putExtra("from_third", fromThird)
                        setting.startActivity(intent)
                        LockReporter.reportDeepExit(1)
                    }
                }
                return
            }
            else -> {
                val activity = this.owner as GallerySubFileActivity
                when (position) {
                    0 -> {
                        // Repeated taps do not re-enter edit mode, but the select event is
                        // reported each time.
                        if (activity.editMode != 1) {
                            activity.showEditMode()
                            activity.editMode = 1
                            activity.adapter?.setSelection(1, -1)
                        }
                        LockReporter.sendEvent("file_more", "file_select_click")
                        return
                    }
                    1 -> {
                        activity.isRenaming = true
                        // The flag is set before the name dialog opens, so its title renames the
                        // folder (setTitleText) rather than a file.
                        activity.showCreateAlbumDialog(null, activity.parentName)
                        LockReporter.sendEvent("file_more", "folder_rename_click")
                        return
                    }
                    2 -> {
                        val folder = activity.directoryInfo
                        // With no folder the pin toggle does nothing and no event is sent.
                        if (folder != null) {
                            folder.pinned = !folder.pinned
                            // The folder is wrapped in a one-element set and made the view model's
                            // selection before TopFoldersTask is queued on pool 4 with that view
                            // model and the new pinned state.
                            val selectedFiles = SetUtils.hashSetOf(arrayOf(folder))
                            val pinned = folder.pinned
                            activity.viewModel?.setSelection(selectedFiles)
                            val viewModel = activity.viewModel
                            if (viewModel != null) {
                                ThreadUtils.executeOnPool(4, TopFoldersTask(viewModel, pinned))
                            }
                            // The event reflects the state after the toggle: pinning a folder
                            // reports pinfolder_click.
                            if (pinned) {
                                LockReporter.sendEvent("file_more", "pinfolder_click")
                            } else {
                                LockReporter.sendEvent("file_more", "unpinfolder_click")
                            }
                        }
                        return
                    }
                    // Position 3 falls out of the when to the unhide code below; any position
                    // above 3 returns without action.
                    3 -> { }
                    else -> return
                }
                LockReporter.sendEvent("file_more", "unhidefolder_click")
                // With no current folder the elvis returns before the move, though the unhide
                // event has already been sent.
                activity.onMoveClicked(SetUtils.hashSetOf(arrayOf(activity.directoryInfo ?: return)), false, true)
                return
            }
        }
    }
    override fun onActivityResult(result: ActivityResult?) {
        // -1 is Activity.RESULT_OK; a null result or any other code leaves the screen unchanged.
        if (result != null && result.resultCode == -1) {
            ToastUtils.showRes(2131821073)
            (this.owner as UnlockLimitsActivity).unlockLimitsAdapter?.setReceiveEmail(ProtoFactory.getString("intruder_receive_email_address"))
        }
    }
}
