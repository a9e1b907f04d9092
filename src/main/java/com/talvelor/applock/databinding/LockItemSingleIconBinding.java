/*
 * Inflates or wraps the lock_item_single_icon layout and keeps only its RadiusConstraintLayout
 * root. bind first requires a child with id first_image under the root and throws naming that id
 * if it is absent. Otherwise it casts and wraps the root.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.RadiusConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockItemSingleIconBinding implements ViewBinding {
  public final RadiusConstraintLayout rootView;

  public LockItemSingleIconBinding(RadiusConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockItemSingleIconBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemSingleIconBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the layout root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lock_item_single_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemSingleIconBinding bind(View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.first_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.first_image);
      if (firstImage == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here even though first_image was found.
      return new LockItemSingleIconBinding((RadiusConstraintLayout) rootView);
    }
    // The only way here is a missing first_image, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
