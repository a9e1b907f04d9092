/*
 * Binds the lock_activity_unlock_limits layout to a holder for its root ConstraintLayout, an image
 * view, a recycler view and a text view. inflate creates the tree and passes the root to bind,
 * which resolves the three children by id before it constructs the holder. Because of that order,
 * no field of a holder returned by bind is null.
 */
package com.talvelor.applock.databinding;

import views.ChildViewFinder;

import binding.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;

public final class LockActivityUnlockLimitsBinding implements RootViewProvider {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Bound from the view with id firstRecyclerView.
   */
  @NonNull
  public final NoAnimatorRecyclerView recyclerView;

  /**
   * Bound from the view with id limitsTextView.
   */
  @NonNull
  public final AppCompatTextView textView;

  public LockActivityUnlockLimitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull NoAnimatorRecyclerView recyclerView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockActivityUnlockLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityUnlockLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the root is attached afterwards and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.lock_activity_unlock_limits, parent, false);
    // A true flag needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivityUnlockLimitsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView =
          (AppCompatImageView) ChildViewFinder.findById(R.id.imageView, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.firstRecyclerView;
      NoAnimatorRecyclerView recyclerView =
          (NoAnimatorRecyclerView) ChildViewFinder.findById(R.id.firstRecyclerView, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.limitsTextView;
      AppCompatTextView textView =
          (AppCompatTextView) ChildViewFinder.findById(R.id.limitsTextView, rootView);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LockActivityUnlockLimitsBinding((ConstraintLayout) rootView, imageView,
          recyclerView, textView);
    }
    // Example: if imageView exists but firstRecyclerView does not, the limitsTextView lookup is
    // never made and the message names firstRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
