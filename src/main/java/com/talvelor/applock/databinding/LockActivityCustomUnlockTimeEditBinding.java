/*
 * Binds the views of one layout that holds containers, a recycler list, a scroll view and many
 * text views to final fields, so callers reach each view without repeated id lookups. inflate
 * builds the view tree and passes its root to bind; bind looks up every required id in one fixed
 * order and stops at the first one missing. Some lookups only prove that a view exists and keep no
 * reference. A finished binding therefore means every checked view was present and of its cast
 * type.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.bases.widge.shape.ShapeConstraintLayout;
import com.talvelor.bases.widge.shape.ShapeLinearLayout;
import com.talvelor.bases.widge.shape.ShapeTextView;

/**
 * Every field is set once in the constructor and never reassigned, so references stay tied to the
 * tree passed to bind.
 */
public final class LockActivityCustomUnlockTimeEditBinding implements LayoutBinding {
  /**
   * The root is the view bind received, cast to ConstraintLayout; getRoot returns this same
   * object.
   */
  public final ConstraintLayout rootView;

  /**
   * The two shape containers come from separate ids and are kept as separate fields.
   */
  public final ShapeConstraintLayout shapeContainerA;

  public final ShapeConstraintLayout shapeContainerB;

  public final FrameLayout frameContainer;

  public final AppCompatImageView imageViewOne;

  public final AppCompatImageView imageViewTwo;

  public final LinearLayout linearLayoutOne;

  public final LinearLayout linearLayoutTwo;

  public final ShapeLinearLayout shapeLinearLayout;

  /**
   * Uses the project's NoAnimatorRecyclerView type, so the layout must declare that class under
   * this id or the cast in bind fails.
   */
  public final NoAnimatorRecyclerView recyclerView;

  public final NestedScrollView scrollView;

  public final AppCompatTextView textViewOne;

  public final AppCompatTextView textViewTwo;

  public final ShapeTextView shapeTextViewOne;

  public final AppCompatTextView textViewThree;

  public final ShapeTextView shapeTextViewTwo;

  public final AppCompatTextView textViewFour;

  public final AppCompatTextView textViewFive;

  public final ShapeTextView shapeTextViewThree;

  public final ShapeTextView shapeTextViewFour;

  public final AppCompatTextView textViewSix;

  public final AppCompatTextView textViewSeven;

  public final AppCompatTextView textViewEight;

  public final ShapeTextView shapeTextViewFive;

  public final ShapeTextView shapeTextViewSix;

  /**
   * The argument order follows the lookup order in bind, except that views found only as presence
   * checks are not passed in.
   */
  public LockActivityCustomUnlockTimeEditBinding(ConstraintLayout rootView,
      ShapeConstraintLayout shapeContainerA, ShapeConstraintLayout shapeContainerB,
      FrameLayout frameContainer, AppCompatImageView imageViewOne,
      AppCompatImageView imageViewTwo, LinearLayout linearLayoutOne,
      LinearLayout linearLayoutTwo, ShapeLinearLayout shapeLinearLayout,
      NoAnimatorRecyclerView recyclerView, NestedScrollView scrollView,
      AppCompatTextView textViewOne, AppCompatTextView textViewTwo,
      ShapeTextView shapeTextViewOne, AppCompatTextView textViewThree,
      ShapeTextView shapeTextViewTwo, AppCompatTextView textViewFour,
      AppCompatTextView textViewFive, ShapeTextView shapeTextViewThree,
      ShapeTextView shapeTextViewFour, AppCompatTextView textViewSix,
      AppCompatTextView textViewSeven, AppCompatTextView textViewEight,
      ShapeTextView shapeTextViewFive, ShapeTextView shapeTextViewSix) {
    this.rootView = rootView;
    this.shapeContainerA = shapeContainerA;
    this.shapeContainerB = shapeContainerB;
    this.frameContainer = frameContainer;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.linearLayoutOne = linearLayoutOne;
    this.linearLayoutTwo = linearLayoutTwo;
    this.shapeLinearLayout = shapeLinearLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.shapeTextViewOne = shapeTextViewOne;
    this.textViewThree = textViewThree;
    this.shapeTextViewTwo = shapeTextViewTwo;
    this.textViewFour = textViewFour;
    this.textViewFive = textViewFive;
    this.shapeTextViewThree = shapeTextViewThree;
    this.shapeTextViewFour = shapeTextViewFour;
    this.textViewSix = textViewSix;
    this.textViewSeven = textViewSeven;
    this.textViewEight = textViewEight;
    this.shapeTextViewFive = shapeTextViewFive;
    this.shapeTextViewSix = shapeTextViewSix;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockActivityCustomUnlockTimeEditBinding inflate(LayoutInflater inflater) {
    // Produces a detached root; the caller must add it to a hierarchy or pass it to setContentView
    // itself.
    return inflate(inflater, null, false);
  }

  public static LockActivityCustomUnlockTimeEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; passing false here and calling addView afterwards
    // means the root is added exactly once.
    View root = inflater.inflate(2131493122, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockActivityCustomUnlockTimeEditBinding bind(View rootView) {
    int id;
    // Any lookup that yields null breaks out of this labelled block to the throw below, skipping
    // the remaining lookups.
    missingId: {
      // The id is written before each lookup so that the exception message can name whichever view
      // was not found.
      id = 2131296538;
      ShapeConstraintLayout shapeContainerA = (ShapeConstraintLayout) ViewFinder.find(id, rootView);
      if (shapeContainerA == null) {
        break missingId;
      }

      id = 2131296547;
      ShapeConstraintLayout shapeContainerB = (ShapeConstraintLayout) ViewFinder.find(id, rootView);
      if (shapeContainerB == null) {
        break missingId;
      }

      id = 2131296688;
      FrameLayout frameContainer = (FrameLayout) ViewFinder.find(id, rootView);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131296800;
      AppCompatImageView imageViewOne = (AppCompatImageView) ViewFinder.find(id, rootView);
      if (imageViewOne == null) {
        break missingId;
      }

      id = 2131296819;
      AppCompatImageView imageViewTwo = (AppCompatImageView) ViewFinder.find(id, rootView);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = 2131296982;
      LinearLayout linearLayoutOne = (LinearLayout) ViewFinder.find(id, rootView);
      if (linearLayoutOne == null) {
        break missingId;
      }

      id = 2131296983;
      LinearLayout linearLayoutTwo = (LinearLayout) ViewFinder.find(id, rootView);
      if (linearLayoutTwo == null) {
        break missingId;
      }

      id = 2131297037;
      ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewFinder.find(id, rootView);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = 2131297299;
      NoAnimatorRecyclerView recyclerView = (NoAnimatorRecyclerView) ViewFinder.find(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297408;
      NestedScrollView scrollView = (NestedScrollView) ViewFinder.find(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131297635;
      AppCompatTextView textViewOne = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (textViewOne == null) {
        break missingId;
      }

      id = 2131297697;
      // A presence check only: the view is cast and compared to null but not stored, so its
      // absence still stops binding.
      if ((AppCompatTextView) ViewFinder.find(id, rootView) == null) {
        break missingId;
      }

      id = 2131297698;
      AppCompatTextView textViewTwo = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (textViewTwo == null) {
        break missingId;
      }

      id = 2131297710;
      ShapeTextView shapeTextViewOne = (ShapeTextView) ViewFinder.find(id, rootView);
      if (shapeTextViewOne == null) {
        break missingId;
      }

      id = 2131297748;
      AppCompatTextView textViewThree = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (textViewThree == null) {
        break missingId;
      }

      id = 2131297781;
      // Another presence-only check; it sits between textViewThree and shapeTextViewTwo in lookup
      // order, so with both of those present the error would name this id.
      if ((AppCompatTextView) ViewFinder.find(id, rootView) == null) {
        break missingId;
      }

      id = 2131297785;
      ShapeTextView shapeTextViewTwo = (ShapeTextView) ViewFinder.find(id, rootView);
      if (shapeTextViewTwo == null) {
        break missingId;
      }

      id = 2131297786;
      AppCompatTextView textViewFour = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (textViewFour == null) {
        break missingId;
      }

      id = 2131297811;
      // A presence-only check; the same id is bound to a field in another layout's binding, but
      // here it is not kept.
      if ((AppCompatTextView) ViewFinder.find(id, rootView) == null) {
        break missingId;
      }

      id = 2131297813;
      AppCompatTextView textViewFive = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (textViewFive == null) {
        break missingId;
      }

      id = 2131297817;
      ShapeTextView shapeTextViewThree = (ShapeTextView) ViewFinder.find(id, rootView);
      if (shapeTextViewThree == null) {
        break missingId;
      }

      id = 2131297821;
      ShapeTextView shapeTextViewFour = (ShapeTextView) ViewFinder.find(id, rootView);
      if (shapeTextViewFour == null) {
        break missingId;
      }

      id = 2131297823;
      AppCompatTextView textViewSix = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (textViewSix == null) {
        break missingId;
      }

      id = 2131297824;
      AppCompatTextView textViewSeven = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (textViewSeven == null) {
        break missingId;
      }

      id = 2131297833;
      AppCompatTextView textViewEight = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (textViewEight == null) {
        break missingId;
      }

      id = 2131297841;
      ShapeTextView shapeTextViewFive = (ShapeTextView) ViewFinder.find(id, rootView);
      if (shapeTextViewFive == null) {
        break missingId;
      }

      id = 2131297850;
      // Found and checked under the local name textViewNine but not passed to the constructor, so
      // no field refers to it.
      AppCompatTextView textViewNine = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (textViewNine == null) {
        break missingId;
      }

      id = 2131297858;
      ShapeTextView shapeTextViewSix = (ShapeTextView) ViewFinder.find(id, rootView);
      if (shapeTextViewSix == null) {
        break missingId;
      }

      // Reached only after every lookup, including the presence-only ones, returned a view; e.g.
      // if the first twenty lookups succeed and shapeTextViewFive is missing, this line is never
      // reached.
      return new LockActivityCustomUnlockTimeEditBinding((ConstraintLayout) rootView,
          shapeContainerA, shapeContainerB, frameContainer, imageViewOne, imageViewTwo,
          linearLayoutOne, linearLayoutTwo, shapeLinearLayout, recyclerView, scrollView,
          textViewOne, textViewTwo, shapeTextViewOne, textViewThree, shapeTextViewTwo, textViewFour,
          textViewFive, shapeTextViewThree, shapeTextViewFour, textViewSix, textViewSeven,
          textViewEight, shapeTextViewFive, shapeTextViewSix);
    }
    // getResourceName turns the numeric id into its resource name for the message; the exception
    // thrown is a NullPointerException rather than a dedicated type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
