/*
 * Binds the top tip row, a LinearLayout holding one ShapeTextView. The inflate methods build the
 * tree and delegate to bind. bind finds the tip text by id and throws NullPointerException naming
 * it if absent; otherwise it returns the binding.
 */
package com.talvelor.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvelor.bases.widge.shape.ShapeTextView;
import com.talvelor.setting.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingItemSettingsTopTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tipText;

  public SettingItemSettingsTopTipBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tipText) {
    this.rootView = rootView;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemSettingsTopTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemSettingsTopTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so attaching happens only
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.setting_item_settings_top_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemSettingsTopTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only name tip_text when the block is left by the break.
      id = R.id.tip_text;
      ShapeTextView tipText = ViewBindings.findChildViewById(rootView, R.id.tip_text);
      if (tipText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when tip_text
      // was found.
      return new SettingItemSettingsTopTipBinding((LinearLayout) rootView, tipText);
    }
    // Reached only when tip_text is missing; the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
