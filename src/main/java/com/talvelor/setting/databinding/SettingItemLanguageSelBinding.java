/*
 * Binds the language-selection row, a LinearLayout with an image and a label. The inflate methods
 * create the views from the layout and call bind. bind finds both children by id and throws
 * NullPointerException naming the first one missing; otherwise it returns the binding.
 */
package com.talvelor.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.setting.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingItemLanguageSelBinding implements ViewBinding {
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
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemLanguageSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemLanguageSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the optional attach happens on the next lines.
    View root = inflater.inflate(R.layout.setting_item_language_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemLanguageSelBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the absent child for the
    // message below.
    missingId: {
      id = R.id.secondary_image;
      // The field names differ from the ids: secondary_image fills iconImage and first_label fills
      // labelText.
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.secondary_image);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.first_label;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, R.id.first_label);
      if (labelText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new SettingItemLanguageSelBinding((LinearLayout) rootView, iconImage, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
