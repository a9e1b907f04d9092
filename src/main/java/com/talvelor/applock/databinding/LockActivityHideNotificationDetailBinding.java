/*
 * Binds a four-view layout whose root is a ConstraintLayout. inflate inflates the layout resource,
 * may add it to a parent, and then calls bind; bind finds each required child by ID and builds the
 * object only when all are present. A missing child ends in an exception that names its resource,
 * and getRoot returns the root for the caller to show.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockActivityHideNotificationDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final NoAnimatorRecyclerView recyclerList;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Stores references without checking them; bind is the path that checks that each view exists
   * and that the root is a ConstraintLayout.
   */
  public LockActivityHideNotificationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView iconImage,
      @NonNull NoAnimatorRecyclerView recyclerList, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.iconImage = iconImage;
    this.recyclerList = recyclerList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockActivityHideNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityHideNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(2131493128, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivityHideNotificationDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its name.
    int id;
    // Lookups run in the order written, so the first missing ID ends the block. If both 2131296819
    // and 2131297828 are absent, only 2131296819 is reported.
    missingId: {
      id = 2131296800;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = 2131296819;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131297319;
      NoAnimatorRecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = 2131297828;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws after all four lookups
      // have succeeded.
      return new LockActivityHideNotificationDetailBinding((ConstraintLayout) rootView, backImage,
          iconImage, recyclerList, titleText);
    }
    // id still holds the value from the lookup that broke out, and getResourceName turns it into a
    // readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
