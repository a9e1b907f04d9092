package gallery.ui

import android.view.ViewGroup
import com.talvelor.gallery.fileimport.FileImportBOrCActivity

/** Ends the import screen's slide guide (kind 0): takes the overlay off the screen. */
class GuideCallback(private val activity: FileImportBOrCActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            val guide = activity.guideDialog ?: return
            (guide.parent as? ViewGroup)?.removeView(guide)
            activity.guideDialog = null
        }
    }
}
