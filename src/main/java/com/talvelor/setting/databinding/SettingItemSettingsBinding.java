/*
 * Binds the general settings row, a ConstraintLayout with four images, a switch and three labels.
 * The inflate methods create the tree and pass the root to bind. bind checks nine child ids in a
 * fixed order, including a Barrier that is not kept as a field. It throws at the first absent
 * child, naming it; otherwise it returns a binding with all eight view fields set.
 */
package com.talvelor.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.shape.ShapeTextView;
import com.talvelor.setting.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingItemSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final ShapeTextView firstLabel;

  @NonNull
  public final ShapeTextView secondLabel;

  @NonNull
  public final ShapeTextView thirdLabel;

  public SettingItemSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatImageView thirdImage, @NonNull AppCompatImageView fourthImage,
      @NonNull SwitchCompat toggle, @NonNull ShapeTextView firstLabel,
      @NonNull ShapeTextView secondLabel, @NonNull ShapeTextView thirdLabel) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.toggle = toggle;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching yields correct layout params; addView below
    // attaches only on request.
    View root = inflater.inflate(R.layout.setting_item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, a break at any step leaves it naming that
    // step's view. For example, if only toggle is missing, the message names toggle.
    missingId: {
      // The barrier must be present for binding to succeed, although no field receives it.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.first_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.first_image);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.second_image);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, R.id.third_image);
      if (thirdImage == null) {
        break missingId;
      }

      // secondary_image fills fourthImage, so field names follow position rather than id.
      id = R.id.secondary_image;
      AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, R.id.secondary_image);
      if (fourthImage == null) {
        break missingId;
      }

      // The cast sits between the image lookups and the toggle lookup. With a non-ConstraintLayout
      // root and all five earlier children present, ClassCastException is thrown before toggle or
      // the labels are checked.
      ConstraintLayout primaryContainer = (ConstraintLayout) rootView;

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, R.id.toggle);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.first_label;
      ShapeTextView firstLabel = ViewBindings.findChildViewById(rootView, R.id.first_label);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      ShapeTextView secondLabel = ViewBindings.findChildViewById(rootView, R.id.second_label);
      if (secondLabel == null) {
        break missingId;
      }

      // title_label fills thirdLabel, the last of the three ShapeTextView fields.
      id = R.id.title_label;
      ShapeTextView thirdLabel = ViewBindings.findChildViewById(rootView, R.id.title_label);
      if (thirdLabel == null) {
        break missingId;
      }

      return new SettingItemSettingsBinding(primaryContainer, firstImage, secondImage,
          thirdImage, fourthImage, toggle, firstLabel, secondLabel, thirdLabel);
    }
    // getResourceName gives the id's package:type/entry name, so the message identifies the layout
    // child by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
