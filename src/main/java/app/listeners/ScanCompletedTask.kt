/*
 * Switches the junk screen from its scanning look to its result look. The progress bar is animated
 * to 100 over 600 ms. The text views get their result margins, and their translation and alpha are
 * reset. The scan animation and progress bar are hidden and the result frame is shown. When
 * junkSize is zero or less, it also shows the empty view, sets a light status bar and requests the
 * completion banner ad.
 */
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

suspend fun RemoveJunkActivity.ScanCompletedTask() {
    val binding = mViewBinding
    animateInt(
        binding.progressBar.progress,
        100,
        600L,
        DispatchLambda(this, 0)
    )
    delay(100)

    val junkSizeString = formatSize(junkSize)
    // The size text goes into quinaryText only when a second group exists and is locked; with one
    // group or none, nothing is set.
    if (adapter.groups.mGroups.size > 1) {
        val isApk = (adapter.groups.mGroups[1] as SelectionList).locked
        if (isApk) {
            binding.quinaryText.text = junkSizeString.value
        }
    }
    binding.recyclerView.stopScroll()

    (binding.quaternaryText.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin = ResourceUtil.getDimensionPixelSize(2131100203); binding.quaternaryText.layoutParams = it }
    (binding.quinaryText.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin = ResourceUtil.getDimensionPixelSize(2131100382); binding.quinaryText.layoutParams = it }
    (binding.septenaryText.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin = ResourceUtil.getDimensionPixelSize(2131100420); binding.septenaryText.layoutParams = it }

    // Resetting to zero offset and full alpha puts the texts exactly at their new margins, fully
    // visible.
    binding.quinaryText.translationY = 0f
    binding.septenaryText.translationY = 0f
    binding.quaternaryText.translationY = 0f
    binding.quaternaryText.alpha = 1f

    binding.senaryText.visibility = View.GONE

    val category = binding.secondImageView
    category.visibility = View.GONE

    binding.progressBar.visibility = View.GONE
    binding.animationView.visibility = View.GONE
    binding.animationView.cancelAnimation()

    binding.tertiaryText.visibility = View.VISIBLE
    binding.secondFrameLayout.visibility = View.VISIBLE

    // Posted to the recycler view so it runs on a later pass of the main thread, after the view
    // changes above.
    binding.recyclerView.post(BackgroundTask(this, 0))

    if(junkSize <= 0) {
        val cleanLottie = binding.emptyViewBinding
        
        cleanLottie.textTipNoData.text = ResourceUtil.getStringRes(2131821657)
        cleanLottie.rootView.visibility = View.VISIBLE
        setStatusBarLightMode(true)
        AdManager.showBannerAd(this@ScanCompletedTask, false, "CleanCompletedBanner|CleanCompletedBannerC", this@ScanCompletedTask)
    }

    (JunkCacheData.fakeJunkFileSize)
}
