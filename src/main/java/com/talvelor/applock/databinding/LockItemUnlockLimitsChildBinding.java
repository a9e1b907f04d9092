/*
 * Binds the lock_item_unlock_limits_child layout, a ConstraintLayout holding three icon image
 * views and two text views. bind also requires a Barrier with its own id, but it keeps no field
 * for it. Lookups run in a fixed order, and a null result ends the search. That view's resource
 * name then goes into a NullPointerException, so a returned binding has all five view fields
 * non-null.
 */
package com.talvelor.applock.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;

public final class LockItemUnlockLimitsChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * bind passes iconOne, iconTwo and iconThree in that order, matching these parameters. The three
   * share a type, so any reordering here must be mirrored in bind to keep each field on its own
   * view.
   */
  public LockItemUnlockLimitsChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockItemUnlockLimitsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemUnlockLimitsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets the inflater size the root for that parent; the
    // manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lock_item_unlock_limits_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemUnlockLimitsChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131296415;
      // The barrier is looked up first and must exist, but it is used only for this check; if it
      // is absent, the error names 2131296415 and no icon is examined.
      Barrier barrier = ViewBindings.findChildViewById(id, rootView);
      if (barrier == null) {
        break missingId;
      }

      id = 2131296798;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(id, rootView);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131296862;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(id, rootView);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131296930;
      AppCompatImageView iconThree =
          (AppCompatImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconThree == null) {
        break missingId;
      }

      id = 2131297661;
      AppCompatTextView labelText = ViewBindings.findChildViewById(id, rootView);
      if (labelText == null) {
        break missingId;
      }

      id = 2131297828;
      // The last required view; once it is found, the block falls through to the return instead of
      // the throw.
      AppCompatTextView valueText = ViewBindings.findChildViewById(id, rootView);
      if (valueText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // instead of the missing-view exception.
      return new LockItemUnlockLimitsChildBinding((ConstraintLayout) rootView, iconOne, iconTwo,
          iconThree, labelText, valueText);
    }
    // The reported id is the one assigned just before the failed lookup, because each step sets id
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
