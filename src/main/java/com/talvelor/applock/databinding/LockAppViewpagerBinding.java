/*
 * Wraps the lock_app_viewpager layout in a holder for its root ConstraintLayout, two recycler
 * views and two text views. inflate builds the tree and forwards the root to bind. bind resolves
 * the four children by id, stopping at the first one that is absent, and constructs the holder
 * only when all four are found. The text fields come from ids spelled differently from the field
 * names, so edits to the layout must keep those ids.
 */
package com.talvelor.applock.databinding;

import views.ChildViewFinder;

import binding.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;

public final class LockAppViewpagerBinding implements RootViewProvider {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the view with id firstRecyclerView.
   */
  @NonNull
  public final NoAnimatorRecyclerView firstRecyclerView;

  /**
   * Bound from the view with id secondRecyclerView.
   */
  @NonNull
  public final NoAnimatorRecyclerView secondRecyclerView;

  /**
   * Bound from the view with id textView1.
   */
  @NonNull
  public final AppCompatTextView firstTextView;

  /**
   * Bound from the view with id textView_2, with an underscore, unlike textView1.
   */
  @NonNull
  public final AppCompatTextView secondTextView;

  public LockAppViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoAnimatorRecyclerView firstRecyclerView,
      @NonNull NoAnimatorRecyclerView secondRecyclerView,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockAppViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockAppViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned; a non-null parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.lock_app_viewpager, parent, false);
    // Callers passing true must pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockAppViewpagerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.firstRecyclerView;
      NoAnimatorRecyclerView firstRecyclerView =
          (NoAnimatorRecyclerView) ChildViewFinder.findById(R.id.firstRecyclerView, rootView);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.secondRecyclerView;
      NoAnimatorRecyclerView secondRecyclerView =
          (NoAnimatorRecyclerView) ChildViewFinder.findById(R.id.secondRecyclerView, rootView);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView1;
      AppCompatTextView textView1 =
          (AppCompatTextView) ChildViewFinder.findById(R.id.textView1, rootView);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView_2;
      AppCompatTextView textView2 =
          (AppCompatTextView) ChildViewFinder.findById(R.id.textView_2, rootView);
      if (textView2 == null) {
        break missingId;
      }

      // The constructor receives textView1 as firstTextView and textView2 as secondTextView; the
      // root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LockAppViewpagerBinding((ConstraintLayout) rootView, firstRecyclerView,
          secondRecyclerView, textView1, textView2);
    }
    // Example: if both recycler views are found but textView1 is missing, id equals
    // R.id.textView1, so the message names it and textView_2 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
