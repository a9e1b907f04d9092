package task

import android.content.Context
import com.talvelor.setting.managespace.vm.ManageSpaceViewModel
import java.io.File

/**
 * Measures, off the main thread, the app's cache (the part "clear cache" removes) and all of its
 * data (what "clear data" removes), and posts each size with its text to the view model.
 */
class SizeLoadTask(private val viewModel: ManageSpaceViewModel, private val context: Context) : Runnable {
    override fun run() {
        val cache = sizeOf(context.cacheDir)
        val data = sizeOf(context.filesDir?.parentFile)
        viewModel.sizeInfo.postValue(Pair(cache, ManageSpaceViewModel.formatSize(cache)))
        viewModel.sizeDetail.postValue(Pair(data, ManageSpaceViewModel.formatSize(data)))
    }

    private fun sizeOf(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { sizeOf(it) } ?: 0L
    }
}
