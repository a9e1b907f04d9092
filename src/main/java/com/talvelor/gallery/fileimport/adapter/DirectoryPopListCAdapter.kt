/*
 * Binds one directory row of a picker list: its cover through Glide, its name and its file count.
 * It marks the row whose selected flag is true with a visible indicator and a different name
 * colour.
 */
package com.talvelor.gallery.fileimport.adapter

import android.content.Context
import android.view.View
import applock.lockapps.fingerprint.password.applocker.R
import com.bumptech.glide.Glide
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.gallery.databinding.GalleryItemDirectoryPopCBinding
import dh.BindingHolder
import h5.ColorHelper
import wk.DirectoryItem

class DirectoryPopListCAdapter(context: Context) :
    BaseViewBindRecycleAdapter<DirectoryItem, GalleryItemDirectoryPopCBinding>(context) {

    override fun onBindViewHolder(
        holder: BindingHolder<GalleryItemDirectoryPopCBinding>?,
        `object`: Any?,
        position: Int
    ) {
        val item = `object` as DirectoryItem?
        holder?.binding?.ivCover?.let { Glide.with(mContext).load(item?.coverPath).into(it) }
        holder?.binding?.tvName?.text = item?.name
        // A null item shows the text "null" here, since toString is called on the nullable count.
        holder?.binding?.tvCount?.text = item?.count.toString()

        holder?.binding?.apply {
            // Both branches set the colour and visibility because a recycled row keeps what the
            // item it showed before had set.
            if (item?.selected == true) {
                vSelected.visibility = View.VISIBLE
                tvName.setTextColor(ColorHelper.get(R.color.c2E53F4))
            } else {
                vSelected.visibility = View.GONE
                tvName.setTextColor(ColorHelper.get(R.color.c0C143A))
            }
        }
    }
}
