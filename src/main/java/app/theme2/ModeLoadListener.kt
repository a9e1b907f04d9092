/*
 * One Glide listener shared by two row types, where mode decides how target is cast. Mode 0 means
 * a LockItemThemeListBinding, and any other value means a GenericViewHolder holding a
 * GalleryItemVaultBinding; a target of the wrong type throws ClassCastException.
 */
package app.theme2

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import app.recycler.GenericViewHolder
import com.talvelor.applock.databinding.LockItemThemeListBinding
import com.talvelor.gallery.databinding.GalleryItemVaultBinding
import imagerequest.ImageRequestListener
import com.bumptech.glide.load.engine.GlideException as LoadException

class ModeLoadListener(private val target: kotlin.Any, private val mode: Int) :
    ImageRequestListener<Drawable> {

    override fun handleException(exception: LoadException?): Boolean {
        // Mode 0 ignores the exception, while every other mode makes lockIcon visible; for
        // example, mode 2 shows it.
        when (mode) {
            0 -> return false
            else -> {
                ((target as GenericViewHolder<*>).binding as GalleryItemVaultBinding).lockIcon.isVisible = true
            }
        }
        return false
    }

    override fun handleLoadFailed(model: kotlin.Any, isFirstResource: kotlin.Any): Boolean {
        // The isFirstResource callback reverses that: mode 0 hides shapeFrame and stops
        // animationView, and other modes hide lockIcon.
        when (mode) {
            0 -> {
                (target as LockItemThemeListBinding).let {
                    it.shapeFrame.isVisible = false
                    it.animationView.cancelAnimation()
                }
            }
            else -> {
                ((target as GenericViewHolder<*>).binding as GalleryItemVaultBinding).lockIcon.isVisible = false
            }
        }
        return false
    }
}
