/*
 * Binds an expandable settings row: a ConstraintLayout with an image, a nested
 * NoAnimatorRecyclerView and two labels. The inflate methods create the tree and hand the root to
 * bind. bind resolves the four children in order, throwing NullPointerException with the first
 * missing view's name, and otherwise returns the binding.
 */
package com.talvelor.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.bases.widge.shape.ShapeTextView;
import com.talvelor.setting.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingItemSettingsExpandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final NoAnimatorRecyclerView recyclerView;

  @NonNull
  public final ShapeTextView firstLabel;

  @NonNull
  public final ShapeTextView secondLabel;

  public SettingItemSettingsExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull NoAnimatorRecyclerView recyclerView,
      @NonNull ShapeTextView firstLabel, @NonNull ShapeTextView secondLabel) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemSettingsExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemSettingsExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.setting_item_settings_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemSettingsExpandBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that after a break it names the child that returned
    // null.
    missingId: {
      // expand_image fills iconImage, and further down title_label fills secondLabel; field names
      // follow position, not id.
      id = R.id.expand_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.expand_image);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      NoAnimatorRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs after the image and list lookups. If the root is not a ConstraintLayout and
      // those two children exist, ClassCastException is thrown before either label is checked.
      ConstraintLayout primaryContainer = (ConstraintLayout) rootView;

      id = R.id.first_label;
      ShapeTextView firstLabel = ViewBindings.findChildViewById(rootView, R.id.first_label);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.title_label;
      ShapeTextView secondLabel = ViewBindings.findChildViewById(rootView, R.id.title_label);
      if (secondLabel == null) {
        break missingId;
      }

      return new SettingItemSettingsExpandBinding(primaryContainer, iconImage, recyclerView,
          firstLabel, secondLabel);
    }
    // Reached only by a break; the message ends with the resource name of the id last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
