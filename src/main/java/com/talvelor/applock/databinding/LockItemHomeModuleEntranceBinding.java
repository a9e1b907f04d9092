/*
 * Holds typed references to the views of the lock_item_home_module_entrance layout: a
 * ConstraintLayout root with an icon, an arrow image and a title text. Both inflate overloads end
 * in bind, which looks the three children up in order. bind returns a binding only when all three
 * exist and otherwise throws a NullPointerException naming the missing id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;

public final class LockItemHomeModuleEntranceBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView title;

  public LockItemHomeModuleEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView arrow,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.arrow = arrow;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockItemHomeModuleEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemHomeModuleEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here returns the inflated layout root instead of parent, which bind casts to
    // ConstraintLayout. Attaching, when requested, happens separately below.
    View root = inflater.inflate(R.layout.lock_item_home_module_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemHomeModuleEntranceBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      id = 2131296879;
      // id tracks the lookup in progress, so a null here or in any later step is reported under
      // the right id. Later lookups are skipped.
      AppCompatImageView icon = (AppCompatImageView) ViewLookup.findChildView(2131296879, rootView);
      if (icon == null) {
        break missingId;
      }

      id = 2131296884;
      AppCompatImageView arrow = (AppCompatImageView) ViewLookup.findChildView(2131296884, rootView);
      if (arrow == null) {
        break missingId;
      }

      id = 2131297747;
      AppCompatTextView title = (AppCompatTextView) ViewLookup.findChildView(2131297747, rootView);
      if (title == null) {
        break missingId;
      }

      // Reached only with all three children found. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new LockItemHomeModuleEntranceBinding((ConstraintLayout) rootView, icon, arrow, title);
    }
    // The message uses the id's resource name. getResourceName throws Resources.NotFoundException
    // if the id is absent from these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
