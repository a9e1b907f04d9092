/*
 * Binds camouflage list rows of two kinds, title rows and icon rows, from the same CamouflageItem
 * data. bindItem picks the layout by holder.viewType and casts the holder's binding to the
 * matching class; a row whose cast gives null is left as it was. Title rows show a text and an
 * optional badge image, and icon rows load an image with Glide and toggle a second image.
 */
package com.talvelor.setting.camouflage.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter;
import com.talvelor.setting.databinding.SettingItemCamouflageIconBinding;
import com.talvelor.setting.databinding.SettingItemCamouflageTitleBinding;

import app.locale.LocaleHelper;
import app.recycler.MultiItem;
import app.recycler.ViewBindingHolder;

import gallery.bean.CamouflageItem;

import listeners.OnItemClickListener;

public class CamouflageRvAdapter extends BaseMultiItemVbRecAdapter {
    public CamouflageRvAdapter() {
        super(null, null);
        throw null;
    }

    public CamouflageRvAdapter(Context context, OnItemClickListener mOnItemClickListener) {
        super(context, mOnItemClickListener);
    }

    @Override
    public final void bindItem(ViewBindingHolder holder, MultiItem item, int position) {
        // Every item in this list must be a CamouflageItem; any other MultiItem makes this cast
        // throw ClassCastException.
        CamouflageItem camouflageItem = (CamouflageItem) item;
        // 1001 is the title row; every other type is an icon row
        switch (holder.viewType) {
            case 1001 -> {
                SettingItemCamouflageTitleBinding binding = holder.castBinding(SettingItemCamouflageTitleBinding.class);
                if (binding != null) {
                    int titleRes = camouflageItem.getTitleRes();
                    binding.titleText.setText(titleRes);
                    boolean selected = camouflageItem.hasNewBadge;
                    AppCompatImageView iconView = binding.iconImage;
                    // Rows are recycled, so both branches are needed: without the GONE branch a
                    // row that once showed a badge would keep it after rebinding to an item
                    // without one.
                    if (selected) {
                        iconView.setVisibility(View.VISIBLE);
                        // Right-to-left locales get a different drawable from left-to-right ones.
                        if (LocaleHelper.isRtl()) {
                            iconView.setImageResource(2131362076);
                        } else {
                            iconView.setImageResource(2131362075);
                        }
                    } else {
                        iconView.setVisibility(View.GONE);
                    }
                }
            }
            default -> {
                SettingItemCamouflageIconBinding binding = holder.castBinding(SettingItemCamouflageIconBinding.class);
                if (binding != null) {
                    ShapeableImageView iconView = binding.iconImage;
                    // Glide ties the load to the view, so a recycled row's earlier request is
                    // replaced rather than landing on the new item.
                    Glide.with(iconView)
                            .load(camouflageItem.resId)
                            .into(iconView);
                    // Set on every bind, visible or gone, so a recycled row never keeps the
                    // previous item's mark.
                    int visibility = camouflageItem.selected ? View.VISIBLE : View.GONE;
                    binding.secondaryImage.setVisibility(visibility);
                }
            }
        }
    }
}
