/*
 * Binds a layout whose root is itself the text view, so there are no children to look up. bind
 * checks for null, casts the root, and stores the same view in both fields.
 */
package com.talvelor.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.setting.R;
import androidx.viewbinding.ViewBinding;

public final class SettingItemFeatureTypeBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text;

  public SettingItemFeatureTypeBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemFeatureTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemFeatureTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_item_feature_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemFeatureTypeBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check is what reports a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the layout root is not an AppCompatTextView.
    AppCompatTextView text = (AppCompatTextView) rootView;

    // rootView and text refer to the same object, so changes made through either field affect the
    // one view.
    return new SettingItemFeatureTypeBinding((AppCompatTextView) rootView, text);
  }
}
