/*
 * Binds the manage-space screen, a LinearLayout with two ShapeConstraintLayout sections, two
 * ShapeTextView buttons and an included title bar. bind checks nine ids in order and throws naming
 * the first one absent. The title bar's view is handed to BaseIncludeTitlebarBinding.bind, so the
 * included layout is bound by that class. backImage, forwardImage, primaryDesc and secondaryDesc
 * are only checked for presence and not kept.
 */
package com.talvelor.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.talvelor.bases.databinding.BaseIncludeTitlebarBinding;
import com.talvelor.bases.widge.shape.ShapeConstraintLayout;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingActivityManageSpaceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout bottomLayout;

  @NonNull
  public final ShapeConstraintLayout topLayout;

  /**
   * Holds the nested binding built from the included title bar view, not the view itself.
   */
  @NonNull
  public final BaseIncludeTitlebarBinding titleBar;

  @NonNull
  public final ShapeTextView primaryButton;

  @NonNull
  public final ShapeTextView secondaryButton;

  public SettingActivityManageSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeConstraintLayout bottomLayout, @NonNull ShapeConstraintLayout topLayout,
      @NonNull BaseIncludeTitlebarBinding titleBar, @NonNull ShapeTextView primaryButton,
      @NonNull ShapeTextView secondaryButton) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.titleBar = titleBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityManageSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityManageSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the flag below decides whether the root is added.
    View root = inflater.inflate(2131493368, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityManageSpaceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    missingId: {
      id = 2131296550;
      ShapeConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, 2131296550);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131296551;
      ShapeConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, 2131296551);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131296803;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, 2131296803);
      if (backImage == null) {
        break missingId;
      }

      id = 2131296818;
      AppCompatImageView forwardImage = ViewBindings.findChildViewById(rootView, 2131296818);
      if (forwardImage == null) {
        break missingId;
      }

      id = 2131297487;
      // Found as a plain View, so any root class of the included layout passes this step.
      View titleBar = ViewBindings.findChildViewById(rootView, 2131297487);
      if (titleBar == null) {
        break missingId;
      }
      // The include is bound right after its lookup, before the remaining checks; whatever that
      // call throws propagates directly and does not go through the missing-id message below.
      BaseIncludeTitlebarBinding binding_titleBar = BaseIncludeTitlebarBinding.bind(titleBar);

      id = 2131297646;
      ShapeTextView primaryButton = ViewBindings.findChildViewById(rootView, 2131297646);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131297647;
      // Description views are checked for presence only; removing one from the layout makes bind
      // throw.
      ShapeTextView primaryDesc = ViewBindings.findChildViewById(rootView, 2131297647);
      if (primaryDesc == null) {
        break missingId;
      }

      id = 2131297670;
      ShapeTextView secondaryButton = ViewBindings.findChildViewById(rootView, 2131297670);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131297671;
      ShapeTextView secondaryDesc = ViewBindings.findChildViewById(rootView, 2131297671);
      if (secondaryDesc == null) {
        break missingId;
      }

      // The title bar argument is the nested binding, not the raw view found under its id.
      return new SettingActivityManageSpaceBinding((LinearLayout) rootView, bottomLayout,
          topLayout, binding_titleBar, primaryButton, secondaryButton);
    }
    // Only reached through a break, so id names the first top-level view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
