package app.core

import com.talvelor.gallery.databinding.GalleryPageSubBinding

/** The empty vault page's animation, after its pause (kind 3): plays the next round of three. */
class HideAnimationRunnable(private val page: GalleryPageSubBinding, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 3) {
            page.loadingAnimation.playAnimation()
        }
    }
}
