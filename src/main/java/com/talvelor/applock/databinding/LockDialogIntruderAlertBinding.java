/*
 * Binds lock_dialog_intruder_alert, a ConstraintLayout root holding a NoAnimatorRecyclerView, two
 * ShapeTextView buttons and an AppCompatTextView. inflate creates the tree and calls bind. bind
 * looks up the four children in order, throws naming the first missing one, and otherwise hands
 * them to the constructor, which stores them in fields that are not changed afterwards.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockDialogIntruderAlertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnTurnOff;

  @NonNull
  public final ShapeTextView btnViewNow;

  @NonNull
  public final NoAnimatorRecyclerView rvLogs;

  @NonNull
  public final AppCompatTextView tvAttempts;

  /**
   * Parameters follow bind's lookup order, with rvLogs first, not the field declaration order.
   * btnTurnOff and btnViewNow share a type, so swapping those two arguments would compile and bind
   * the wrong buttons.
   */
  public LockDialogIntruderAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoAnimatorRecyclerView rvLogs, @NonNull ShapeTextView btnTurnOff,
      @NonNull ShapeTextView btnViewNow, @NonNull AppCompatTextView tvAttempts) {
    this.rootView = rootView;
    this.btnTurnOff = btnTurnOff;
    this.btnViewNow = btnViewNow;
    this.rvLogs = rvLogs;
    this.tvAttempts = tvAttempts;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockDialogIntruderAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockDialogIntruderAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the new root. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.lock_dialog_intruder_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockDialogIntruderAlertBinding bind(@NonNull View rootView) {
    // Every view below is required; the block is left with the id of the first one missing.
    int id;
    missingId: {
      // The recycler is looked up first, so when several views are missing the message names it
      // before either button.
      id = 2131297297;
      NoAnimatorRecyclerView rvLogs = ViewBindings.findChildViewById(rootView, id);
      if (rvLogs == null) {
        break missingId;
      }

      id = 2131297648;
      ShapeTextView btnTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOff == null) {
        break missingId;
      }

      id = 2131297786;
      ShapeTextView btnViewNow = ViewBindings.findChildViewById(rootView, id);
      if (btnViewNow == null) {
        break missingId;
      }

      id = 2131297828;
      // The generic lookup result is cast to AppCompatTextView on assignment. A view of another
      // class under this id throws ClassCastException here instead of the missing-view exception.
      AppCompatTextView tvAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempts == null) {
        break missingId;
      }

      return new LockDialogIntruderAlertBinding((ConstraintLayout) rootView, rvLogs, btnTurnOff,
          btnViewNow, tvAttempts);
    }
    // id holds the value that was current at the break, for example 2131297786 when only the
    // btnViewNow view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
