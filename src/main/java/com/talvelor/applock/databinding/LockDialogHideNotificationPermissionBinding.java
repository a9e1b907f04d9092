/*
 * Binds the view tree of lock_dialog_hide_notification_permission and keeps two of its children,
 * btnConfirm and tvCancel, as ShapeTextView fields. inflate creates the tree and passes the root
 * to bind. bind checks six ids in order, throws on the first absent one, and otherwise builds the
 * binding around the root cast to ConstraintLayout.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockDialogHideNotificationPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final ShapeTextView tvCancel;

  /**
   * Stores the arguments exactly as given. Only a construction through bind guarantees they are
   * non-null.
   */
  public LockDialogHideNotificationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnConfirm, @NonNull ShapeTextView tvCancel) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockDialogHideNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, so the returned view is the new root and parent only shapes its layout
   * params. When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static LockDialogHideNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lock_dialog_hide_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockDialogHideNotificationPermissionBinding bind(@NonNull View rootView) {
    // Every view below is required; the block is left with the id of the first one missing.
    int id;
    missingId: {
      id = 2131296509;
      ShapeTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Presence-only: this id and the three checked after tvCancel must exist, though no field
      // keeps them. A missing one makes bind throw with its name.
      id = 2131296510;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296511;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = 2131296512;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296513;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296514;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The cast happens only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout ends in ClassCastException rather than the missing-view message.
      return new LockDialogHideNotificationPermissionBinding((ConstraintLayout) rootView,
          btnConfirm, tvCancel);
    }
    // id still holds the value from the lookup that broke out, for example 2131296511 when the
    // tvCancel view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
