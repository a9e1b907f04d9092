package tasks

import com.talvelor.gallery.fileimport.FileImportBOrCActivity
import gallery.bean.ImageBean

/** Work posted to the import screen with the loaded items: kind 3 shows the slide-to-select guide. */
class ArgumentTask(
    private val kind: Int,
    private val activity: FileImportBOrCActivity,
    private val items: List<ImageBean>,
) : Runnable {
    override fun run() {
        if (kind == 3) {
            FileImportBOrCActivity.showSlideGuide(activity, items)
        }
    }
}
