package app.clean.similar

import app.media.MediaLibrary
import com.talvelor.clean.other.vm.OtherFileDealViewModel
import gallery.bean.MediumBean

/**
 * Scan of the large-file screen: the gallery's videos (type 2) outside the vault and the recycle
 * bin, newest first, grouped by day; select marks every row. Posts the rows, then the summary.
 */
class LargeFileScanRunnable(private val viewModel: OtherFileDealViewModel, private val select: Boolean) : Runnable {
    override fun run() {
        val media = MediaLibrary.getMediaDao().findByFolder(
            "SELECT * FROM media WHERE type=2 AND isPrivate=0 AND deleteTS=0 ORDER BY lastModified DESC"
        ) as ArrayList<MediumBean?>
        val items = OtherFileDealViewModel.buildItemList(media, select)
        viewModel.itemsLiveData.postValue(items)
        viewModel.calculateSummary(items, true)
    }
}
