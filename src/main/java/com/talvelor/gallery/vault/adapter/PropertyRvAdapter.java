/*
 * Shows one PropertyItem per row in a layout with two text views.
 */
package com.talvelor.gallery.vault.adapter;

import android.content.Context;

import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import com.talvelor.gallery.databinding.GalleryItemPropertyBinding;

import app.recycler.GenericViewHolder;

import app.property.PropertyItem;

public class PropertyRvAdapter extends BaseViewBindRecycleAdapter<PropertyItem, GalleryItemPropertyBinding> {

    public PropertyRvAdapter(Context context) {
        super(context);
    }

    /**
     * The string resource id in titleRes goes to valueText and the value string goes to labelText;
     * the cast assumes each holder carries a non-null GalleryItemPropertyBinding.
     */
    @Override
    public final void bindItem(GenericViewHolder holder, PropertyItem data, int position) {
        ((GalleryItemPropertyBinding) holder.binding).valueText.setText(data.titleRes);
        ((GalleryItemPropertyBinding) holder.binding).labelText.setText(data.value);
    }
}
