package tasks

import com.talvelor.gallery.fileimport.FileImportBOrCActivity

/** Work posted to the import screen's list: kind 1 scrolls a freshly loaded list to its top. */
class ActivityTask(private val activity: FileImportBOrCActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            FileImportBOrCActivity.scrollToTop(activity)
        }
    }
}
