/*
 * Binds each ThemeItem to a full-size preview page (LockItemLockThemeTopBinding) in the theme
 * pager. Each bind sets up the lock preview in one of two modes. In mode 0 it shows a disabled
 * pattern view; otherwise it shows a disabled PIN pad, with colours picked by whether the theme is
 * dark. It then draws the shared background, which is either the placeholder or imagePath, and the
 * theme image. It also picks which action to show from the stored "current_theme" preference and
 * item.isCustom. The apply and default click listeners are recreated on every bind with the
 * current item and position, so a recycled page never acts on an earlier item.
 */
package com.talvelor.applock.theme.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.l1_2;

import applock.lockapps.fingerprint.password.applocker.R;

import prefs.PreferenceHelper;

import com.bumptech.glide.Glide;
import com.talvelor.applock.databinding.LockItemLockThemeTopBinding;
import com.talvelor.applock.widge.ThemePinCodeView;
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import android.ac.be.core.component.PatternViewComponent;

import config.ThemeConfig;

import holder.BindViewHolder;

import themedata.ThemeItem;

import resutil.ResourceUtils;

import java.util.HashMap;

import listeners.ThemeActionListener;

import themeview.TopGlideListener;
import themeview.TopPostRunnable;

public class LockThemeVpAdapter extends BaseViewBindRecycleAdapter {
    public final ThemeCallback listener;
    public final String imagePath;
    public final Drawable placeholder;

    public LockThemeVpAdapter(Context context, Drawable placeholder, String imagePath, ThemeActionListener listener) {
        super(context);
        this.listener = listener;
        this.imagePath = imagePath;
        this.placeholder = placeholder;
    }

    @Override
    public final void bindItem(BindViewHolder holder, Object data, int position) {
        ThemeItem item = (ThemeItem) data;
        LockItemLockThemeTopBinding lastViewBinding = (LockItemLockThemeTopBinding) holder.binding;
        // The posted runnable runs after the page has gone through layout, so it sees measured
        // view sizes rather than zero.
        lastViewBinding.rootView.post(new TopPostRunnable(this, lastViewBinding));
        HashMap cache = ThemeConfig.cache;
        // mode 0 shows the pattern preview, anything else the PIN pad
        if (ThemeConfig.Holder.INSTANCE.mode == 0) {
            lastViewBinding.pattern.setEnabled(false);
            lastViewBinding.pattern.setVisibility(View.VISIBLE);
            lastViewBinding.pinCodeView.setVisibility(View.GONE);
            // An int colour of -1 is 0xFFFFFFFF, opaque white; dark themes get the c0C143A colour
            // so the pattern stays visible on a light image.
            lastViewBinding.pattern.setNormalStateColor(ThemeItem.isDarkTheme(item.themeId) ?
                    ResourceUtils.getColor(R.color.c0C143A) : -1);
        } else {
            lastViewBinding.pinCodeView.setEnabled(false);
            lastViewBinding.pinCodeView.setTextStyleId(R.style.PinNumberThemeText);
            lastViewBinding.pattern.setVisibility(View.GONE);
            lastViewBinding.pinCodeView.setVisibility(View.VISIBLE);
            // This setter gets the colour resource id, while normalColor below is resolved to an
            // actual colour value before use.
            lastViewBinding.pinCodeView.setPinNumberTextColor(ThemeItem.isDarkTheme(item.themeId)
                    ? R.color.c0C143A : R.color.white);
            int normalColor = ResourceUtils.getColor(ThemeItem.isDarkTheme(item.themeId) ? R.color.c0C143A : R.color.white);
            int childCount = lastViewBinding.pinCodeView.getChildCount();
            // Only the last child of the PIN pad is read, and it is taken to be a TextView. Index
            // 0 of getCompoundDrawables is its left drawable, which gets the same tint as the
            // digits.
            if (childCount > 0 && lastViewBinding.pinCodeView.getChildAt(childCount - 1) != null) {
                Drawable drawable = ((TextView) (lastViewBinding.pinCodeView.getChildAt(childCount - 1))).getCompoundDrawables()[0];
                if (drawable != null) {
                    drawable.setTint(normalColor);
                }
            }
        }
        // An empty or null imagePath falls back to the placeholder drawable given to the
        // constructor; otherwise the image at imagePath is drawn into ivBackground together with
        // the dp_16 dimension.
        if (TextUtils.isEmpty(imagePath)) {
            lastViewBinding.ivBackground.setImageDrawable(placeholder);
        } else {
            l1_2.e(ResourceUtils.getDimen(R.dimen.dp_16), lastViewBinding.ivBackground, imagePath);
        }
        // All three action views start hidden on each bind, because a recycled page could still
        // show controls from an earlier theme; tvCurrent is never shown again here.
        lastViewBinding.btnApply.setVisibility(View.GONE);
        lastViewBinding.btnDefault.setVisibility(View.GONE);
        lastViewBinding.tvCurrent.setVisibility(View.GONE);
        // The current theme shows only the selected mark. Any other custom theme shows Apply, and
        // any other built-in theme shows Default.
        boolean isCurrent = TextUtils.equals(PreferenceHelper.getString("current_theme", ""), item.themeId);
        if (isCurrent) {
            lastViewBinding.ivSelected.setVisibility(View.VISIBLE);
        } else {
            lastViewBinding.ivSelected.setVisibility(View.GONE);
            if (item.isCustom) {
                lastViewBinding.btnApply.setVisibility(View.VISIBLE);
            } else {
                lastViewBinding.btnDefault.setVisibility(View.VISIBLE);
            }
        }
        // The checked badge acts as the loading overlay. It is hidden first and shown again only
        // while a remote image loads, the same order as in the bottom strip.
        lastViewBinding.vCheckedBadge.setVisibility(View.GONE);
        if (item.resId != -1) {
            lastViewBinding.ivTheme.setImageResource(item.resId);
        } else if (TextUtils.isEmpty(item.themeId)) {
            lastViewBinding.ivTheme.setImageDrawable(ResourceUtils.getDrawable(R.drawable.lock_bg_lock_page));
        } else {
            lastViewBinding.vCheckedBadge.setVisibility(View.VISIBLE);
            lastViewBinding.loading.start();
            Glide.with(lastViewBinding.ivTheme)
                    .load(TextUtils.isEmpty(item.previewPath) ? item.themeId : item.previewPath)
                    .E(new TopGlideListener(lastViewBinding))
                    .into(lastViewBinding.ivTheme);
        }
        // Setting the listeners again on each bind replaces any listeners that a recycled holder
        // still carried.
        lastViewBinding.btnApply.setOnClickListener(new ApplyClickListener(this, item, position));
        lastViewBinding.btnDefault.setOnClickListener(new DefaultClickListener(this, item, lastViewBinding, position));
    }

    public interface ThemeCallback {

    }

}
