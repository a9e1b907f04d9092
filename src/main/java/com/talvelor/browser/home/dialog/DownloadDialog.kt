/*
 * Bottom sheet that lists video tasks and lets the user pick which to download. While it is open,
 * a connectivity receiver keeps the network icon and subtitle colour in step with Wi-Fi state.
 * Each task's paused flag is its selection mark: the title toggles it for unfinished tasks, and
 * the download button gathers flagged tasks into doDownloadFun, which checks the network before
 * calling onConfirm. selectPosition switches between a full-width layout with a native banner and
 * a narrower one. It is passed on to the adapter, its rename dialog and the network error dialog.
 */
package com.talvelor.browser.home.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import ads2.AdListener2
import ads2.AdManager
import app.ActivityStackManager
import app.LockStateLiveData
import app.ads2.BaseAdManager
import app.ads2.NativeBannerAdController
import app.adconfig.AdConfig
import app.analytics2.LockReporter
import app.cue.PostRunnable
import app.common.NetworkChecker
import app.common.UserProfile
import app.dialog.listener2.DownloadDialogBannerTask
import app.download2.VideoTaskInfo
import app.lock.camera.BackgroundTask
import app.toast.ToastUtils
import app.util4.ResourceUtil
import app.util6.NetworkUtils
import app.util6.ScreenUtils
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.browser.R
import com.talvelor.browser.databinding.BrowserDialogDownloadBinding
import com.talvelor.browser.home.adapter.DownloadVideoRvAdapter
import listeners.DebounceClickListener

/**
 * multiSelect decides whether this sheet reappears after the network error dialog closes.
 * onConfirm gets the chosen tasks, plus true only when the user confirmed through that error
 * dialog.
 */
class DownloadDialog(
    context: Context,
    val multiSelect: Boolean,
    recordArray: List<VideoTaskInfo>,
    private val onConfirm: (List<VideoTaskInfo>, Boolean) -> Unit
) :
    BaseBottomSheetDialog<BrowserDialogDownloadBinding>(context),
    AdListener2 {

    private val records: List<VideoTaskInfo> = recordArray
    /**
     * Created once and reused; the dismiss listener below unregisters it.
     */
    private var networkReceiver: ConnectivityReceiver? = null
    var adapter: DownloadVideoRvAdapter? = null
    /**
     * Kept so that updateSelectedPosition can re-lay out an open network error dialog.
     */
    private var netWorkDialog: NetworkErrorDialog? = null
    override fun setupViews() {
        if (networkReceiver == null) {
            networkReceiver = ConnectivityReceiver()
        }
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so the dismiss listener swallows exceptions to make repeated dismissals
        // harmless.
        mContext.registerReceiver(networkReceiver, filter)
        setOnDismissListener {
            networkReceiver?.let { receiver ->
                try {
                    mContext.unregisterReceiver(receiver)
                } catch (_: Exception) {
                }
            }
        }

        // Same Wi-Fi or mobile styling that ConnectivityReceiver applies later, so the sheet
        // starts in the right state.
        if (NetworkChecker.isWifiConnected(mContext)) {
            binding.downloadStateIcon.setImageResource(R.drawable.net_wifi_icon)
            binding.subtitleText.setTextColor(
                ResourceUtil.getColorRes(R.color.brwYellow)
            )
        } else {
            binding.downloadStateIcon.setImageResource(R.drawable.net_flow_icon)
            binding.subtitleText.setTextColor(
                ResourceUtil.getColorRes(R.color.brwBlue)
            )
        }

        // Despite its name, this holds the unfinished tasks themselves; only its size is used.
        val noFinishCount = ArrayList<VideoTaskInfo>()
        for (task in records) {
            if (!task.finished) {
                noFinishCount.add(task)
            }
        }
        val notFinishSize = noFinishCount.size
        // The select-all title appears only when something is still downloadable and there is more
        // than one record. For example, 3 records with 0 unfinished hide it, and 1 unfinished
        // record alone also hides it.
        if (notFinishSize > 0 && records.size > 1) {
            binding.titleText.visibility = View.VISIBLE
        } else {
            binding.titleText.visibility = View.GONE
        }
        // With exactly one unfinished task it is pre-marked paused and the title selected.
        // paused is the flag the status button collects as the download list.
        if (notFinishSize == 1) {
            for (task in records) {
                if (!task.finished) {
                    task.paused = true
                }
            }
            binding.titleText.isSelected = true
        }
        binding.downloadState.layoutManager = LinearLayoutManager(mContext)
        // The row callback only reports a rename event and clears the close control's selected
        // state.
        adapter = DownloadVideoRvAdapter(mContext) { _, _, _ ->
            LockReporter.sendEvent("web_download", "web_download_video_rename")
            if (binding.downloadSize.isSelected) {
                binding.downloadSize.isSelected = false
            }
        }
        adapter?.selectedPosition = selectPosition
        binding.downloadState.adapter = adapter
        adapter?.refreshAllData(records)
        binding.rootView.post(BackgroundTask(this, 4))
    }

    override fun afterSetup() {
        // All three controls share one debounced listener that dispatches on view id; tapping the
        // root outside them dismisses.
        binding.downloadSize.setOnClickListener(multiClickListener)
        binding.downloadInfo.setOnClickListener(multiClickListener)
        binding.titleText.setOnClickListener(multiClickListener)
        binding.rootView.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Propagates the mode to child dialogs and the adapter first, then rebuilds the sheet's layout
     * for that mode.
     */
    fun updateSelectedPosition(position: Int) {
        selectPosition = position
        netWorkDialog?.applyLayoutForOrientation(position)
        adapter?.renameDialog?.applyLayoutForOrientation(selectPosition)
        adapter?.selectedPosition = position
        binding.divider.visibility = View.GONE
        binding.downloadState.setPadding(0, 0, 0, 0)
        // Position 1 uses the full width and shows the ad container
        if (selectPosition == 1) {
            binding.listContainer.visibility = View.VISIBLE
            val layoutParams = binding.contentLayout.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.contentLayout.layoutParams = layoutParams

            val recyclerParams = binding.downloadState.layoutParams
            recyclerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.downloadState.layoutParams = recyclerParams

            // The content layout's height is known only after the WRAP_CONTENT pass is laid out,
            // so the list is stretched to it 150 ms later.
            binding.downloadState.postDelayed({
                val newParams = binding.downloadState.layoutParams
                newParams.height = binding.contentLayout.height
                binding.downloadState.layoutParams = newParams
            }, 150)
            // The banner is requested only in this mode, where listContainer is visible to hold
            // it.
            binding.rootView.post(DownloadDialogBannerTask(this))
        } else {
            binding.listContainer.visibility = View.GONE

            val layoutParams = binding.contentLayout.layoutParams
            // Scales the real screen width by 435/667; e.g. a 1334 px wide screen gives 1334 * 435
            // / 667 = 870 px.
            layoutParams.width = (ScreenUtils.getScreenRealWidth(mContext) * 435f / 667).toInt()
            binding.contentLayout.layoutParams = layoutParams

            val recyclerParams = binding.downloadState.layoutParams
            recyclerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.downloadState.layoutParams = recyclerParams
            binding.downloadState.postDelayed(
                PostRunnable(this, 5),
                150
            )
        }
    }

    private val multiClickListener: DebounceClickListener = object : DebounceClickListener() {
        override fun mFilterClick(v: View?) {
            val id = v?.id
            // download_size acts as the close control.
            if (id == R.id.download_size) {
                dismiss()
                LockReporter.sendEvent("web_download", "web_download_video_close")
            } else if (v != null && id == R.id.title_text) {
                // The title works as select-all: every unfinished task's paused follows the
                // title's new state. The whole list is then redrawn.
                v.isSelected = !v.isSelected
                val rvAdapter = adapter
                if (rvAdapter != null) {
                    val selected = v.isSelected
                    for (task in rvAdapter.baseList) {
                        task as VideoTaskInfo
                        if (!task.finished) {
                            task.paused = selected
                        }
                    }
                    rvAdapter.notifyDataSetChanged()
                }
            } else if (id == R.id.download_info) {
                // Tasks with paused set are the ones sent for download; finished ones are
                // included if flagged.
                val unFinishList: ArrayList<VideoTaskInfo>? = adapter?.let { rvAdapter ->
                    val checkedList = ArrayList<VideoTaskInfo>()
                    for (task in rvAdapter.baseList) {
                        task as VideoTaskInfo
                        if (task.paused) {
                            checkedList.add(task)
                        }
                    }
                    checkedList
                }
                // A null adapter or no flagged task leaves the sheet open with a hint instead of
                // downloading.
                if (unFinishList.isNullOrEmpty()) {
                    ToastUtils.showRes(R.string.brw_only_support_download)
                    return
                }
                // Dismissed before the network check, so a network error dialog can call show() to
                // bring it back.
                dismiss()
                doDownloadFun(unFinishList)
            }
        }
    }

    /**
     * There are three outcomes. With no internet, an error dialog with no action is shown. With
     * internet and either Wi-Fi or mobile data allowed in the user profile, onConfirm runs with
     * false. With internet, no Wi-Fi and mobile data not allowed, a dialog is shown whose confirm
     * runs onConfirm with true.
     */
    private fun doDownloadFun(list: ArrayList<VideoTaskInfo>) {
        val context = mContext
        if (NetworkUtils.isInternetAvailable(context)) {
            val wifiConnected = NetworkChecker.isWifiConnected(context)
            val mobileData = UserProfile.load(context).useMobileData
            if (wifiConnected || mobileData) {
                onConfirm.invoke(list, false)
            } else {
                netWorkDialog = NetworkErrorDialog(context, false) {
                    onConfirm.invoke(list, true)
                }
                // With multiSelect the sheet returns so the user can change the selection;
                // otherwise it stays closed.
                netWorkDialog?.setOnDismissListener {
                    if (multiSelect) {
                        show()
                    } else {
                        dismiss()
                    }
                }
                netWorkDialog?.show()
                // Applied after show, using the sheet's current mode.
                netWorkDialog?.applyLayoutForOrientation(selectPosition)
            }
        } else {
            netWorkDialog = NetworkErrorDialog(context, true, null)
            netWorkDialog?.setOnDismissListener {
                if (multiSelect) {
                    show()
                } else {
                    dismiss()
                }
                netWorkDialog = null
            }
            netWorkDialog?.show()
            netWorkDialog?.applyLayoutForOrientation(selectPosition)
        }
    }

    /**
     * 1 means the full-width layout with the ad container; any other value selects the narrow
     * layout.
     */
    private var selectPosition = 1

    private inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts that arrive while the sheet is hidden are ignored; setupViews sets the
            // styling again when the sheet is built.
            if (isShowing) {
                if (NetworkChecker.isWifiConnected(mContext)) {
                    binding.downloadStateIcon.setImageResource(R.drawable.net_wifi_icon)
                    binding.subtitleText.setTextColor(
                        ResourceUtil.getColorRes(R.color.brwYellow)
                    )
                } else {
                    binding.downloadStateIcon.setImageResource(R.drawable.net_flow_icon)
                    binding.subtitleText.setTextColor(
                        ResourceUtil.getColorRes(R.color.brwBlue)
                    )
                }
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_STATE: Int = 0
    }

    /**
     * Only NativeBannerAdController ads are rendered, into listContainer. New users get the dark
     * layout and the configured background colour; other users get the light layout.
     */
    override fun onAdLoadSuccess(adManager: BaseAdManager) {
        val context = mContext
        val binding: BrowserDialogDownloadBinding = binding
        val ad: BaseAdManager = adManager
        if (ad is NativeBannerAdController) {
            val activity = AdManager.currentActivity
            val nativeBanner = ad
            if (AdManager.isNewUser(context)) {
                nativeBanner.showAdWithLayout(context, binding.listContainer, R.layout.ad_unit_mediation_dark)
                try {
                    // Color.parseColor throws IllegalArgumentException for an unparseable string,
                    // which falls back to browserBlack.
                    val colorVal = AdConfig.getDarkAdBgColor()
                    val content = Color.parseColor(colorVal)
                    binding.listContainer.setBackgroundColor(content)
                } catch (e: Exception) {
                    binding.listContainer.setBackgroundColor(
                        ResourceUtil.getColorRes(R.color.browserBlack)
                    )
                }
            } else {
                nativeBanner.showAdWithLayout(context, binding.listContainer, R.layout.ad_unit_mediation_light)
            }
        }
    }

    override fun onAdLoadFail() {
    }

    override fun onAdDisable() {
    }

    override fun onAdShow(adManager: BaseAdManager) {
    }

    override fun onAdClose(adManager: BaseAdManager) {
    }

    /**
     * 点击广告时调用
     * @param adManager 实例
     */
    override fun onAdClick(adManager: BaseAdManager) {
        // Stores the current uptime and the configured ad lock interval on the shared lock state.
        val lock: LockStateLiveData = ActivityStackManager.getInstance().getLockLiveData()
        val nowTime = SystemClock.uptimeMillis()
        lock.resumeThreshold = AdConfig.getAdLockInterval()
        lock.pausedAtMillis = nowTime
    }

    /**
     * 展示成功后调用
     * @param adManager 实例
     */
    override fun onAdImpression(adManager: BaseAdManager) {
    }

}
