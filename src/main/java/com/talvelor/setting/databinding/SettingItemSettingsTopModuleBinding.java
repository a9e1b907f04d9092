/*
 * Binds the top module of the settings screen: a ConstraintLayout with an avatar, two images and
 * two labels. The inflate methods create the tree from the layout and call bind. bind looks up
 * five children in order and throws NullPointerException naming the first one missing; otherwise
 * it constructs the binding with every field pointing at a live view.
 */
package com.talvelor.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.bases.widge.shape.ShapeTextView;
import com.talvelor.setting.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingItemSettingsTopModuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final ShapeTextView firstLabel;

  @NonNull
  public final ShapeTextView secondLabel;

  public SettingItemSettingsTopModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull ShapeTextView firstLabel,
      @NonNull ShapeTextView secondLabel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemSettingsTopModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemSettingsTopModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the optional attach is done explicitly on the
    // following lines.
    View root = inflater.inflate(R.layout.setting_item_settings_top_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemSettingsTopModuleBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup. If, say, avatar and first_image are found but
    // icon_image is not, id is R.id.icon_image when the message is built.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.first_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.first_image);
      if (firstImage == null) {
        break missingId;
      }

      // icon_image fills secondImage; names reflect position among the image fields, not the id.
      id = R.id.icon_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.icon_image);
      if (secondImage == null) {
        break missingId;
      }

      // The root is cast before the label lookups. If it is not a ConstraintLayout and the three
      // image children exist, ClassCastException is thrown before either label is checked.
      ConstraintLayout primaryContainer = (ConstraintLayout) rootView;

      id = R.id.first_label;
      ShapeTextView firstLabel = ViewBindings.findChildViewById(rootView, R.id.first_label);
      if (firstLabel == null) {
        break missingId;
      }

      // title_label fills secondLabel, matching the field order the constructor expects.
      id = R.id.title_label;
      ShapeTextView secondLabel = ViewBindings.findChildViewById(rootView, R.id.title_label);
      if (secondLabel == null) {
        break missingId;
      }

      return new SettingItemSettingsTopModuleBinding(primaryContainer, avatar, firstImage,
          secondImage, firstLabel, secondLabel);
    }
    // getResourceName converts the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
