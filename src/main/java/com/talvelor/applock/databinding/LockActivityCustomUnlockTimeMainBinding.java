/*
 * Gives typed, final access to the views of a layout built around a card, two image views, three
 * linear layouts of different kinds, a recycler list and a switch. inflate creates the tree from
 * its layout resource and calls bind; bind fetches the eight child views in turn and throws on the
 * first missing id. Every view looked up is kept in a field.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.RadiusCardView;
import com.talvelor.bases.widge.RadiusLinearLayout;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.bases.widge.shape.ShapeLinearLayout;

/**
 * getRoot returns the same ConstraintLayout that bind received, so adding getRoot to a hierarchy
 * shows the bound views.
 */
public final class LockActivityCustomUnlockTimeMainBinding implements LayoutBinding {
  public final ConstraintLayout rootView;

  public final RadiusCardView cardView;

  public final AppCompatImageView imageViewOne;

  public final AppCompatImageView imageViewTwo;

  public final LinearLayout linearLayout;

  public final ShapeLinearLayout shapeLinearLayout;

  public final RadiusLinearLayout radiusLinearLayout;

  public final NoAnimatorRecyclerView recyclerView;

  /**
   * A SwitchCompat from AppCompat; the layout must declare this class or a subclass under the id
   * checked in bind.
   */
  public final SwitchCompat switchView;

  /**
   * Plain assignment of each argument; no null checks happen here, so only bind guarantees
   * non-null fields.
   */
  public LockActivityCustomUnlockTimeMainBinding(ConstraintLayout rootView,
      RadiusCardView cardView, AppCompatImageView imageViewOne,
      AppCompatImageView imageViewTwo, LinearLayout linearLayout,
      ShapeLinearLayout shapeLinearLayout,
      RadiusLinearLayout radiusLinearLayout, NoAnimatorRecyclerView recyclerView,
      SwitchCompat switchView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.linearLayout = linearLayout;
    this.shapeLinearLayout = shapeLinearLayout;
    this.radiusLinearLayout = radiusLinearLayout;
    this.recyclerView = recyclerView;
    this.switchView = switchView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockActivityCustomUnlockTimeMainBinding inflate(
      LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no branch below touches the
    // parent.
    return inflate(inflater, null, false);
  }

  public static LockActivityCustomUnlockTimeMainBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only influences the root's layout params; with true it
    // must be non-null or addView throws.
    View root = inflater.inflate(2131493123, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockActivityCustomUnlockTimeMainBinding bind(View rootView) {
    int id;
    // Lookups run in ascending id order; when several views are missing, only the first in this
    // order appears in the error.
    missingId: {
      id = 2131296556;
      RadiusCardView cardView = (RadiusCardView) ViewFinder.find(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = 2131296790;
      AppCompatImageView imageViewOne = (AppCompatImageView) ViewFinder.find(id, rootView);
      if (imageViewOne == null) {
        break missingId;
      }

      id = 2131296800;
      AppCompatImageView imageViewTwo = (AppCompatImageView) ViewFinder.find(id, rootView);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = 2131296981;
      LinearLayout linearLayout = (LinearLayout) ViewFinder.find(id, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131296984;
      ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewFinder.find(id, rootView);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = 2131297002;
      // Unlike the plain LinearLayout above, this id must hold a RadiusLinearLayout, or the cast
      // throws a ClassCastException instead of the missing-view error.
      RadiusLinearLayout radiusLinearLayout = (RadiusLinearLayout) ViewFinder.find(id, rootView);
      if (radiusLinearLayout == null) {
        break missingId;
      }

      id = 2131297317;
      NoAnimatorRecyclerView recyclerView = (NoAnimatorRecyclerView) ViewFinder.find(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297542;
      SwitchCompat switchView = (SwitchCompat) ViewFinder.find(id, rootView);
      if (switchView == null) {
        break missingId;
      }

      // The cast of rootView succeeds only if the inflated root is a ConstraintLayout.
      return new LockActivityCustomUnlockTimeMainBinding((ConstraintLayout) rootView, cardView,
          imageViewOne, imageViewTwo, linearLayout, shapeLinearLayout, radiusLinearLayout,
          recyclerView, switchView);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
