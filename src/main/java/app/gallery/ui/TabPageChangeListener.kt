/*
 * Keeps GallerySubActivity's toolbar in step with the ViewPager2 page, where page 0 is the folder
 * tab and any other page is the file tab. Each selection stores tabIndex, clears the cached
 * sortDialog, shows ivAdd only on page 0, logs a show event and tells bottomEditView which tab is
 * active. Sort, import and more are shown only when the page's group in groupedFiles is non-empty.
 */
package app.gallery.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.analytics2.LockReporter
import com.talvelor.gallery.vault.GallerySubActivity

/**
 * viewpager2 page changer.
 * switch tab.
 */
class TabPageChangeListener(private val activity: GallerySubActivity) : ViewPager2.OnPageChangeCallback() {

    /**
     * Skips the tab_click event for the first page selection only.
     */
    private var isFirstSelect = true


    override fun onPageSelected(position: Int) {
        activity.tabIndex = position
        activity.sortDialog = null
        if (position == 0) {
            activity.mViewBinding.ivAdd.visibility = View.VISIBLE
            // Example: vaultType 2 on page 0 gives "folders_show_videos". Types other than 1, 2
            // and 32 give the "_allfiles" suffix.
            val tag = "folders_show" + when (activity.vaultType) {
                1 -> "_photos"
                2 -> "_videos"
                32 -> "_audios"
                else -> "_allfiles"
            }
            LockReporter.sendEvent("vault_files", tag)
        } else {
            activity.mViewBinding.ivAdd.visibility = View.GONE
            val tag = "files_show" + when (activity.vaultType) {
                1 -> "_photos"
                2 -> "_videos"
                32 -> "_audios"
                else -> "_allfiles"
            }
            LockReporter.sendEvent("vault_files", tag)
        }
        // getOrNull hides the sort icon when groupedFiles is null or has no group for this page.
        activity.mViewBinding.ivSort.isVisible =
            !activity.mViewModel.groupedFiles.value?.getOrNull(position).isNullOrEmpty()
        if (!isFirstSelect) {
            LockReporter.sendEvent("vault_files", "tab_click")
        } else {
            isFirstSelect = false
        }
        activity.mViewBinding.bottomEditView.setDirectoryOrFile(position == 0)

        val groups = activity.mViewModel.groupedFiles.value
        // When groupedFiles is null, import and more keep their previous visibility, whereas the
        // sort icon above is hidden.
        if (groups != null) {
            if (groups.size > activity.tabIndex && groups[activity.tabIndex].isNotEmpty()) {
                activity.mViewBinding.ivImport.visibility = View.VISIBLE
                activity.mViewBinding.ivMore.visibility = View.VISIBLE
            } else {
                activity.mViewBinding.ivImport.visibility = View.GONE
                activity.mViewBinding.ivMore.visibility = View.GONE
            }
        }
    }

}
