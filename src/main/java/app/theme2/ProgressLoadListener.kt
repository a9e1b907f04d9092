/*
 * A Glide listener whose exception callback does nothing, while its other callback hides an
 * indicator chosen by mode; both callbacks return false.
 */
package app.theme2

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import app.recycler.GenericViewHolder
import com.talvelor.applock.databinding.LockItemLockThemeBottomBinding
import com.talvelor.browser.databinding.BrowserItemDownloadProgressBinding
import imagerequest.ImageRequestListener
import com.bumptech.glide.load.engine.GlideException as LoadException

class ProgressLoadListener(private val owner: kotlin.Any, private val mode: Int) :
    ImageRequestListener<Drawable> {

    override fun handleException(exception: LoadException?): Boolean {
        return false
    }

    override fun handleLoadFailed(model: kotlin.Any, isFirstResource: kotlin.Any): Boolean {
        // Mode 0 expects owner to be a LockItemLockThemeBottomBinding, hiding container and
        // stopping animation. Any other mode expects a GenericViewHolder with a
        // BrowserItemDownloadProgressBinding and hides imageView2. An owner of the wrong type
        // throws ClassCastException.
        when (mode) {
            0 -> {
                (owner as LockItemLockThemeBottomBinding).let {
                    it.container.isVisible = false
                    it.animation.cancelAnimation()
                }
            }
            else -> {
                ((owner as GenericViewHolder<*>).binding as BrowserItemDownloadProgressBinding).imageView2.isVisible = false
            }
        }
        return false
    }
}
