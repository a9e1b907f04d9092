/*
 * On a failed load of a pager image, shows the check overlay and puts the failure drawable into
 * the thumbnail. A successful load changes no views.
 */
package clean.similar.ui

import android.graphics.drawable.Drawable
import android.view.View
import com.talvelor.clean.R
import com.talvelor.clean.databinding.CleanItemSimilarVpBinding
import com.bumptech.glide.load.engine.GlideException
import app.recycler.GenericViewHolder
import request.ImageRequestListener

/** Image load callback for a pager item: shows the overlay and the fallback image on failure. */
internal class SimilarVpImageListener(
    private val binding: GenericViewHolder<CleanItemSimilarVpBinding>
) : ImageRequestListener<Drawable> {

    override fun onResourceReady(resource: Drawable, model: Any?): Boolean {
        return false
    }

    override fun onLoadFailed(error: GlideException?): Boolean {
        binding.binding.checkImage.visibility = View.VISIBLE
        binding.binding.thumbImage.setImageResource(R.drawable.clean_img_failed)
        return true
    }
}
