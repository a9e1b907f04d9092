/*
 * Listener for a home-list cover load: once the image is ready it hides frameLayout and cancels
 * lottieView; a failed load changes nothing, so that placeholder stays visible and animating.
 */
package app.theme2

import android.graphics.drawable.Drawable
import android.view.View
import com.talvelor.applock.databinding.LockItemThemeHomeChildBinding
import request.ImageRequestListener
import com.bumptech.glide.load.engine.GlideException as LoadException

class ThemeHomeCoverListener(val binding: LockItemThemeHomeChildBinding) :
    ImageRequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any?): Boolean {
        binding.frameLayout.visibility = View.GONE
        binding.lottieView.cancelAnimation()
        return false
    }

    override fun onLoadFailed(e: LoadException?): Boolean {
        return false
    }

}
