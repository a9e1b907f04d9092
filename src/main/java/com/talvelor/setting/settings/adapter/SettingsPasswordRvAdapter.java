/*
 * Binds the rows of the password settings list, where the view type decides the layout: type 1 is
 * a section title, type 5 a top tip, and every other type a settings row. The tip's text click
 * goes to a PasswordTopTipClickListener built with this adapter. Settings rows reset their
 * optional widgets, show the one for their type and add a "new" badge to the eye-error title while
 * its flag allows. They then pick a background drawable by title resource.
 */
package com.talvelor.setting.settings.adapter;

import app.MainApplication;
import app.locale.LocaleHelper;
import app.recycler.MultiItem;
import app.recycler.ViewBindingHolder;
import app.storage.model.SettingItem;
import app.util.ProtoFactory;
import app.util4.ResourceUtil;
import app.views.CenteredImageSpan;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.talvelor.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter;
import com.talvelor.setting.R;
import com.talvelor.setting.databinding.SettingItemSettingsBinding;
import com.talvelor.setting.databinding.SettingItemSettingsTitleBinding;
import com.talvelor.setting.databinding.SettingItemSettingsTopTipBinding;

import listeners.OnItemClickListener;

import drawable.DrawableLoader;

import tips.PasswordTopTipClickListener;

import androidx.core.graphics.drawable.DrawableCompat;

public class SettingsPasswordRvAdapter extends BaseMultiItemVbRecAdapter {

    public SettingsPasswordRvAdapter() {
        super(null, null);
    }

    public SettingsPasswordRvAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public final void bindItem(ViewBindingHolder holder, MultiItem item, int position) {
        final SettingItem bean = (SettingItem) item;
        int itemViewType = holder.viewType;
        // Title rows only set their text from bean.titleRes.
        if (1 == itemViewType) {
            SettingItemSettingsTitleBinding binding = (SettingItemSettingsTitleBinding) holder.castBinding(SettingItemSettingsTitleBinding.class);
            if (binding != null) {
                binding.title.setText(bean.titleRes);
            }
        } else if (5 == itemViewType) {
            SettingItemSettingsTopTipBinding binding = (SettingItemSettingsTopTipBinding) holder.castBinding(SettingItemSettingsTopTipBinding.class);
            if (binding != null) {
                // A fresh listener is created on every bind and given this adapter.
                View.OnClickListener clickListener = new PasswordTopTipClickListener(this);
                binding.tipText.setOnClickListener(clickListener);
            }
        } else {
            SettingItemSettingsBinding binding = (SettingItemSettingsBinding) holder.castBinding(SettingItemSettingsBinding.class);
            if (binding == null) {
                return;
            }

            // Each optional widget is hidden first because views are recycled between rows of
            // different types. This includes the second label, which only type 10 uses.
            binding.toggle.setVisibility(View.GONE);
            binding.secondImage.setVisibility(View.GONE);
            binding.fourthImage.setVisibility(View.GONE);
            binding.secondLabel.setVisibility(View.GONE);
            if (3 == itemViewType || 7 == itemViewType) {
                binding.toggle.setVisibility(View.VISIBLE);
                binding.toggle.setChecked(bean.checked);
            } else if (2 == itemViewType) {
                binding.fourthImage.setVisibility(View.VISIBLE);
            } else if (10 == itemViewType) {
                binding.secondLabel.setVisibility(View.VISIBLE);
                // mutate() gives this drawable its own state, so tinting it with text_vip_color
                // does not recolor other users of the same resource.
                Drawable drawable = DrawableLoader.getDrawable(MainApplication.appContext,R.drawable.ic_vip_s_gold).mutate();
                DrawableCompat.setTint(drawable, ResourceUtil.getColorRes(R.color.text_vip_color));
                // Compound drawables are drawn at their bounds, so this sets a square icon of
                // layout_height6 on each side.
                drawable.setBounds(0, 0, ResourceUtil.getDimensionPixelSize(R.dimen.layout_height6), ResourceUtil.getDimensionPixelSize(R.dimen.layout_height6));
                binding.secondLabel.setCompoundDrawablesRelative(drawable, null, null, null);
            }

            // Here the icon comes from imageRes, not from id as in the child adapter. A zero
            // leaves the first image as it was.
            if (bean.imageRes != 0) {
                binding.firstImage.setImageResource(bean.imageRes);
            }
            // The flag defaults to true, so the badge shows when storage is absent or the flag was
            // never written. As in the child adapter, the span covers only the last of three
            // appended spaces.
            if (bean.titleRes == R.string.setting_eye_err && (ProtoFactory.mmkv == null || ProtoFactory.mmkv.decodeBool("setting_hot_fingerprint_unlock", true))) {
                String title = ResourceUtil.getStringRes(bean.titleRes) + "   ";
                SpannableString spannableString = new SpannableString(title);
                Drawable drawable;
                if (LocaleHelper.isRtl()) {
                    drawable = DrawableLoader.getDrawable(MainApplication.appContext,R.drawable.ic_new_left);
                } else {
                    drawable = DrawableLoader.getDrawable(MainApplication.appContext,R.drawable.ic_new_right);
                }
                drawable.setBounds(0, 0, ResourceUtil.getDimensionPixelSize(R.dimen.text_size9), ResourceUtil.getDimensionPixelSize(R.dimen.layout_height6));
                CenteredImageSpan span = new CenteredImageSpan(drawable);
                spannableString.setSpan(span, title.length() - 1, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.thirdLabel.setText(spannableString);
            } else {
                binding.thirdLabel.setText(bean.titleRes);
            }

            // An empty or null summary hides the first label instead of leaving a blank line.
            if (!TextUtils.isEmpty(bean.summary)) {
                binding.firstLabel.setText(bean.summary);
                binding.firstLabel.setVisibility(View.VISIBLE);
            } else {
                binding.firstLabel.setVisibility(View.GONE);
            }

            // Backgrounds are chosen per title, and titles not listed keep whatever background the
            // recycled view already had. The show_mode row gets top_none when its type is 10 and
            // half20radius otherwise.
            if (bean.titleRes == R.string.setting_eye_err) {
                binding.rootView.setBackgroundResource(R.drawable.bg_ripple_white26f2f2f2_half);
            } else if (bean.titleRes == R.string.use_aixs) {
                binding.rootView.setBackgroundResource(R.drawable.bg_ripple_white26f2f2f2_half20radius);
            } else if (bean.titleRes == R.string.status_title) {
                binding.rootView.setBackgroundResource(R.drawable.bg_ripple_white26f2f2f2_none);
            } else if (bean.titleRes == R.string.security_title) {
                binding.rootView.setBackgroundResource(R.drawable.bg_ripple_white26f2f2f2_bottom20radius_none);
            } else if (bean.titleRes == R.string.show_mode) {
                if (bean.type == 10) {
                    binding.rootView.setBackgroundResource(R.drawable.bg_ripple_white26f2f2f2_top_none);
                } else {
                    binding.rootView.setBackgroundResource(R.drawable.bg_ripple_white26f2f2f2_half20radius);
                }
            } else if (bean.titleRes == R.string.common_cancel) {
                binding.rootView.setBackgroundResource(R.drawable.bg_ripple_white26f2f2f2_bottom20radius_none);
            }
        }
    }
}
