/*
 * Binds each row of a card's horizontal thumbnail strip. It loads the image with Glide, marks the
 * row equal to selectedPosition with the thumbnail overlay, gives row 0 a locale-aware recommend
 * badge and mirrors the item's selected flag. SimilarRvAdapter sets selectedPosition and the item
 * click listener on every bind of the card.
 */
package com.talvelor.clean.similar.adapter

import android.content.Context
import android.view.View
import app.locale.LocaleHelper
import app.recycler.GenericViewHolder
import com.bumptech.glide.Glide
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.clean.R
import com.talvelor.clean.databinding.CleanItemSimilarChildBinding
import clean.similar.ui.SimilarChildImageListener
import app.similar.entity.SimilarItem

class SimilarChildRvAdapter(context: Context) : BaseViewBindRecycleAdapter<SimilarItem, CleanItemSimilarChildBinding>(context) {
    var selectedPosition = 0

    override fun bindItem(
        holder: GenericViewHolder<CleanItemSimilarChildBinding>,
        data: SimilarItem,
        position: Int
    ) {
        val item = data
        val binding = holder.binding

        // Only the row at selectedPosition shows thumbnailImage. This is read only while binding, so when
        // selectedPosition changes, both the old and the new rows must be rebound.
        binding.thumbnailImage.visibility = if (selectedPosition == position) View.VISIBLE else View.GONE
        // secondImage is hidden on every bind, so a recycled row never keeps it visible.
        binding.secondImage.visibility = View.GONE

        binding.coverImage.apply {
            // Glide.with(this) ties the request to this view, so loading into a recycled view
            // replaces that view's earlier request.
            Glide
                .with(this)
                .load(item.path)
                .listener(SimilarChildImageListener(holder))
                .into(this)
        }

        binding.durationText.apply {
            // Only row 0 gets the badge. Other rows use INVISIBLE, not GONE, so they keep the
            // badge's space and the rows stay aligned.
            if (position == 0) {
                visibility = View.VISIBLE
                if (LocaleHelper.isRtl()) {
                    setBackgroundResource(R.drawable.shape_clean_rtl_recommend)
                } else {
                    setBackgroundResource(R.drawable.shape_clean_ltr_recommend)
                }
            } else {
                visibility = View.INVISIBLE
            }
        }
        // The selected flag is read only here, so a change to item.selected shows only after this
        // row is rebound.
        binding.firstImage.isSelected = item.selected
    }
}
