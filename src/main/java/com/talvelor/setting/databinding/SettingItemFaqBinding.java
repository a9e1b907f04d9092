/*
 * Binds the FAQ row: a ConstraintLayout with a divider, two images and two texts. The inflate
 * methods create the tree from the layout and hand the root to bind, which resolves the five
 * children in order. It stops at the first one that is absent and reports it by resource name;
 * otherwise it builds the binding with every field set.
 */
package com.talvelor.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.setting.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingItemFaqBinding implements ViewBinding {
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
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct layout params; addView
    // below performs the attach only when requested.
    View root = inflater.inflate(R.layout.setting_item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemFaqBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so after a break id identifies exactly the child
    // that was not found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      // Fields are named by position, not by id: leading_image fills firstImage, and below
      // first_label fills firstText and title_label fills secondText.
      id = R.id.leading_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.leading_image);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.second_image);
      if (secondImage == null) {
        break missingId;
      }

      // The root is cast after the image lookups but before the text lookups. If the root is not a
      // ConstraintLayout and the three earlier children exist, ClassCastException is thrown before
      // either label is checked.
      ConstraintLayout primaryContainer = (ConstraintLayout) rootView;

      id = R.id.first_label;
      TextView firstText = ViewBindings.findChildViewById(rootView, R.id.first_label);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView secondText = ViewBindings.findChildViewById(rootView, R.id.title_label);
      if (secondText == null) {
        break missingId;
      }

      return new SettingItemFaqBinding(primaryContainer, divider, firstImage, secondImage, firstText,
          secondText);
    }
    // Reached only by a break; the exception message ends with the resource name of the last id
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
