/*
 * Shows a bottom sheet where the user picks one video entry from a grid, can rename it, and
 * confirms it for download. setupViews registers a connectivity receiver, flags a starting entry
 * by setting its paused field and fills the header through updateInfo. Grid taps move that flag,
 * and the rename and select actions act on the first flagged entry in the adapter's list.
 * applyLayoutForOrientation rearranges the sheet for portrait or landscape and passes the
 * orientation on to any open rename or network dialog. As an ad listener, it places a loaded
 * native banner ad into listContainer and records timing on the lock live data when the ad is
 * clicked.
 */
package com.talvelor.browser.home.dialog

import Z3.q_2
import ads2.AdListener2 as AdListener
import ads2.AdManager
import app.ads2.BaseAdManager
import app.ads2.NativeBannerAdController
import app.analytics2.LockReporter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import listeners.DebounceClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.browser.R
import com.talvelor.browser.databinding.BrowserDialogManualVideoBinding
import com.talvelor.browser.home.adapter.ManualVideoResolutionRvAdapter
import app.common.AppUtils
import app.util4.ResourceUtil
import app.common.NetworkChecker
import app.common.UserProfile
import app.adconfig.AdConfig
import app.util6.NetworkUtils
import app.util6.ScreenUtils
import app.lock.listeners.HapticUtils as DimenUtils
import app.download2.VideoTaskInfo
import app.ActivityStackManager
import p4.g_2
import app.toast.ToastUtils

/**
 * onSelected gets the confirmed entry and skipDown: false when Wi-Fi or the saved mobile-data
 * setting allows downloading at once, true when the user confirmed in the network dialog.
 */
class ManualVideoDialog(
    context: Context,
    private val hasNetwork: Boolean,
    private val recordArray: List<VideoTaskInfo>,
    private val onSelected: (info: VideoTaskInfo, skipDown: Boolean) -> Unit,
) : BaseBottomSheetDialog<BrowserDialogManualVideoBinding>(context), AdListener {
    companion object {
        const val DEFAULT_STATE = 0
    }
    /**
     * Created once in setupViews, registered there for connectivity broadcasts and unregistered by
     * the dismiss listener.
     */
    private var receiver: NetworkChangeReceiver? = null
    /**
     * updateInfo sets fileNameBase and fileExt from the shown file name, and the rename callback
     * joins them back together.
     */
    private var fileNameBase: String? = null
    private var fileExt: String? = null
    private var adapter: ManualVideoResolutionRvAdapter? = null
    private var renameDialog: VideoRenameDialog? = null
    private var networkErrorDialog: NetworkErrorDialog? = null
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Kept so that dialogs opened later from the click listener can get the current layout right
     * after they are shown.
     */
    private var orientation = Configuration.ORIENTATION_PORTRAIT

    override fun afterSetup() {
        binding.closeIcon.setOnClickListener(clickListener)
        binding.selectButton.setOnClickListener(clickListener)
        binding.titleText.setOnClickListener(clickListener)
        // A tap on the root view closes the sheet and reports the same close event as the close
        // icon.
        binding.rootView.setOnClickListener {
            dismiss()
            LockReporter.sendEvent("web_download", "web_download_video_close")
        }
    }

    override fun setupViews() {
        if (receiver == null) {
            receiver = NetworkChangeReceiver()
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        mContext.registerReceiver(receiver, intentFilter)
        // Pairs with the register call above, so the receiver only lives while the sheet is open.
        setOnDismissListener {
            mContext.unregisterReceiver(receiver)
        }

        // Wi-Fi picks the night close icon and white_line hint colour, and any other state picks
        // the day pair; NetworkChangeReceiver repeats this choice on each broadcast.
        if (NetworkChecker.isWifiConnected(mContext)) {
            binding.titleIcon.setImageResource(R.mipmap.ic_close_night)
            binding.timeHint.setTextColor(ResourceUtil.getColorRes(R.color.white_line))
        } else {
            binding.titleIcon.setImageResource(R.mipmap.ic_close_day)
            binding.timeHint.setTextColor(ResourceUtil.getColorRes(R.color.black_line))
        }
        // Pre-select the entry matching the last chosen download quality
        val clickIndex = if (UserProfile.load(context).lastDownloadQuality == 10000 &&
            recordArray.isNotEmpty() && !recordArray[0].finished) {
            // A stored quality of exactly 10000 flags the first entry, but only if it is
            // unfinished.
            recordArray[0].paused = true
            0
        } else {
            // Otherwise the first unfinished entry whose videoQuality equals the stored quality is
            // flagged. For example, stored 720 with entries [1080, 720], both unfinished, gives
            // index 1. A stored value of zero or less skips the search and leaves -1.
            var foundIndex = -1
            if (UserProfile.load(context).lastDownloadQuality > 0) {
                for (i in recordArray.indices) {
                    if (!recordArray[i].finished && recordArray[i].videoQuality == UserProfile.load(context).lastDownloadQuality) {
                        recordArray[i].paused = true
                        foundIndex = i
                        break
                    }
                }
            }
            foundIndex
        }
        // If still not found, pick the first available one
        val index = if (clickIndex == -1) {
            // Falls back to the first unfinished entry; if every entry is finished, idx stays -1
            // and nothing is flagged.
            var idx = -1
            for (i in recordArray.indices) {
                if (!recordArray[i].finished) {
                    recordArray[i].paused = true
                    idx = i
                    break
                }
            }
            idx
        } else {
            clickIndex
        }
        // With index -1 the header still shows recordArray[0], but no entry is flagged, so the
        // rename and select actions show the manual_array_empty warning.
        val selectedVideoInfo = if (index in recordArray.indices) {
            recordArray[index]
        } else {
            recordArray[0]
        }
        updateInfo(selectedVideoInfo)
        // The grid has three columns in both orientations; only the item decoration and margins
        // change.
        val spanCount = 3
        binding.videoList.layoutManager = GridLayoutManager(mContext, spanCount)
        // A tap on an unfinished entry makes it the only flagged one and shows its details.
        adapter = ManualVideoResolutionRvAdapter(mContext) { _, item, position ->
            val info = item as VideoTaskInfo
            if (!info.finished) {
                // Clears the flag on every other entry, so the click listener's firstOrNull finds
                // exactly this one. Finished entries ignore taps.
                adapter?.baseList?.forEachIndexed { i, it -> (it as VideoTaskInfo).paused = i == position }
                adapter?.notifyDataSetChanged()
                updateInfo(info)
            }
        }
        binding.videoList.adapter = adapter
        adapter?.refreshAllData(recordArray)

        // Posted so that the sheet expands after the current layout pass instead of during setup.
        binding.rootView.post {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Called for the starting entry and on each grid tap; it refreshes the duration, cover, play
     * icon and name, and stores the name split for renaming.
     */
    fun updateInfo(videoTaskInfo: VideoTaskInfo) {
        // A zero or negative length hides lengthText; a positive one shows it again.
        if (videoTaskInfo.videoLength > 0) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = AppUtils.formatDuration(videoTaskInfo.videoLength)
        } else {
            binding.subtitleText.visibility = View.GONE
        }
        // With a thumbnail URL the play icon is hidden before loading, and the listener's d
        // override makes it visible again. Without a URL the icon stays visible.
        if (!TextUtils.isEmpty(videoTaskInfo.getThumbnailUrl())) {
            binding.playIcon.visibility = View.GONE
            com.bumptech.glide.Glide.with(binding.coverImage)
                .load(videoTaskInfo.getThumbnailUrl())
                .listener(object : g_2<Drawable> {
                    override fun a(resource: Drawable?, model: Any?): Boolean = false
                    override fun d(e: q_2?): Boolean {
                        binding.playIcon.visibility = View.VISIBLE
                        return false
                    }
                })
                .into(binding.coverImage)
        } else {
            binding.playIcon.visibility = View.VISIBLE
        }
        // Splits at the first dot, so "clip.part.mp4" gives base "clip" and extension ".part.mp4".
        // A name without a dot, starting with one or ending in one (such as "clip.") leaves both
        // fields as they were.
        val extIndex = videoTaskInfo.getFileName().indexOf('.')
        if (extIndex > 0 && extIndex + 1 < videoTaskInfo.getFileName().length) {
            this@ManualVideoDialog.fileExt = videoTaskInfo.getFileName().substring(extIndex)
            this@ManualVideoDialog.fileNameBase = videoTaskInfo.getFileName().substring(0, extIndex)
        }
        binding.videoName.text = videoTaskInfo.getFileName()
    }

    /**
     * The divider is hidden and the list padding is cleared in both branches. Margins and spacing
     * come from DimenUtils.scaledDimension.
     */
    fun applyLayoutForOrientation(orientation: Int) {
        this@ManualVideoDialog.orientation = orientation
        binding.divider.visibility = View.GONE
        renameDialog?.applyLayoutForOrientation(orientation)
        networkErrorDialog?.applyLayoutForOrientation(orientation)
        binding.videoList.setPadding(0, 0, 0, 0)
        if (this@ManualVideoDialog.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.listContainer.visibility = View.VISIBLE
            val params = binding.contentLayout.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.contentLayout.layoutParams = params
            val timeParams = binding.timeHint.layoutParams as? ViewGroup.MarginLayoutParams
            timeParams?.topMargin = DimenUtils.scaledDimension(2131100183, 24f, 0.5f).toInt()
            binding.timeHint.layoutParams = timeParams
            // The previous decoration is removed first so repeated calls do not stack offsets.
            itemDecoration?.let {
                binding.videoList.removeItemDecoration(it)
            }
            itemDecoration = UniformSpacingDecoration()
            binding.videoList.addItemDecoration(itemDecoration!!)
            val listParams = binding.videoList.layoutParams as? ViewGroup.MarginLayoutParams
            listParams?.topMargin = DimenUtils.scaledDimension(2131100183, 14f, 0.5f).toInt()
            listParams?.bottomMargin = DimenUtils.scaledDimension(2131100183, 6f, 0.5f).toInt()
            listParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.videoList.layoutParams = listParams
            val countParams = binding.titleText.layoutParams as? ViewGroup.MarginLayoutParams
            countParams?.bottomMargin = DimenUtils.scaledDimension(2131100183, 12f, 0.5f).toInt()
            binding.titleText.layoutParams = countParams
            // Re-requests the list layout 150 ms later, then expands the sheet with skipCollapsed
            // so it is not left collapsed.
            binding.videoList.postDelayed({ binding.videoList.requestLayout() }, 150L)
            binding.rootView.post {
                val behavior = this@ManualVideoDialog.behavior
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        } else {
            // Landscape hides listContainer, which is also where onAdLoadSuccess places the ad.
            binding.listContainer.visibility = View.GONE
            val params = binding.contentLayout.layoutParams
            // Width is 435/667 of the real screen width; for example, 1334 px gives (1334 × 435 /
            // 667) = 870 px.
            params.width = (ScreenUtils.getScreenRealWidth(mContext) * 435f / 667f).toInt()
            binding.contentLayout.layoutParams = params
            val timeParams = binding.timeHint.layoutParams as? ViewGroup.MarginLayoutParams
            timeParams?.topMargin = DimenUtils.scaledDimension(2131100183, 20f, 0.5f).toInt()
            binding.timeHint.layoutParams = timeParams
            itemDecoration?.let {
                binding.videoList.removeItemDecoration(it)
            }
            itemDecoration = GridSpacingDecoration()
            binding.videoList.addItemDecoration(itemDecoration!!)
            val listParams = binding.videoList.layoutParams as? ViewGroup.MarginLayoutParams
            listParams?.topMargin = DimenUtils.scaledDimension(2131100183, 12f, 0.5f).toInt()
            listParams?.bottomMargin = DimenUtils.scaledDimension(2131100183, 11f, 0.5f).toInt()
            listParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.videoList.layoutParams = listParams
            val countParams = binding.titleText.layoutParams as? ViewGroup.MarginLayoutParams
            countParams?.bottomMargin = DimenUtils.scaledDimension(2131100183, 8f, 0.5f).toInt()
            binding.titleText.layoutParams = countParams
            // Landscape only re-expands the sheet after the delay; unlike portrait, it does not
            // set skipCollapsed or request a relayout.
            binding.videoList.postDelayed({
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }, 150L)
        }
    }

    /**
     * Inner class so it can reach binding and mContext of the open sheet.
     */
    inner class NetworkChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts that arrive while the sheet is not showing are ignored.
            if (!isShowing) return
            if (NetworkChecker.isWifiConnected(mContext)) {
                binding.titleIcon.setImageResource(R.mipmap.ic_close_night)
                binding.timeHint.setTextColor(ResourceUtil.getColorRes(R.color.white_line))
            } else {
                binding.titleIcon.setImageResource(R.mipmap.ic_close_day)
                binding.timeHint.setTextColor(ResourceUtil.getColorRes(R.color.black_line))
            }
        }
    }

    /**
     * Only NativeBannerAdController results are shown. New users get the alternate layout plus a
     * configured background colour.
     */
    override fun onAdLoadSuccess(adManager: BaseAdManager) {
        val c = mContext
        val viewBinding = binding
        if (adManager is NativeBannerAdController) {
            if (AdManager.isNewUser(c)) {
                adManager.showAdWithLayout(c, viewBinding.listContainer, R.layout.browser_layout_native_video_download_new)
                try {
                    // Color.parseColor throws on a string it cannot parse, and any exception here
                    // falls back to the white resource colour.
                    val bgColor = AdConfig.getDarkAdBgColor()
                    val bgColorInt = Color.parseColor(bgColor)
                    viewBinding.listContainer.setBackgroundColor(bgColorInt)
                } catch (e: Exception) {
                    viewBinding.listContainer.setBackgroundColor(ResourceUtil.getColorRes(R.color.white))
                }
            } else {
                adManager.showAdWithLayout(c, viewBinding.listContainer, R.layout.browser_layout_native_video_download)
            }
        }
    }

    override fun onAdShow(adManager: BaseAdManager) {}

    /**
     * Stores the configured lock interval and the current uptime on the shared lock live data
     * whenever the ad is clicked.
     */
    override fun onAdClick(adManager: BaseAdManager) {
        val liveData = ActivityStackManager.instance.getLockLiveData()
        val uptimeMillis = SystemClock.uptimeMillis()
        liveData.resumeThreshold = AdConfig.getAdLockInterval()
        liveData.pausedAtMillis = uptimeMillis
    }

    override fun onAdClose(adManager: BaseAdManager) {}

    override fun onAdLoadFail() {}

    override fun onAdImpression(adManager: BaseAdManager) {}

    override fun onAdDisable() {}

    /**
     * Landscape spacing gives each item scaled 6 horizontal and 4 vertical offsets.
     */
    class GridSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(DimenUtils.scaledDimension(2131100183, 6f, 0.5f).toInt(), DimenUtils.scaledDimension(2131100183, 4f, 0.5f).toInt(),
                DimenUtils.scaledDimension(2131100183, 6f, 0.5f).toInt(), DimenUtils.scaledDimension(2131100183, 4f, 0.5f).toInt())
        }
    }

    /**
     * Portrait spacing gives each item the same scaled 6 offset on all four sides.
     */
    class UniformSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(DimenUtils.scaledDimension(2131100183, 6f, 0.5f).toInt(), DimenUtils.scaledDimension(2131100183, 6f, 0.5f).toInt(),
                DimenUtils.scaledDimension(2131100183, 6f, 0.5f).toInt(), DimenUtils.scaledDimension(2131100183, 6f, 0.5f).toInt())
        }
    }

    /**
     * One listener serves the close icon, the title text and the select button, dispatching on
     * view id.
     */
    private val clickListener = object : DebounceClickListener() {
        override fun mFilterClick(view: View?) {
            when(view?.id) {
                R.id.close_icon -> {
                    dismiss()
                    LockReporter.sendEvent("web_download", "web_download_video_close")
                }

                R.id.title_text -> {
                    // Renaming targets the first entry whose paused flag is set. With none
                    // flagged, a warning is shown and no dialog opens.
                    val targetInfo = adapter?.baseList?.firstOrNull { (it as VideoTaskInfo).paused } as VideoTaskInfo?
                    if (targetInfo == null) {
                        ToastUtils.showWarningRes(R.string.manual_array_empty)
                        return
                    }

                    // The callback keeps the stored extension: base "clip", extension ".mp4" and
                    // new name "holiday" give "holiday.mp4". If fileExt is null, orEmpty leaves
                    // the name without an extension.
                    renameDialog = VideoRenameDialog(mContext) { newName ->
                        fileNameBase = newName
                        targetInfo.fileName = newName + fileExt.orEmpty()
                        binding.videoName.text = newName + fileExt.orEmpty()
                    }
                    renameDialog?.prefill(fileNameBase)
                    renameDialog?.show()
                    // The orientation is applied after show so the rename dialog matches the
                    // sheet's current layout.
                    renameDialog?.applyLayoutForOrientation(orientation)
                    LockReporter.sendEvent("web_download", "web_download_video_rename")
                }

                R.id.select_button -> {
                    val targetInfo = adapter?.baseList?.firstOrNull { (it as VideoTaskInfo).paused } as VideoTaskInfo?
                    if (targetInfo == null) {
                        ToastUtils.showWarningRes(R.string.manual_array_empty)
                        return
                    }
                    // The sheet is dismissed before the network checks, so either outcome below
                    // happens after it has closed.
                    dismiss()
                    val isNetworkAvailable = NetworkUtils.isInternetAvailable(mContext)
                    if (!isNetworkAvailable) {
                        // With no internet, the error dialog gets true and no action, and the
                        // method returns without calling onSelected.
                        networkErrorDialog = NetworkErrorDialog(
                            mContext,
                            true,
                            null
                        )
                        // Clearing the reference on dismiss stops applyLayoutForOrientation from
                        // forwarding to a closed dialog.
                        networkErrorDialog?.setOnDismissListener {
                            networkErrorDialog = null
                        }
                        networkErrorDialog?.show()
                        networkErrorDialog?.applyLayoutForOrientation(orientation)
                        return
                    }

                    // Without Wi-Fi, downloading over mobile data needs the user's consent
                    if (NetworkChecker.isWifiConnected(mContext) || UserProfile.load(mContext).useMobileData) {
                        // skipDown is false because the download can start directly.
                        onSelected.invoke(targetInfo, false)
                    } else {
                        // Mobile data without saved consent: onSelected runs with skipDown true
                        // only if the dialog's confirm action is triggered.
                        networkErrorDialog = NetworkErrorDialog(
                            mContext,
                            false
                        ) {
                            onSelected.invoke(targetInfo, true)
                        }
                        networkErrorDialog?.setOnDismissListener {
                            networkErrorDialog = null
                        }
                        networkErrorDialog?.show()
                        networkErrorDialog?.applyLayoutForOrientation(orientation)
                    }
                }
            }
        }
    }
}
