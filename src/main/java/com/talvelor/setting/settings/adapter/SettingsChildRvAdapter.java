/*
 * Binds the generic rows of a settings list from SettingItem data. Each bind first chooses the
 * background for the last row versus the others, then resets the optional widgets and shows the
 * one that matches the view type. The title may get a trailing "new" badge driven by flags stored
 * in ProtoFactory.mmkv, and the language row may get an extra image. The summary line appears only
 * when there is text.
 */
package com.talvelor.setting.settings.adapter;

import app.locale.LocaleHelper;
import app.MainApplication;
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

import listeners.OnItemClickListener;

import drawable.DrawableLoader;

public class SettingsChildRvAdapter extends BaseMultiItemVbRecAdapter {

    public SettingsChildRvAdapter() {
        super(null, null);
    }

    public SettingsChildRvAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public final void bindItem(ViewBindingHolder holder, MultiItem item, int position) {
        final SettingItem bean = (SettingItem) item;
        int itemViewType = holder.viewType;
        // Rows whose holder yields no settings binding are left unbound.
        SettingItemSettingsBinding binding = (SettingItemSettingsBinding) holder.castBinding(SettingItemSettingsBinding.class);
        if (binding == null) {
            return;
        }
        // This is the index of the final row. That row gets the bottom-rounded background and
        // extra bottom padding; with five items, that is position 4. Every other row is reset to
        // the plain background and zero padding, which matters because views are recycled.
        int itemCount = getBaseList().size() - 1;
        if (position == itemCount) {
            binding.rootView.setBackgroundResource(R.drawable.bg_ripple_white26f2f2f2_bottom20radius_none);
            binding.rootView.setPadding(0, 0, 0, ResourceUtil.getDimensionPixelSize(R.dimen.padding1));
        } else {
            binding.rootView.setBackgroundResource(R.drawable.bg_ripple_white26f2f2f2_none);
            binding.rootView.setPadding(0, 0, 0, 0);
        }

        // All three optional widgets are hidden before one is shown, so a recycled view never
        // carries a switch or image over from its previous row.
        binding.toggle.setVisibility(View.GONE);
        binding.secondImage.setVisibility(View.GONE);
        binding.fourthImage.setVisibility(View.GONE);
        // Types 3 and 7 show a switch reflecting bean.checked, type 2 shows the fourth image and
        // type 4 the second image. Other types show none of them.
        if (3 == itemViewType || 7 == itemViewType) {
            binding.toggle.setVisibility(View.VISIBLE);
            binding.toggle.setChecked(bean.checked);
        } else if (2 == itemViewType) {
            binding.fourthImage.setVisibility(View.VISIBLE);
        } else if (4 == itemViewType) {
            // For type 4 rows, R.color.cw3 marks "no icon" and leaves the second image hidden.
            if (bean.imageRes != R.color.cw3) {
                binding.secondImage.setImageResource(bean.imageRes);
                binding.secondImage.setVisibility(View.VISIBLE);
            }
        }
        // Here bean.id holds the leading icon resource. A zero leaves the first image as it was.
        if (bean.id != 0) {
            binding.firstImage.setImageResource(bean.id);
        }

        // Without storage the "new" tags fall back to the given defaults
        // 2131821673 is the request-a-feature row, 2131820708 the unlock-time row.
        if ((bean.titleRes == 2131821673 && (ProtoFactory.mmkv == null || ProtoFactory.mmkv.decodeBool("setting_tip_request_feature", true)))
                || (bean.titleRes == R.string.status_title && (ProtoFactory.mmkv == null || ProtoFactory.mmkv.decodeBool("setting_new_face_id", true)))
                || (bean.titleRes == 2131820708 && (ProtoFactory.mmkv != null && ProtoFactory.mmkv.decodeBool("setting_unlock_time_new", false)))
                || bean.titleRes == R.string.fingerprint_error_times) {
            // Three spaces are appended and the span covers only the last one. The badge therefore
            // follows a two-space gap, and no title character is replaced.
            String title = ResourceUtil.getStringRes(bean.titleRes) + "   ";
            SpannableString spannableString = new SpannableString(title);
            Drawable drawable;
            // RTL layouts use the left-facing badge drawable, LTR layouts the right-facing one.
            if (LocaleHelper.isRtl()) {
                drawable = DrawableLoader.getDrawable(MainApplication.appContext,R.drawable.ic_new_tag_left);
            } else {
                drawable = DrawableLoader.getDrawable(MainApplication.appContext,R.drawable.ic_new_tag_right);
            }
            // Bounds of text_size9 by layout_height6 fix the badge size regardless of the
            // drawable's intrinsic size.
            drawable.setBounds(0, 0, ResourceUtil.getDimensionPixelSize(R.dimen.text_size9), ResourceUtil.getDimensionPixelSize(R.dimen.layout_height6));
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            spannableString.setSpan(span, title.length() - 1, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.thirdLabel.setText(spannableString);
        } else {
            // The eye-error row uses a different "new" drawable pair with the same placement. It
            // shows unless the stored flag is false, so it also appears when storage is absent.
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
        }
        // The language row's extra image shows only once setting_tip_language is stored as true.
        // Without storage it stays hidden.
        if (bean.titleRes == R.string.setting_language && (ProtoFactory.mmkv != null && ProtoFactory.mmkv.decodeBool("setting_tip_language", false))) {
            binding.thirdImage.setVisibility(View.VISIBLE);
        } else {
            binding.thirdImage.setVisibility(View.GONE);
        }
        // An empty or null summary hides the first label entirely instead of leaving a blank line.
        if (!TextUtils.isEmpty(bean.summary)) {
            binding.firstLabel.setText(bean.summary);
            binding.firstLabel.setVisibility(View.VISIBLE);
        } else {
            binding.firstLabel.setVisibility(View.GONE);
        }
    }
}
