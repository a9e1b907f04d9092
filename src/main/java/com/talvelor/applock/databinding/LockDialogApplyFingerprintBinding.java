/*
 * Binds the lock_dialog_apply_fingerprint layout to a holder for its root ShapeConstraintLayout, a
 * shape text view, an icon and a recycler view. inflate creates the tree and hands the root to
 * bind. bind checks five children in order: contentMessage and imageView_1 must also exist with
 * the right types, although the holder keeps only three children. The constructor runs only after
 * every check passes.
 */
package com.talvelor.applock.databinding;

import views.ChildViewFinder;

import binding.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.bases.widge.shape.ShapeConstraintLayout;
import com.talvelor.bases.widge.shape.ShapeTextView;

public final class LockDialogApplyFingerprintBinding implements RootViewProvider {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * Bound from the view with id actionButton.
   */
  @NonNull
  public final ShapeTextView actionButton;

  /**
   * Bound from the view with id iconImage.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Bound from the view with id recyclerView.
   */
  @NonNull
  public final NoAnimatorRecyclerView recyclerView;

  public LockDialogApplyFingerprintBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView actionButton, @NonNull AppCompatImageView iconImage,
      @NonNull NoAnimatorRecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockDialogApplyFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockDialogApplyFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned; a non-null parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.lock_dialog_apply_fingerprint, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockDialogApplyFingerprintBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.actionButton;
      ShapeTextView actionButton =
          (ShapeTextView) ChildViewFinder.findById(R.id.actionButton, rootView);
      if (actionButton == null) {
        break missingId;
      }

      // This lookup and the imageView_1 lookup only enforce presence and type; bind throws if
      // either view is absent.
      id = R.id.contentMessage;
      TextView contentMessage = (TextView) ChildViewFinder.findById(R.id.contentMessage, rootView);
      if (contentMessage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage =
          (AppCompatImageView) ChildViewFinder.findById(R.id.iconImage, rootView);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.imageView_1;
      AppCompatImageView imageView1 =
          (AppCompatImageView) ChildViewFinder.findById(R.id.imageView_1, rootView);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NoAnimatorRecyclerView recyclerView =
          (NoAnimatorRecyclerView) ChildViewFinder.findById(R.id.recyclerView, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout, or this cast throws ClassCastException.
      return new LockDialogApplyFingerprintBinding((ShapeConstraintLayout) rootView, actionButton,
          iconImage, recyclerView);
    }
    // Example: if actionButton and contentMessage are found but iconImage is not, id equals
    // R.id.iconImage and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
