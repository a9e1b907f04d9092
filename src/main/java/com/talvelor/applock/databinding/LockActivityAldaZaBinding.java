/*
 * Holds typed references to the views of one layout, so callers reach them as fields rather than
 * by id lookup. Either inflate builds the tree and hands its root to bind, or a caller passes an
 * existing root to bind directly. bind checks every required id in a fixed order and either builds
 * the binding or throws, naming the first view it could not find.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LockActivityAldaZaBinding implements LayoutBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that type; a root of any other
   * type fails there with a ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final AppCompatImageView imageView;

  public final LottieAnimationView animationView;

  public final AppCompatTextView textViewOne;

  public final AppCompatTextView textViewTwo;

  public final AppCompatTextView textViewThree;

  public final AppCompatTextView textViewFour;

  public LockActivityAldaZaBinding(ConstraintLayout rootView,
      AppCompatImageView imageView, LottieAnimationView animationView,
      AppCompatTextView textViewOne, AppCompatTextView textViewTwo,
      AppCompatTextView textViewThree, AppCompatTextView textViewFour) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.animationView = animationView;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.textViewThree = textViewThree;
    this.textViewFour = textViewFour;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockActivityAldaZaBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the new root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static LockActivityAldaZaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use the parent only to build layout params; attaching
    // happens below, and a null parent with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(2131493126, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockActivityAldaZaBinding bind(View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break id still names the view that
    // failed; e.g. if the image and animation are found but the first Space is not, the message
    // names that Space's id.
    missingId: {
      id = 2131296800;
      AppCompatImageView imageView = (AppCompatImageView) ViewFinder.find(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297069;
      LottieAnimationView animationView = (LottieAnimationView) ViewFinder.find(id, rootView);
      if (animationView == null) {
        break missingId;
      }

      id = 2131297475;
      // The four Space lookups fill no field, yet each is still required: a missing Space makes
      // bind throw.
      Space spaceOne = (Space) ViewFinder.find(id, rootView);
      if (spaceOne == null) {
        break missingId;
      }

      id = 2131297476;
      Space spaceTwo = (Space) ViewFinder.find(id, rootView);
      if (spaceTwo == null) {
        break missingId;
      }

      id = 2131297477;
      Space spaceThree = (Space) ViewFinder.find(id, rootView);
      if (spaceThree == null) {
        break missingId;
      }

      id = 2131297478;
      Space spaceFour = (Space) ViewFinder.find(id, rootView);
      if (spaceFour == null) {
        break missingId;
      }

      id = 2131297661;
      AppCompatTextView textViewOne = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (textViewOne == null) {
        break missingId;
      }

      id = 2131297798;
      AppCompatTextView textViewTwo = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (textViewTwo == null) {
        break missingId;
      }

      id = 2131297811;
      AppCompatTextView textViewThree = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (textViewThree == null) {
        break missingId;
      }

      id = 2131297828;
      AppCompatTextView textViewFour = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (textViewFour == null) {
        break missingId;
      }

      return new LockActivityAldaZaBinding((ConstraintLayout) rootView, imageView,
          animationView, textViewOne, textViewTwo, textViewThree, textViewFour);
    }
    // Reached only through a break, so id holds the first required view, in lookup order, that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
