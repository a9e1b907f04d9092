/*
 * Keeps final references to the views of a layout with a frame, an image view, a divider, a linear
 * layout and a list. inflate creates the tree and passes its root to bind; bind checks eight ids
 * in order and throws on the first missing one. Three of the views checked are only required to
 * exist and are not kept in fields.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LockActivityHiddenAppsBinding implements LayoutBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout frameLayout;

  public final AppCompatImageView imageView;

  /**
   * Held as a plain View, so any view type under its id satisfies bind.
   */
  public final View divider;

  public final LinearLayout linearLayout;

  public final RecyclerView recyclerView;

  public LockActivityHiddenAppsBinding(ConstraintLayout rootView,
      FrameLayout frameLayout, AppCompatImageView imageView,
      View divider, LinearLayout linearLayout,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.divider = divider;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockActivityHiddenAppsBinding inflate(LayoutInflater inflater) {
    // The root returned is detached; getRoot gives the view to attach.
    return inflate(inflater, null, false);
  }

  public static LockActivityHiddenAppsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent shapes only layout params here; a null parent combined with attachToParent true
    // fails at addView.
    View root = inflater.inflate(2131493125, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockActivityHiddenAppsBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131296663;
      FrameLayout frameLayout = (FrameLayout) ViewFinder.find(id, rootView);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131296800;
      AppCompatImageView imageView = (AppCompatImageView) ViewFinder.find(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = 2131296975;
      // No cast is applied, so only a missing view, not a wrong type, can stop binding at this
      // step.
      View divider = ViewFinder.find(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = 2131296980;
      // Required to exist, but not passed to the constructor, so no field refers to it.
      LinearLayout includeTwo = (LinearLayout) ViewFinder.find(id, rootView);
      if (includeTwo == null) {
        break missingId;
      }

      id = 2131297002;
      LinearLayout linearLayout = (LinearLayout) ViewFinder.find(id, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131297161;
      // This view and the TextView below must both be present for binding to succeed, though
      // neither is stored.
      AppCompatImageView imageViewIcon = (AppCompatImageView) ViewFinder.find(id, rootView);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = 2131297162;
      TextView textView = (TextView) ViewFinder.find(id, rootView);
      if (textView == null) {
        break missingId;
      }

      id = 2131297309;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.find(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root must also be a ConstraintLayout
      // for the cast to succeed.
      return new LockActivityHiddenAppsBinding((ConstraintLayout) rootView, frameLayout, imageView,
          divider, linearLayout, recyclerView);
    }
    // id is the first id in lookup order that returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
