/*
 * Listener for a download-list cover load: when the image is ready it hides shapeFrame and stops
 * animationView, while a failed load leaves both as they are, so the placeholder animation keeps
 * running.
 */
package app.theme2

import android.graphics.drawable.Drawable
import android.view.View
import com.talvelor.applock.databinding.LockItemThemeListBinding
import request.ImageRequestListener
import com.bumptech.glide.load.engine.GlideException as LoadException

class ThemeDownloadCoverListener(val binding: LockItemThemeListBinding) :
    ImageRequestListener<Drawable> {
    /**
     * Both returns are false, so this listener does not report either event as handled.
     */
    override fun onResourceReady(resource: Drawable, model: Any): Boolean {
        binding.shapeFrame.visibility = View.GONE
        binding.animationView.cancelAnimation()
        return false
    }

    override fun onLoadFailed(e: LoadException?): Boolean {
        return false
    }

}
