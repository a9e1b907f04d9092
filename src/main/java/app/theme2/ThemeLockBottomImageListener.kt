/*
 * Listener for the bottom item of the lock-theme detail: once the image arrives it hides container
 * and cancels animation, and on failure it leaves both as they are.
 */
package app.theme2

import android.graphics.drawable.Drawable
import android.view.View
import com.talvelor.applock.databinding.LockItemLockThemeBottomBinding
import request.ImageRequestListener
import com.bumptech.glide.load.engine.GlideException as LoadException

class ThemeLockBottomImageListener(val binding: LockItemLockThemeBottomBinding) :
    ImageRequestListener<Drawable> {

    override fun onResourceReady(resource: Drawable, model: Any): Boolean {
        binding.container.visibility = View.GONE
        binding.animation.cancelAnimation()
        return false
    }

    override fun onLoadFailed(e: LoadException?): Boolean {
        return false
    }

}
