package com.talvelor.setting.databinding;

import T1.D_2;

import Y2.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.setting.R;

/**
 * Binding for setting_item_faq: a ConstraintLayout root holding a divider, two images and two
 * texts.
 */
public final class SettingItemFaqBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public SettingItemFaqBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static SettingItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Passing attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.setting_item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run divider, leading_image, second_image, first_label, title_label. The first
      // missing one is named in the exception, and later ones go unchecked.
      id = R.id.divider;
      View divider = D_2.c(R.id.divider, rootView);
      if (divider == null) {
        break missingId;
      }

      // Field names do not match the IDs: firstImage is leading_image and secondText is
      // title_label.
      id = R.id.leading_image;
      AppCompatImageView firstImage = (AppCompatImageView) D_2.c(R.id.leading_image, rootView);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      AppCompatImageView secondImage = (AppCompatImageView) D_2.c(R.id.second_image, rootView);
      if (secondImage == null) {
        break missingId;
      }

      // The root is cast before the text lookups. A root of another type throws ClassCastException
      // even when a later view is missing.
      ConstraintLayout primaryContainer = (ConstraintLayout) rootView;

      id = R.id.first_label;
      TextView firstText = (TextView) D_2.c(R.id.first_label, rootView);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView secondText = (TextView) D_2.c(R.id.title_label, rootView);
      if (secondText == null) {
        break missingId;
      }

      return new SettingItemFaqBinding(primaryContainer, divider, firstImage, secondImage, firstText,
          secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
