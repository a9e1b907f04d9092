package gallery.ui

import com.talvelor.gallery.fileimport.FileImportBOrCActivity

/** Shows the media of the album picked in the folder list ("" is every album) under its name. */
class FolderSelectListener(private val activity: FileImportBOrCActivity) : (String, String) -> Unit {
    override fun invoke(path: String, name: String) {
        val viewModel = activity.mViewModel
        val items = if (path.isEmpty()) viewModel.items else viewModel.itemsByDirectory[path] ?: ArrayList()
        activity.adapter?.refreshAllData(items)
        activity.mViewBinding.subtitleText.text = name
    }
}
