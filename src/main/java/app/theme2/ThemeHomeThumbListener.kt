/*
 * Listener for a home-list thumbnail: a ready image hides frameLayout and stops lottieView, while
 * a failed load leaves the placeholder showing and animating; neither callback reports the event
 * as handled.
 */
package app.theme2

import android.graphics.drawable.Drawable
import android.view.View
import com.talvelor.applock.databinding.LockItemThemeHomeChildBinding
import request.ImageRequestListener
import com.bumptech.glide.load.engine.GlideException as LoadException

class ThemeHomeThumbListener(val binding: LockItemThemeHomeChildBinding) :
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
