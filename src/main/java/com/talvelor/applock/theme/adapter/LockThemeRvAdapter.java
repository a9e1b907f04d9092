/*
 * Binds each ThemeItem in the bottom theme strip to a LockItemLockThemeBottomBinding row. The row
 * shows a check mark when the item's themeId matches the stored "current_theme" preference, and a
 * badge when showBadge is set. The thumbnail is chosen in a fixed order: a bundled resource, then
 * the default lock background, then an image loaded with Glide.
 */
package com.talvelor.applock.theme.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import applock.lockapps.fingerprint.password.applocker.R;

import prefs.PreferenceHelper;

import com.bumptech.glide.Glide;
import com.talvelor.applock.databinding.LockItemLockThemeBottomBinding;
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;

import holder.BindViewHolder;

import themedata.ThemeItem;

import resutil.ResourceUtils;

import listeners.ItemListener;

import themeview.BottomGlideListener;

public class LockThemeRvAdapter extends BaseViewBindRecycleAdapter {

    public LockThemeRvAdapter(Context context, ItemListener itemListener) {
        super(context, itemListener);
    }

    @Override
    public final void bindItem(BindViewHolder holder, Object data, int position) {
        ThemeItem item = (ThemeItem) data;
        LockItemLockThemeBottomBinding binding = (LockItemLockThemeBottomBinding) holder.binding;
        // Rows are recycled, so the shadow is hidden first and turned on again only for the
        // remote-image branch below.
        binding.vShadow.setVisibility(View.GONE);

        // When "current_theme" is unset it defaults to an empty string, so an item with an empty
        // themeId also counts as current.
        boolean isCurrentTheme = TextUtils.equals(PreferenceHelper.getString("current_theme", ""), item.themeId);
        binding.ivCheck.setVisibility(isCurrentTheme ? View.VISIBLE : View.GONE);

        binding.ivBadge.setVisibility(item.showBadge ? View.VISIBLE : View.GONE);

        // A resId of -1 marks an item with no bundled drawable.
        if (item.resId != -1) {
            binding.ivTheme.setImageResource(item.resId);
        } else if (TextUtils.isEmpty(item.themeId)) {
            binding.ivTheme.setImageDrawable(ResourceUtils.getDrawable(R.drawable.lock_bg_lock_page));
        } else {
            // The shadow and spinner stay visible while Glide loads; the BottomGlideListener gets
            // the binding so it can act on them once the load finishes.
            binding.vShadow.setVisibility(View.VISIBLE);
            binding.loadingView.start();
            // Glide uses previewPath when it is present and falls back to themeId otherwise; for
            // example, an empty previewPath with themeId "x" loads "x".
            Glide.with(binding.ivTheme)
                    .load(TextUtils.isEmpty(item.previewPath) ? item.themeId : item.previewPath)
                    .E(new BottomGlideListener(binding))
                    .into(binding.ivTheme);
        }
    }

}
