/*
 * Binds lock_dialog_intruder_ask_tip: a LinearLayout root with an image, a body text and two
 * ShapeTextView buttons, btnAllow and tvCancel. inflate creates the tree and passes it to bind.
 * bind looks up the four children in order, throws naming the first absent id, and otherwise calls
 * the constructor, which stores them unchanged.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockDialogIntruderAskTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnAllow;

  @NonNull
  public final ShapeableImageView ivDialogImage;

  @NonNull
  public final ShapeTextView tvCancel;

  /**
   * Typed as plain TextView, unlike the AppCompat and shape types in the other bindings, so only
   * TextView methods are available without a cast.
   */
  @NonNull
  public final TextView tvDialogBody;

  /**
   * Parameters follow bind's lookup order (ivDialogImage, btnAllow, tvDialogBody, tvCancel), not
   * field order. btnAllow and tvCancel are both ShapeTextView, so swapping them would compile and
   * bind the wrong buttons.
   */
  public LockDialogIntruderAskTipBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivDialogImage, @NonNull ShapeTextView btnAllow,
      @NonNull TextView tvDialogBody, @NonNull ShapeTextView tvCancel) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.ivDialogImage = ivDialogImage;
    this.tvCancel = tvCancel;
    this.tvDialogBody = tvDialogBody;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockDialogIntruderAskTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockDialogIntruderAskTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the new root is returned and parent only supplies layout params. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.lock_dialog_intruder_ask_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockDialogIntruderAskTipBinding bind(@NonNull View rootView) {
    // Every view below is required; the block is left with the id of the first one missing.
    int id;
    missingId: {
      // The image is checked first. If it and the body text are both missing, the exception
      // reports id 2131296862 and the later lookups never run.
      id = 2131296862;
      ShapeableImageView ivDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogImage == null) {
        break missingId;
      }

      id = 2131297648;
      ShapeTextView btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = 2131297661;
      TextView tvDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBody == null) {
        break missingId;
      }

      id = 2131297695;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of another type passes them and
      // then throws ClassCastException.
      return new LockDialogIntruderAskTipBinding((LinearLayout) rootView, ivDialogImage, btnAllow,
          tvDialogBody, tvCancel);
    }
    // Reached only through a break. getResourceName builds the name shown in the message and
    // throws Resources.NotFoundException if id is not known to these Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
