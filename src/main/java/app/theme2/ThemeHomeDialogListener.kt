/*
 * Image listener shared by two hosts, with kind choosing how host is read. For kind 0, host must
 * be a LockItemThemeHomeChildBinding, and a ready image hides its frameLayout and stops
 * lottieView. For any other kind, host must be a PropertyDialog: success does nothing, and failure
 * shows thumbnailIcon with a type icon. A host of the wrong type for its kind makes the cast throw
 * ClassCastException.
 */
package app.theme2

import android.graphics.drawable.Drawable
import android.view.View
import com.talvelor.applock.databinding.LockItemThemeHomeChildBinding
import com.talvelor.gallery.R
import com.talvelor.gallery.databinding.GalleryDialogPropertyBinding
import com.talvelor.gallery.vault.dialog.PropertyDialog
import request.ImageRequestListener
import com.bumptech.glide.load.engine.GlideException as LoadException

class ThemeHomeDialogListener(
    val host: Any,
    val kind: Int
) : ImageRequestListener<Drawable> {

    override fun onResourceReady(resource: Drawable?, model: Any?): Boolean {
        if (kind == 0) {
            val drawable = resource as Drawable
            val b = host as LockItemThemeHomeChildBinding
            b.frameLayout.visibility = View.GONE
            b.lottieView.cancelAnimation()
            return false
        } else {
            val drawable = resource as Drawable
            return false
        }
    }

    override fun onLoadFailed(e: LoadException?): Boolean {
        if (kind == 0) {
            return false
        } else {
            // The icon is chosen from items[1], so the dialog must hold at least two items.
            val b = host as PropertyDialog
            val gp = b.binding as GalleryDialogPropertyBinding
            gp.thumbnailIcon.visibility = View.VISIBLE

            // An image item gets the image-type icon and a video item the video icon; any other
            // item falls back to gallery_ic_adult_filter.
            if (PropertyDialog.isImageItem(b, b.items[1])) gp.thumbnailIcon.setImageResource(R.drawable.gallery_img_type)
            else if (PropertyDialog.isVideoItem(b, b.items[1])) gp.thumbnailIcon.setImageResource(R.drawable.gallery_ic_type_video)
            else gp.thumbnailIcon.setImageResource(R.drawable.gallery_ic_adult_filter)
        }
        return false
    }

}
