package com.talvelor.setting.databinding;

import T1.D_2;

import Y2.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.setting.R;

/**
 * Binding for setting_item_language_sel with a LinearLayout root.
 */
public final class SettingItemLanguageSelBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView labelText;

  public SettingItemLanguageSelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static SettingItemLanguageSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemLanguageSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.setting_item_language_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemLanguageSelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iconImage is bound to secondary_image and labelText to first_label. The ID set last before
      // a null result is the one reported.
      id = R.id.secondary_image;
      AppCompatImageView iconImage = (AppCompatImageView) D_2.c(R.id.secondary_image, rootView);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.first_label;
      AppCompatTextView labelText = (AppCompatTextView) D_2.c(R.id.first_label, rootView);
      if (labelText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SettingItemLanguageSelBinding((LinearLayout) rootView, iconImage, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
