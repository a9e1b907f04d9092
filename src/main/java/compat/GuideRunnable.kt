package compat

import com.talvelor.gallery.vault.GallerySubActivity

/** Posted to the vault folder screen once laid out: kind 3 shows the "create a folder" guide. */
class GuideRunnable(private val activity: GallerySubActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 3) {
            GallerySubActivity.showCreateFolderGuide(activity)
        }
    }
}
