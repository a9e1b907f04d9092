package guide

import android.view.View
import android.view.ViewGroup
import com.talvelor.gallery.vault.GallerySubActivity

/**
 * A tap on the "create a folder" guide (kind 1): closes the guide and goes on to create a folder,
 * as the highlighted add button does.
 */
class GuideClickListener(private val activity: GallerySubActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) {
            val guide = activity.guideView ?: return
            (guide.parent as? ViewGroup)?.removeView(guide)
            activity.guideView = null
            activity.checkStoragePermission(2)
        }
    }
}
