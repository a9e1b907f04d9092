/*
 * Shows the result screen after a clean: the cleaned size and file count from the launching
 * Intent, or an empty state. Below that come cards for other cleaning features whose cached sizes
 * are positive. Launcher.start writes the extras that initCreate reads. cleanType picks which card
 * is left out and maps to the code sent with the finish-show report. That report is sent at once,
 * or, when a full-screen ad is shown first, held back through pendingPermission and paused until a
 * resume that follows a pause. A banner is requested on every resume and placed into layout
 * through the AdListener2 callbacks, and its listener is cleared on destroy.
 */
package com.talvelor.clean.removejunk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ActivityStackManager
import app.adconfig.AdConfig
import app.ads2.BaseAdManager
import app.ads2.BannerAd
import app.analytics2.LockReporter
import app.device.formatSize
import app.listeners.CleanCompletedObserver
import app.listeners.DispatchRunnable
import app.listeners.ItemClickDispatcher
import app.listeners.UniformSpacingDecoration
import app.util.ProtoFactory
import app.util4.ResourceUtil
import ads2.AdListener2
import ads2.AdManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.clean.R
import com.talvelor.clean.databinding.CleanActivityCleanCompletedBinding
import com.talvelor.clean.home.CleanHomeActivity
import com.talvelor.clean.home.adapter.CleanHomeRvAdapter
import summary.CleanSummaryItem
import mireria.JunkCacheData
import listeners.DebounceClickListener

/**
 * 垃圾清理完成
 */
class CleanCompletedActivity : BaseActivity<CleanActivityCleanCompletedBinding>(), AdListener2 {
    /**
     * Stays true when the extra is absent. It turns off needLockBySelf and chooses the full-ad
     * code.
     */
    var fromThird = true
    var adapter: CleanHomeRvAdapter? = null
    /**
     * Kind of clean that led here, 6 by default. Values 3, 4 and 5 each hide one card and change
     * the report code.
     */
    var cleanType = 6
    /**
     * Set when a full ad is shown in initCreate, so the finish-show report waits for onResume.
     */
    var pendingPermission = false
    /**
     * Set on the first pause and never reset, so it only records that a pause has happened.
     */
    var paused = false
    /**
     * Cleared after the first onResume, so later resumes pass a different flag to showBannerAd.
     */
    var firstResume = true

    override fun isStatusLightMode(): Boolean {
        return false
    }

    override fun needLockBySelf(): Boolean {
        return !fromThird
    }

    /**
     * Each extra falls back to its default when the Intent is null or lacks that extra.
     */
    override fun initCreate(savedInstanceState: Bundle?) {
        fromThird = if (intent != null) {
            intent.getBooleanExtra("from_third", true)
        } else {
            true
        }
        cleanType = if (intent != null) {
            intent.getIntExtra("params_type", 6)
        } else {
            6
        }
        // Queued on animationView's message queue, so the runnable runs after initCreate returns
        // rather than inline.
        mViewBinding.animationView.post(DispatchRunnable(this, REQUEST_NONE))
        if (intent != null) {
            val cleanSize = intent.getLongExtra("extra_clean_size", 0)
            val fileCount = intent.getIntExtra("extra_file_count", 0)

            // A zero or negative size shows the empty state instead. fileCount is shown only
            // alongside a positive size, and the singular label replaces secondaryText's default
            // text only when fileCount is 1.
            if (cleanSize > 0) {
                // 显示清理数据
                val bunFormatSize = formatSize(cleanSize)
                mViewBinding.tertiaryText.text = bunFormatSize.value
                mViewBinding.senaryText.text = bunFormatSize.unit
                mViewBinding.tertiaryText.visibility = View.VISIBLE
                mViewBinding.senaryText.visibility = View.VISIBLE
                mViewBinding.quaternaryText.visibility = View.VISIBLE
                mViewBinding.primaryText.text = fileCount.toString()
                mViewBinding.primaryText.visibility = View.VISIBLE
                mViewBinding.secondaryText.visibility = View.VISIBLE
                if (fileCount == 1) {
                    mViewBinding.secondaryText.text = ResourceUtil.getStringRes(R.string.lock_file_item)
                }
            } else {
                // 显示空状态
                mViewBinding.septenaryText.visibility = View.VISIBLE
                mViewBinding.octonaryText.visibility = View.VISIBLE
            }
        }
        mViewBinding.quinaryText.text =
            StringBuilder(ResourceUtil.getStringRes(R.string.lock_clean_completed)).append("\uD83C\uDF89")
                .toString()
        val dimensionPixelSize =
            ResourceUtil.getDimensionPixelSize(com.gzy.resutil.R.dimen.unit_12)
        mViewBinding.recyclerView.addItemDecoration(UniformSpacingDecoration(dimensionPixelSize))
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = CleanHomeRvAdapter(this, false, ItemClickDispatcher(this))
        mViewBinding.recyclerView.adapter = adapter
        val all: MutableList<CleanSummaryItem> = ArrayList<CleanSummaryItem>()
        // Each card appears only when its cached size is positive and cleanType is not the one
        // tied to that card, so the feature just used is not offered again. Each card shown sends
        // its own show event, and cards keep this order: cache, similar, large file, screenshot.
        if (JunkCacheData.lastScanSize > 0 && cleanType != 6) {
            all.add(
                CleanSummaryItem(
                    R.drawable.clean_home_item_icon3,
                    R.string.lock_circuit_cache, JunkCacheData.lastScanSize
                )
            )
            LockReporter.sendEvent("clean_finish", "clean_finish_deep_show")
        }
        if ((ProtoFactory.mmkv?.d(0L, "similar_size") ?: 0L) > 0 && cleanType != 3) {
            // While CleanHomeActivity.isSimilarScanning is true, the card gets a null size instead
            // of the stored one.
            if (CleanHomeActivity.isSimilarScanning) {
                all.add(
                    CleanSummaryItem(
                        R.drawable.clean_home_item_icon1,
                        R.string.lock_similar_photo, null
                    )
                )
            } else {
                all.add(
                    CleanSummaryItem(
                        R.drawable.clean_home_item_icon1,
                        R.string.lock_similar_photo,
                        ProtoFactory.mmkv?.d(0L, "similar_size") ?: 0L
                    )
                )
            }
            LockReporter.sendEvent("clean_finish", "clean_finish_similar_show")
        }
        if ((ProtoFactory.mmkv?.d(0L, "large_file_size") ?: 0L) > 0 && cleanType != 4) {
            all.add(
                CleanSummaryItem(
                    R.drawable.clean_home_item_icon2,
                    R.string.lock_large_file_clean, ProtoFactory.mmkv?.d(0L, "large_file_size") ?: 0L
                )
            )
            LockReporter.sendEvent("clean_finish", "clean_finish_video_show")
        }
        if ((ProtoFactory.mmkv?.d(0L, "screenshot_file_size") ?: 0L) > 0 && cleanType != 5) {
            all.add(
                CleanSummaryItem(
                    R.drawable.clean_home_item_icon4,
                    R.string.lock_screenshot_file_clean, ProtoFactory.mmkv?.d(0L, "screenshot_file_size") ?: 0L
                )
            )
            LockReporter.sendEvent("clean_finish", "clean_finish_screenshots_show")
        }

        // With no cards, the list is hidden and top margins are tightened. Whether tertiaryText or septenaryText gets the
        // margin follows the visibility set above.
        if (all.isNotEmpty()) {
            adapter?.refreshAllData(all)
        } else {
            mViewBinding.recyclerView.visibility = View.GONE
            val layoutParams: ViewGroup.LayoutParams = mViewBinding.animationView.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin =
                    ResourceUtil.getDimensionPixelSize(com.gzy.resutil.R.dimen.unit_8)
                mViewBinding.animationView.layoutParams = layoutParams
            }

            var params = mViewBinding.quinaryText.layoutParams
            if (params is ConstraintLayout.LayoutParams) {
                params.topMargin =
                    ResourceUtil.getDimensionPixelSize(com.gzy.resutil.R.dimen.unit_28)
                mViewBinding.quinaryText.layoutParams = params
            }

            if (mViewBinding.tertiaryText.visibility == View.VISIBLE) {
                params = mViewBinding.tertiaryText.layoutParams
                if (params is ConstraintLayout.LayoutParams) {
                    params.topMargin =
                        ResourceUtil.getDimensionPixelSize(com.gzy.resutil.R.dimen.unit_24)
                    mViewBinding.tertiaryText.layoutParams = params
                }
            } else {
                params = mViewBinding.septenaryText.layoutParams
                if (params is ConstraintLayout.LayoutParams) {
                    params.topMargin =
                        ResourceUtil.getDimensionPixelSize(com.gzy.resutil.R.dimen.unit_24)
                    mViewBinding.septenaryText.layoutParams = params
                }
            }
        }

        // The full ad is shown only when it is enabled and one is ready, and then the finish-show
        // report is held back. Otherwise the report is sent now, with cleanType mapped 3 to 2, 4
        // to 4, 5 to 3 and anything else to 1.
        if (AdConfig.isCleanCompletedFullAdEnabled() && AdManager.hasReadyFullAd()) {
            AdManager.showFullAdIfReady(
                this,
                if (fromThird) 32 else 25
            )
            pendingPermission = true
        } else {
            LockReporter.reportCleanFinishShow(
                when (cleanType) {
                    3 -> 2
                    4 -> 4
                    5 -> 3
                    else -> 1
                }
            )
        }
        // Sent on every create, whichever ad path was taken.
        LockReporter.sendEvent("ab_test", "clean_finish_show1" + "_D")
    }

    override fun initEvent() {
        super.initEvent()
        // Passing this activity as owner ties the observation to its lifecycle.
        LiveEventBus.get<Any>("similar_size_refresh")
            .observe(this, CleanCompletedObserver(this))
    }

    override fun initListener() {
        mViewBinding.imageView.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View) {
                finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The second argument is true only on resumes after the first, when layout already holds a
        // view. The key string must match the one cleared in onDestroy.
        AdManager.showBannerAd(
            this,
            !firstResume && mViewBinding.layout.childCount > 0,
            "CleanCompletedBanner|CleanCompletedBannerC",
            this
        )
        // Trace: a full ad in initCreate sets pendingPermission, and the first onResume skips the
        // report because paused is still false. If the ad then pauses this activity, the next
        // onResume sends the report with the same cleanType mapping and clears the flag, so it
        // goes out once.
        if (pendingPermission && paused) {
            LockReporter.reportCleanFinishShow(
                when (cleanType) {
                    3 -> 2
                    4 -> 4
                    5 -> 3
                    else -> 1
                }
            )
            pendingPermission = false
        }
        firstResume = false
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onAdLoadSuccess(ad: BaseAdManager?) {
        // Only banner ads are placed into layout, and overlayView is shown with them. Other ad
        // kinds reaching this callback are ignored.
        if (ad is BannerAd) {
            ad.showAd(this, mViewBinding.layout)
            mViewBinding.overlayView.visibility = View.VISIBLE
        }
    }

    override fun onAdShow(ad: BaseAdManager?) {
        LockReporter.reportAdaptiveBannerShow(9)
    }

    override fun onAdImpression(ad: BaseAdManager?) {}

    override fun onAdClick(ad: BaseAdManager?) {
        LockReporter.reportAdaptiveBannerClick(9)
        // Stores the configured ad lock interval and the uptime at click in the shared lock data.
        val lockData = ActivityStackManager.instance.getLockLiveData()
        val uptimeMillis = SystemClock.uptimeMillis()
        lockData.resumeThreshold = AdConfig.getAdLockInterval()
        lockData.pausedAtMillis = uptimeMillis
    }

    override fun onAdClose(ad: BaseAdManager?) {
    }

    override fun onAdLoadFail() {
    }

    override fun onAdDisable() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the banner views before clearing the listener registered under the same key used
        // in onResume.
        mViewBinding.layout.removeAllViews()
        AdManager.clearBannerListener("CleanCompletedBanner|CleanCompletedBannerC")
    }

    companion object {
        const val REQUEST_NONE = 0

        @JvmStatic
        fun refreshBanner(activity: CleanCompletedActivity) {
            (activity.mViewBinding as CleanActivityCleanCompletedBinding).animationView.playAnimation()
        }
    }

    class Launcher {
        companion object {
            @JvmStatic
            fun start(
                activity: Activity,
                cleanType: Int,
                cleanSize: Long,
                fileCount: Int,
                fromThird: Boolean
            ) {
                // Extra keys must match those read in initCreate. start always sets from_third, so
                // the true default there only applies when the activity is started by other means.
                val intent = Intent(activity, CleanCompletedActivity::class.java)
                intent.putExtra("params_type", cleanType)
                intent.putExtra("extra_clean_size", cleanSize) // 清理大小
                intent.putExtra("extra_file_count", fileCount) // 清理文件个数
                intent.putExtra("from_third", fromThird)
                activity.startActivity(intent)
            }
        }
    }
}
