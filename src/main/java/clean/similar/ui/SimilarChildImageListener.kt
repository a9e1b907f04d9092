package clean.similar.ui

import android.graphics.drawable.Drawable
import android.view.View
import com.talvelor.clean.R
import com.talvelor.clean.databinding.CleanItemSimilarChildBinding
import com.bumptech.glide.load.engine.GlideException
import app.recycler.GenericViewHolder
import request.ImageRequestListener

/** Image load callback for a child item: hides the overlay on success; shows the fallback image and overlay on failure. */
internal class SimilarChildImageListener(
    private val binding: GenericViewHolder<CleanItemSimilarChildBinding>
) : ImageRequestListener<Drawable> {

    override fun onResourceReady(resource: Drawable, model: Any?): Boolean {
        binding.binding.secondImage.visibility = View.GONE
        return false
    }

    override fun onLoadFailed(error: GlideException?): Boolean {
        binding.binding.coverImage.setImageResource(R.drawable.clean_img_failed)
        binding.binding.secondImage.visibility = View.VISIBLE
        return true
    }
}
