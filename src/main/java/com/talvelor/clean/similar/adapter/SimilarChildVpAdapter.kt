/*
 * Binds each page of a card's ViewPager2. It loads the image with Glide, puts a locale-aware best
 * badge on page 0 only, and reflects the item's selected flag on a toggle. The toggle's click
 * listener gets the item, holder, this adapter and position. SimilarRvAdapter assigns pageListener
 * and itemClickListener on each bind of the card.
 */
package com.talvelor.clean.similar.adapter

import android.content.Context
import android.view.View
import app.locale.LocaleHelper
import app.recycler.GenericViewHolder
import listeners.SimilarVpClickListener
import clean.similar.ui.SimilarVpImageListener
import listeners.SimilarVpPageListener
import com.bumptech.glide.Glide
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.clean.R
import com.talvelor.clean.databinding.CleanItemSimilarVpBinding
import app.similar.entity.SimilarItem

class SimilarChildVpAdapter(context: Context) : BaseViewBindRecycleAdapter<SimilarItem, CleanItemSimilarVpBinding>(context) {
    var pageListener: SimilarVpPageListener? = null

    override fun bindItem(
        holder: GenericViewHolder<CleanItemSimilarVpBinding>,
        data: SimilarItem,
        position: Int
    ) {
        val item = data
        val binding = holder.binding

        // checkImage is hidden on every bind, so a recycled page never keeps it visible.
        binding.checkImage.visibility = View.GONE

        binding.thumbImage.apply {
            Glide
                .with(this)
                .load(item.path)
                .listener(SimilarVpImageListener(holder))
                .into(this)
        }

        binding.sizeText.apply {
            // On page 0 the background is chosen by LocaleHelper.isRtl() before the badge is
            // shown. Other pages stay INVISIBLE and keep the badge's space.
            if (position == 0) {
                if (LocaleHelper.isRtl()) {
                    setBackgroundResource(R.drawable.shape_clean_rtl_best)
                } else {
                    setBackgroundResource(R.drawable.shape_clean_ltr_best)
                }
                visibility = View.VISIBLE
            } else {
                visibility = View.INVISIBLE
            }
        }

        binding.imageView.apply {
            isSelected = item.selected
            // A new listener is set on every bind, so it holds this page's item and position, not
            // those of the page the view was recycled from.
            setOnClickListener(SimilarVpClickListener(item, holder, this@SimilarChildVpAdapter, position))
        }
    }
}
