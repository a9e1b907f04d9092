package app.listeners

import android.view.View
import android.view.ViewGroup
import app.device.animateInt
import app.device.formatSize
import app.listing.SelectionList
import app.util4.ResourceUtil
import ads2.AdManager
import com.talvelor.clean.removejunk.RemoveJunkActivity
import mireria.JunkCacheData
import kotlinx.coroutines.delay

/**
 * Switches the screen from scanning to results by finishing the bar, hiding the scan views and
 * showing the result and bottom views.
 */
suspend fun RemoveJunkActivity.ScanCompletedTask() {
    val binding = binding
    // Runs the bar from its current value to 100 over 600 ms before the scan views are hidden
    // below.
    animateInt(
        binding.progressBar.progress,
        100,
        600L,
        DispatchLambda(this)
    )
    delay(100)

    val junkSizeString = formatSize(mJunkSize)
    // Index 1 is read only when at least two groups exist, and the size text is set only when that
    // group is locked.
    if (mAdapter.groups.mGroups.size > 1) {
        val isApk = (mAdapter.groups.mGroups[1] as SelectionList).locked
        if (isApk) {
            binding.sizeText.text = junkSizeString.value
        }
    }
    binding.recyclerView.stopScroll()

    (binding.headerView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin = ResourceUtil.getDimensionPixelSize(2131100203); binding.headerView.layoutParams = it }
    (binding.sizeText.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin = ResourceUtil.getDimensionPixelSize(2131100382); binding.sizeText.layoutParams = it }
    (binding.labelView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin = ResourceUtil.getDimensionPixelSize(2131100420); binding.labelView.layoutParams = it }

    binding.sizeText.translationY = 0f
    binding.labelView.translationY = 0f
    binding.headerView.translationY = 0f
    binding.headerView.alpha = 1f

    binding.scanTipView.visibility = View.GONE

    val category = binding.categoryView
    category.visibility = View.GONE

    binding.progressBar.visibility = View.GONE
    binding.scanAnimView.visibility = View.GONE
    binding.scanAnimView.stop()

    binding.resultView.visibility = View.VISIBLE
    binding.bottomView.visibility = View.VISIBLE

    binding.recyclerView.post(BackgroundTask(this, 0))

    // A zero or negative junk size counts as nothing found, so the empty layout and a banner
    // replace the list.
    if(mJunkSize <= 0) {
        val cleanLottie = binding.emptyLayout
        
        cleanLottie.tipText.text = ResourceUtil.getStringRes(2131821657)
        cleanLottie.container.visibility = View.VISIBLE
        setStatusBarLightMode(true)
        AdManager.showBannerAd(this@ScanCompletedTask, false, "CleanCompletedBanner|CleanCompletedBannerC", this@ScanCompletedTask)
    }

    (JunkCacheData.fakeJunkFileSize)
}
