/*
 * Inflates or wraps the lock_item_scan_b_app layout and keeps only its ConstraintLayout root. bind
 * still requires first_image, second_round_image, second_image and first_text to exist under the
 * root, checked in that order. It wraps the root only after all four are found, and otherwise
 * throws naming the first missing id.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockItemScanBAppBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public LockItemScanBAppBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockItemScanBAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemScanBAppBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, comes back because attachment is left to the check below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.lock_item_scan_b_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemScanBAppBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break from any check lands after the block with id set to the view just looked for.
    missingId: {
      id = R.id.first_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.first_image);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_round_image;
      AppCompatImageView secondRoundImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.second_round_image);
      if (secondRoundImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.second_image);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, R.id.first_text);
      if (firstText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new LockItemScanBAppBinding((ConstraintLayout) rootView);
    }
    // For example, with first_image present and second_round_image absent, the message names
    // second_round_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
