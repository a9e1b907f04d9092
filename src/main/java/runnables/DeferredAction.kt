package runnables

import com.talvelor.gallery.vault.GallerySubActivity

/** Posted when the vault folder screen resumes: kind 2 loads its banner ad once it is laid out. */
class DeferredAction(private val activity: GallerySubActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) {
            GallerySubActivity.loadBanner(activity)
        }
    }
}
