/*
 * Binds a layout whose root is the title ShapeTextView itself, so bind needs no child lookup. It
 * checks for null, casts the root once, and uses that view for both fields.
 */
package com.talvelor.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvelor.bases.widge.shape.ShapeTextView;
import com.talvelor.setting.R;
import androidx.viewbinding.ViewBinding;

public final class SettingItemSettingsTitleBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView title;

  public SettingItemSettingsTitleBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemSettingsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemSettingsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_item_settings_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemSettingsTitleBinding bind(@NonNull View rootView) {
    // No lookup would fail on a null root, so this check gives the error a clear name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the layout root is not a ShapeTextView.
    ShapeTextView title = (ShapeTextView) rootView;

    // The same view is passed twice, so rootView and title always refer to one object.
    return new SettingItemSettingsTitleBinding(title, title);
  }
}
