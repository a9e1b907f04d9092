/*
 * Listener that ThemeLockImageTask attaches: a ready image hides container and stops the flock
 * animation, while a failed load leaves that placeholder running; both callbacks return false.
 */
package app.theme2

import android.graphics.drawable.Drawable
import android.view.View
import com.talvelor.applock.databinding.LockItemLockThemeTopBinding
import request.ImageRequestListener
import com.bumptech.glide.load.engine.GlideException as LoadException

class ThemeLockImageListener(val binding: LockItemLockThemeTopBinding) : ImageRequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any): Boolean {
        binding.container.visibility = View.GONE
        binding.flock.cancelAnimation()
        return false
    }

    override fun onLoadFailed(e: LoadException?): Boolean {
        return false
    }

}
