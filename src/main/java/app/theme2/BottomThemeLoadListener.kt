/*
 * Behaves the same as BottomThemeFallbackLoadListener and is used by BottomThemeImageTask. The
 * exception callback is a no-op, and the callback taking isFirstResource hides container and
 * cancels animation; both return false.
 */
package app.theme2

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import com.talvelor.applock.databinding.LockItemLockThemeBottomBinding
import imagerequest.ImageRequestListener
import com.bumptech.glide.load.engine.GlideException as LoadException

class BottomThemeLoadListener(
    private val binding: LockItemLockThemeBottomBinding
) : ImageRequestListener<Drawable> {

    override fun handleException(exception: LoadException?): Boolean = false

    override fun handleLoadFailed(model: kotlin.Any, isFirstResource: kotlin.Any): Boolean {
        binding.container.isVisible = false
        binding.animation.cancelAnimation()
        return false
    }
}
