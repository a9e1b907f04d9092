/*
 * Holds typed references to the views of the lock_item_intruder layout: a ConstraintLayout root,
 * two ShapeableImageViews (photo and avatar), an icon, and two ShapeTextViews for title and time.
 * Each inflate overload inflates the layout and hands the root to bind, which looks up the five
 * children in a fixed order. A binding is built only when every lookup returns a view. The first
 * null makes bind throw a NullPointerException naming that id.
 */
package com.talvelor.applock.databinding;

import views.ViewLookup;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeTextView;

public final class LockItemIntruderBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Shares the ShapeableImageView type with avatar, so the two are told apart only by the id each
   * was bound from.
   */
  @NonNull
  public final ShapeableImageView photo;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ShapeTextView title;

  @NonNull
  public final ShapeTextView time;

  public LockItemIntruderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView photo, @NonNull ShapeableImageView avatar,
      @NonNull AppCompatImageView icon, @NonNull ShapeTextView title, @NonNull ShapeTextView time) {
    this.rootView = rootView;
    this.photo = photo;
    this.avatar = avatar;
    this.icon = icon;
    this.title = title;
    this.time = time;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockItemIntruderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemIntruderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's root instead of parent, and bind
    // casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.lock_item_intruder, parent, false);
    if (attachToParent) {
      // addView is called before bind, so the root is already in parent while its children are
      // looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemIntruderBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      id = 2131296795;
      // Each lookup is preceded by an id assignment, so a null result here or later is reported
      // under the view that was being fetched. The first null skips all later lookups.
      ShapeableImageView photo = (ShapeableImageView) ViewLookup.findChildView(2131296795, rootView);
      if (photo == null) {
        break missingId;
      }

      id = 2131296890;
      ShapeableImageView avatar = (ShapeableImageView) ViewLookup.findChildView(2131296890, rootView);
      if (avatar == null) {
        break missingId;
      }

      id = 2131296916;
      AppCompatImageView icon = (AppCompatImageView) ViewLookup.findChildView(2131296916, rootView);
      if (icon == null) {
        break missingId;
      }

      id = 2131297750;
      ShapeTextView title = (ShapeTextView) ViewLookup.findChildView(2131297750, rootView);
      if (title == null) {
        break missingId;
      }

      id = 2131297822;
      ShapeTextView time = (ShapeTextView) ViewLookup.findChildView(2131297822, rootView);
      if (time == null) {
        break missingId;
      }

      // All five views exist at this point. The cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new LockItemIntruderBinding((ConstraintLayout) rootView, photo, avatar, icon, title,
          time);
    }
    // The message gives the id's resource name. getResourceName throws Resources.NotFoundException
    // if the id is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
