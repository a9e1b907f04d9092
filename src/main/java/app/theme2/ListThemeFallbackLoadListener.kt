/*
 * A Glide listener for a theme list row. The exception callback does nothing, and the callback
 * receiving model and isFirstResource hides shapeFrame and cancels animationView; each returns
 * false.
 */
package app.theme2

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import com.talvelor.applock.databinding.LockItemThemeListBinding
import imagerequest.ImageRequestListener
import com.bumptech.glide.load.engine.GlideException as LoadException

class ListThemeFallbackLoadListener(private val binding: LockItemThemeListBinding) :
    ImageRequestListener<Drawable> {
    override fun handleException(exception: LoadException?): Boolean = false

    override fun handleLoadFailed(model: kotlin.Any, isFirstResource: kotlin.Any): Boolean {
        binding.shapeFrame.isVisible = false
        binding.animationView.cancelAnimation()
        return false
    }
}
