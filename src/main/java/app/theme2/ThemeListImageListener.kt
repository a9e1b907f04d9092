/*
 * Listener for a theme list row's image request: handleLoadFailed hides the row's shapeFrame and
 * cancels its animationView, handleException does nothing, and both return false.
 */
package app.theme2

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.engine.GlideException as ImageException
import imagerequest.ImageRequestListener
import com.talvelor.applock.databinding.LockItemThemeListBinding

class ThemeListImageListener(private val binding: LockItemThemeListBinding) :
    ImageRequestListener<Drawable?> {
    override fun handleException(e: ImageException?): Boolean {
        return false
    }

    override fun handleLoadFailed(resource: Any?, model: Any?): Boolean {
        binding.shapeFrame.visibility = View.GONE
        binding.animationView.cancelAnimation()
        return false
    }
}
