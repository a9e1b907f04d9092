/*
 * Listener for a top theme item's image request: handleLoadFailed hides the container and cancels
 * the flock animation, handleException does nothing, and both return false.
 */
package app.theme2

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.engine.GlideException as ImageException
import imagerequest.ImageRequestListener
import com.talvelor.applock.databinding.LockItemLockThemeTopBinding

class ThemeTopFallbackListener(private val binding: LockItemLockThemeTopBinding) :
    ImageRequestListener<Drawable?> {
    override fun handleException(e: ImageException?): Boolean {
        return false
    }

    override fun handleLoadFailed(resource: Any?, model: Any?): Boolean {
        binding.container.visibility = View.GONE
        binding.flock.cancelAnimation()
        return false
    }
}
