/*
 * Binds language rows. Each row shows a name, and the checked one gets a visible marker icon plus
 * larger text in a different color.
 */
package com.talvelor.setting.settings.adapter;

import app.recycler.GenericViewHolder;
import app.util4.ResourceUtil;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import com.talvelor.setting.R;
import com.talvelor.setting.databinding.SettingItemLanguageSelBinding;

import gallery.bean.NamedFlag;

import listeners.OnItemClickListener;

public class LanguageRvAdapter extends BaseViewBindRecycleAdapter<NamedFlag, SettingItemLanguageSelBinding> {

    public LanguageRvAdapter() {
    }

    public LanguageRvAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public final void bindItem(GenericViewHolder holder, NamedFlag item, int position) {
        NamedFlag language = (NamedFlag) item;
        // Checked rows use text_size7 and cb1 with the icon shown. Unchecked rows use text_size5
        // and cb2, and hide the icon with INVISIBLE rather than GONE, so its space is kept.
        if (language.checked) {
            ((SettingItemLanguageSelBinding) holder.binding).iconImage.setVisibility(View.VISIBLE);
            ((SettingItemLanguageSelBinding) holder.binding).labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.text_size7));
            ((SettingItemLanguageSelBinding) holder.binding).labelText.setTextColor(ResourceUtil.getColorRes(R.color.cb1));
        } else {
            ((SettingItemLanguageSelBinding) holder.binding).iconImage.setVisibility(View.INVISIBLE);
            ((SettingItemLanguageSelBinding) holder.binding).labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.text_size5));
            ((SettingItemLanguageSelBinding) holder.binding).labelText.setTextColor(ResourceUtil.getColorRes(R.color.cb2));
        }
        ((SettingItemLanguageSelBinding) holder.binding).labelText.setText(language.name);
    }
}
