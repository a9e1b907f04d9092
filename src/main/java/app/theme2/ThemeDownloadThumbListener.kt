/*
 * Listener for a download-list thumbnail: success hides shapeFrame and stops animationView,
 * failure leaves both untouched so the placeholder keeps animating; neither callback reports the
 * event as handled.
 */
package app.theme2

import android.graphics.drawable.Drawable
import android.view.View
import com.talvelor.applock.databinding.LockItemThemeListBinding
import request.ImageRequestListener
import com.bumptech.glide.load.engine.GlideException as LoadException

class ThemeDownloadThumbListener(val binding: LockItemThemeListBinding) :
    ImageRequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any): Boolean {
        binding.shapeFrame.visibility = View.GONE
        binding.animationView.cancelAnimation()
        return false
    }

    override fun onLoadFailed(e: LoadException?): Boolean {
        return false
    }

}
