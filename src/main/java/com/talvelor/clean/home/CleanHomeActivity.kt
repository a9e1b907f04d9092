package com.talvelor.clean.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads2.BannerAd
import app.ads2.BaseAdManager
import app.util.ProtoFactory
import app.util4.ResourceUtil
import app.util6.PermissionUtils
import app.wrappers.ForwardingAnimatorListener
import app.wrappers.ForwardingBooleanObserver
import app.wrappers.ForwardingIntegerObserver
import app.wrappers.ForwardingObserver
import app.wrappers.ForwardingRunnable
import ads2.AdListener2
import ads2.AdManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.clean.R
import com.talvelor.clean.databinding.CleanActivityHomeBinding
import com.talvelor.clean.home.adapter.CleanHomeRvAdapter
import com.talvelor.clean.home.vm.CleanHomeViewModel
import com.talvelor.clean.other.OtherFileDealActivity
import com.talvelor.clean.removejunk.RemoveJunkActivity
import com.talvelor.clean.similar.SimilarActivity
import listeners.OnItemClickListener
import summary.CleanSummaryItem

/**
 * The cleaner's home: one row each for junk files, similar photos, large files and screenshots,
 * with the size found so far. A row whose size is still null shows the scan animation. A progress
 * overlay covers the list while the first scan runs. params_type 7 asks to open the similar
 * photos as soon as their scan is done.
 */
class CleanHomeActivity : ViewModelActivity<CleanActivityHomeBinding, CleanHomeViewModel>(), AdListener2 {

    private var fromThird = true
    private lateinit var adapter: CleanHomeRvAdapter

    // Sizes in row order: junk, similar photos, large files, screenshots.
    private val sizes = arrayOfNulls<Long>(4)

    override fun needLockBySelf(): Boolean = !fromThird

    override fun initCreate(savedInstanceState: Bundle?) {
        fromThird = intent?.getBooleanExtra("from_third", true) ?: true
        val binding = mViewBinding!!
        sizes[2] = ProtoFactory.mmkv?.d(0L, "large_file_size") ?: 0L
        sizes[3] = ProtoFactory.mmkv?.d(0L, "screenshot_file_size") ?: 0L
        adapter = CleanHomeRvAdapter(this, true, object : OnItemClickListener<Any> {
            override fun onItemClick(view: View, t: Any, position: Int) = openRow(position)
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        refreshRows()
        binding.imageView.setOnClickListener { finish() }
        binding.cleanLoadingBinding.secondaryText.text = ResourceUtil.getStringRes(R.string.clean_duration_takes_3_seconds)
        binding.cleanLoadingBinding.tertiaryText.text = ResourceUtil.getStringRes(R.string.clean_comfortable_mood)
        val animator = ValueAnimator.ofInt(0, 100).setDuration(3000L)
        animator.addUpdateListener(ForwardingAnimatorListener(this, 0))
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onProgressComplete(this@CleanHomeActivity, true)
            }
        })
        animator.start()
        handleParams(intent)
    }

    override fun initData() {
        super.initData()
        // Without storage access no scan can run: the junk and photo rows then show no size.
        // The load waits for onCreate to end: the similar model then takes its session at once, before its scan can end.
        if (PermissionUtils.hasStoragePermission()) {
            mViewBinding!!.root.post { mViewModel.loadSimilarData(this) }
        } else {
            setJunkSize(this, -1L)
            updateSimilarSize(this, -1L)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun initEvent() {
        super.initEvent()
        // The view model's similarSize carries the junk size; duplicateSize the similar photos.
        mViewModel.similarSize.observe(this, ForwardingIntegerObserver(this, 0) as Observer<Long>)
        mViewModel.duplicateSize.observe(this) { updateSimilarSize(this, it) }
        mViewModel.scanFinished.observe(this) { if (it && mViewModel.scanStatus == 1) openSimilar() }
        LiveEventBus.get("similar_size_refresh", Long::class.java).observe(this) { updateSimilarSize(this, it) }
        LiveEventBus.get("large_file_size_refresh", Long::class.java).observe(this) { updateLargeFileSize(this, it) }
        LiveEventBus.get("screenshot_size_refresh", Long::class.java).observe(this, ForwardingObserver(this, 0) as Observer<Long>)
        LiveEventBus.get("remove_junk_completed", Long::class.java).observe(this) { setJunkSizeFromLiveData(this, it) }
        LiveEventBus.get("remove_junk_rescan", Boolean::class.java).observe(this, ForwardingBooleanObserver(this, 0) as Observer<Boolean>)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleParams(intent)
    }

    override fun onResume() {
        super.onResume()
        AdManager.showBannerAd(this, adShown && mViewBinding!!.layout.childCount > 0, BANNER_SCENE, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding?.layout?.removeAllViews()
        AdManager.clearBannerListener(BANNER_SCENE)
    }

    /** params_type 7: open the similar photos once their scan has finished. */
    private fun handleParams(intent: Intent?) {
        if (intent?.getIntExtra("params_type", 0) == 7) {
            if (isSimilarScanning) mViewModel.scanStatus = 1 else openSimilar()
        }
    }

    private fun openRow(position: Int) {
        when (position) {
            0 -> startActivity(Intent(this, RemoveJunkActivity::class.java).putExtra("from_third", fromThird))
            1 -> if (isSimilarScanning) mViewModel.scanStatus = 1 else openSimilar()
            else -> startActivity(
                Intent(this, OtherFileDealActivity::class.java)
                    .putExtra("from_third", fromThird)
                    .putExtra("is_large_file", position == 2)
            )
        }
    }

    private fun openSimilar() {
        mViewModel.scanStatus = -1
        startActivity(Intent(this, SimilarActivity::class.java).putExtra("from_third", fromThird))
    }

    private fun refreshRows() {
        adapter.refreshAllData(
            arrayListOf(
                CleanSummaryItem(R.drawable.clean_home_item_icon3, R.string.lock_circuit_cache, sizes[0]),
                CleanSummaryItem(R.drawable.clean_home_item_icon1, R.string.lock_similar_photo, sizes[1]),
                CleanSummaryItem(R.drawable.clean_home_item_icon2, R.string.lock_large_file_clean, sizes[2]),
                CleanSummaryItem(R.drawable.clean_home_item_icon4, R.string.lock_screenshot_file_clean, sizes[3])
            )
        )
    }

    private fun setRow(index: Int, size: Long?) {
        sizes[index] = size
        refreshRows()
    }

    override fun onAdLoadSuccess(ad: BaseAdManager?) {
        if (ad is BannerAd) {
            ad.showAd(this, mViewBinding!!.layout)
        }
    }

    override fun onAdShow(ad: BaseAdManager?) {
        markAdShown()
    }

    override fun onAdImpression(ad: BaseAdManager?) {}

    override fun onAdClick(ad: BaseAdManager?) {}

    override fun onAdClose(ad: BaseAdManager?) {}

    override fun onAdLoadFail() {}

    override fun onAdDisable() {}

    companion object {
        const val BANNER_SCENE = "CleanHomeBanner|CleanHomeBannerC"

        /** True while the similar photo scan runs; other screens then send the user here. */
        @JvmField
        var isSimilarScanning = false

        private var adShown = false

        @JvmStatic
        fun markAdShown(): Any {
            adShown = true
            return Unit
        }

        @JvmStatic
        fun setJunkSize(activity: CleanHomeActivity, size: Long?) = activity.setRow(0, size)

        @JvmStatic
        fun setJunkSizeFromLiveData(activity: CleanHomeActivity, size: Long?): Any {
            setJunkSize(activity, size)
            return Unit
        }

        /** A rescan request (true) puts the junk row back to scanning and starts the junk scan again. */
        @JvmStatic
        fun resetJunkItem(activity: CleanHomeActivity, rescan: Boolean?) {
            if (rescan == true) {
                setJunkSize(activity, null)
                CleanHomeViewModel.startScanJunk(activity.mViewModel) { }
            }
        }

        @JvmStatic
        fun updateSimilarSize(activity: CleanHomeActivity, size: Long?): Any {
            activity.setRow(1, size)
            return Unit
        }

        @JvmStatic
        fun updateLargeFileSize(activity: CleanHomeActivity, size: Long?): Any {
            activity.setRow(2, size)
            return Unit
        }

        @JvmStatic
        fun postScreenshotSize(activity: CleanHomeActivity, size: Long?) = activity.setRow(3, size)

        @JvmStatic
        fun onProgressAnimUpdate(activity: CleanHomeActivity, animator: ValueAnimator) {
            setProgressText(activity, animator.animatedValue as Int)
        }

        @JvmStatic
        fun setProgressText(activity: CleanHomeActivity, percent: Int?): Any {
            activity.mViewBinding!!.cleanLoadingBinding.primaryText.text = "$percent%"
            return Unit
        }

        /** When the progress is complete, the overlay goes after a short pause. */
        @JvmStatic
        fun onProgressComplete(activity: CleanHomeActivity, complete: Boolean?): Any {
            if (complete == true) {
                activity.mViewBinding!!.root.postDelayed(ForwardingRunnable(activity, 0), 300L)
            }
            return Unit
        }

        @JvmStatic
        fun hideProgressOverlay(activity: CleanHomeActivity) {
            val binding = activity.mViewBinding ?: return
            binding.cleanLoadingBinding.root.visibility = View.GONE
            binding.overlayView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }
}
