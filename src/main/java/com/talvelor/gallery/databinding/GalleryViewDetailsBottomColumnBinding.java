/*
 * Gives typed access to the five LinearLayout children of layout
 * gallery_view_details_bottom_column. Inflating goes through bind, which checks the children in
 * order from first to fifth. It either builds the binding with all five or throws for the first
 * one missing, and it also works alone on a root inflated elsewhere.
 */
package com.talvelor.gallery.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talvelor.gallery.R;

public final class GalleryViewDetailsBottomColumnBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout firstLayout;

  public final LinearLayout fifthLayout;

  public final LinearLayout fourthLayout;

  public final LinearLayout secondLayout;

  public final LinearLayout thirdLayout;

  /**
   * Parameters run first to fifth in lookup order; the assignments below use another order, but
   * each value still lands in its same-named field.
   */
  public GalleryViewDetailsBottomColumnBinding(LinearLayout rootView,
      LinearLayout firstLayout, LinearLayout secondLayout,
      LinearLayout thirdLayout, LinearLayout fourthLayout,
      LinearLayout fifthLayout) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.fifthLayout = fifthLayout;
    this.fourthLayout = fourthLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static GalleryViewDetailsBottomColumnBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryViewDetailsBottomColumnBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.gallery_view_details_bottom_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryViewDetailsBottomColumnBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // id is updated before every lookup so that, after any break, it names the child whose
      // lookup gave null.
      id = R.id.first_layout;
      LinearLayout firstLayout = (LinearLayout) ViewBindings.c(R.id.first_layout, rootView);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = (LinearLayout) ViewBindings.c(R.id.second_layout, rootView);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.third_layout;
      LinearLayout thirdLayout = (LinearLayout) ViewBindings.c(R.id.third_layout, rootView);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.fourth_layout;
      LinearLayout fourthLayout = (LinearLayout) ViewBindings.c(R.id.fourth_layout, rootView);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.fifth_layout;
      LinearLayout fifthLayout = (LinearLayout) ViewBindings.c(R.id.fifth_layout, rootView);
      if (fifthLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null; a root that is not a LinearLayout throws
      // ClassCastException in this cast.
      return new GalleryViewDetailsBottomColumnBinding((LinearLayout) rootView, firstLayout,
          secondLayout, thirdLayout, fourthLayout, fifthLayout);
    }
    // Example: if third_layout is missing, fourth_layout and fifth_layout are never looked up and
    // the message names third_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
