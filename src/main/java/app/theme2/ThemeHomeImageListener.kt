/*
 * Listener that ThemeHomeImageTask attaches: when the image is ready it hides frameLayout and
 * cancels lottieView; on failure both keep running, and both callbacks return false.
 */
package app.theme2

import android.graphics.drawable.Drawable
import android.view.View
import com.talvelor.applock.databinding.LockItemThemeHomeChildBinding
import request.ImageRequestListener
import com.bumptech.glide.load.engine.GlideException as LoadException

class ThemeHomeImageListener(val binding: LockItemThemeHomeChildBinding) :
    ImageRequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any): Boolean {
        binding.frameLayout.visibility = View.GONE
        binding.lottieView.cancelAnimation()
        return false
    }

    override fun onLoadFailed(e: LoadException?): Boolean {
        return false
    }

}
