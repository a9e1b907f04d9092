package app.clean.similar

import app.media.MediaLibrary
import com.talvelor.clean.other.vm.OtherFileDealViewModel
import gallery.bean.MediumBean

/**
 * Scan of the screenshot screen: the gallery's images (type 1) in a Screenshots folder, outside
 * the vault and the recycle bin, newest first, grouped by day; select marks every row.
 */
class ScreenshotScanRunnable(private val viewModel: OtherFileDealViewModel, private val select: Boolean) : Runnable {
    override fun run() {
        val media = MediaLibrary.getMediaDao().findByFolder(
            "SELECT * FROM media WHERE type=1 AND isPrivate=0 AND deleteTS=0 AND path LIKE '%/Screenshots/%' ORDER BY lastModified DESC"
        ) as ArrayList<MediumBean?>
        val items = OtherFileDealViewModel.buildItemList(media, select)
        viewModel.itemsLiveData.postValue(items)
        viewModel.calculateSummary(items, true)
    }
}
