/*
 * Inflates or wraps the lock_item_all_features_module layout with a ConstraintLayout root. bind
 * requires four children (ivBadge, icon, title and u_icon) with specific widget types, yet keeps
 * only the root, so the binding exposes nothing beyond getRoot and rootView. Any absent child
 * makes bind throw, naming the first one in check order.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.autosize.ShrinkFirstAutoSizeTextView;

public final class LockItemAllFeaturesModuleBinding implements LayoutBinding {
  public final ConstraintLayout rootView;

  public LockItemAllFeaturesModuleBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockItemAllFeaturesModuleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemAllFeaturesModuleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches the root afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lock_item_all_features_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemAllFeaturesModuleBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each lookup is cast before its null check, so a view under the right id but of the wrong
    // type throws ClassCastException instead of the missing-view message; a null result passes the
    // cast and reaches the break.
    missingId: {
      id = R.id.ivBadge;
      AppCompatImageView ivBadge = (AppCompatImageView) ViewFinder.findChildView(R.id.ivBadge, rootView);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewFinder.findChildView(R.id.icon, rootView);
      if (icon == null) {
        break missingId;
      }

      // The title has to be a ShrinkFirstAutoSizeTextView; an ordinary text view under this id
      // fails the cast.
      id = R.id.title;
      ShrinkFirstAutoSizeTextView title = (ShrinkFirstAutoSizeTextView) ViewFinder.findChildView(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.u_icon;
      AppCompatTextView uIcon = (AppCompatTextView) ViewFinder.findChildView(R.id.u_icon, rootView);
      if (uIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LockItemAllFeaturesModuleBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
