/*
 * Binds the camouflage settings screen layout, keeping its ConstraintLayout root, a frame
 * container, a NoAnimatorRecyclerView, a common title bar and a title text as fields. inflate
 * builds the tree and passes it to bind, which looks up the four children in order and throws
 * naming the first one absent. The binding is built only when all four are found, so every field
 * is non-null.
 */
package com.talvelor.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.AppCommonTitleBar;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingActivityCamouflagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NoAnimatorRecyclerView recyclerView;

  @NonNull
  public final AppCommonTitleBar titleBar;

  @NonNull
  public final AppCompatTextView titleText;

  public SettingActivityCamouflagBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull NoAnimatorRecyclerView recyclerView,
      @NonNull AppCommonTitleBar titleBar, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityCamouflagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityCamouflagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the only attachment is the explicit addView below.
    View root = inflater.inflate(2131493364, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityCamouflagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    missingId: {
      id = 2131296688;
      FrameLayout container = ViewBindings.findChildViewById(rootView, 2131296688);
      if (container == null) {
        break missingId;
      }

      id = 2131297311;
      // The assignment casts the found view to NoAnimatorRecyclerView; a plain RecyclerView or
      // another class under this id throws ClassCastException rather than breaking to the
      // missing-id message.
      NoAnimatorRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131297311);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297611;
      AppCommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, 2131297611);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131297786;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131297786);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new SettingActivityCamouflagBinding((ConstraintLayout) rootView, container,
          recyclerView, titleBar, titleText);
    }
    // id names the lookup that failed, since each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
