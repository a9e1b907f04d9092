/*
 * Inflates or wraps the lock_hide_app_help_activity layout and holds typed references to its root
 * and four of its children. Both inflate overloads end in bind, which checks that five child ids
 * resolve and builds the object only when all of them do; otherwise it throws with the resource
 * name of the first absent id. The fields are final and set once by the constructor, so a binding
 * always refers to the view tree it was built from.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.RadiusRecyclerView;
import com.talvelor.bases.widge.shape.ShapeTextView;

public final class LockHideAppHelpActivityBinding implements LayoutBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView imageView;

  public final LinearLayout layout;

  public final RadiusRecyclerView recyclerView;

  public final ShapeTextView shapeTextView;

  public LockHideAppHelpActivityBinding(ConstraintLayout rootView,
      AppCompatImageView imageView, LinearLayout layout,
      RadiusRecyclerView recyclerView, ShapeTextView shapeTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.shapeTextView = shapeTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockHideAppHelpActivityBinding inflate(LayoutInflater inflater) {
    // With a null parent the root is returned unattached, and the inflater has no parent from
    // which to build layout params for the XML root's layout attributes.
    return inflate(inflater, null, false);
  }

  public static LockHideAppHelpActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params, and attaching
    // is always left to the explicit addView below; attachToParent true with a null parent
    // therefore fails at addView.
    View root = inflater.inflate(R.layout.lock_hide_app_help_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockHideAppHelpActivityBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A break from this labeled block skips the return and lands on the throw, with id still
    // holding the id whose lookup just returned null; for example, an absent layout child leaves
    // id as R.id.layout, and the message ends in id/layout.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildView(R.id.imageView, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) ViewFinder.findChildView(R.id.layout, rootView);
      if (layout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RadiusRecyclerView recyclerView = (RadiusRecyclerView) ViewFinder.findChildView(R.id.recyclerView, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shapeTextView;
      ShapeTextView shapeTextView = (ShapeTextView) ViewFinder.findChildView(R.id.shapeTextView, rootView);
      if (shapeTextView == null) {
        break missingId;
      }

      // The text view has to be present for bind to succeed, even though the constructor does not
      // receive it.
      id = R.id.textView;
      TextView textView = (TextView) ViewFinder.findChildView(R.id.textView, rootView);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child check has passed.
      return new LockHideAppHelpActivityBinding((ConstraintLayout) rootView, imageView, layout,
          recyclerView, shapeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
