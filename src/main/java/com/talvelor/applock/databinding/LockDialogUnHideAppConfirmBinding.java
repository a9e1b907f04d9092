/*
 * Binds a dialog layout rooted in a ConstraintLayout that holds a close icon, two ShapeTextView
 * buttons and an AppCompatTextView. inflate creates the view tree and calls bind, which resolves
 * four child ids in sequence and throws naming the first absent one. The constructor runs only
 * when all four are found.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockDialogUnHideAppConfirmBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView closeIcon;

  public final ShapeTextView confirmButton;

  public final ShapeTextView cancelButton;

  public final AppCompatTextView messageText;

  /**
   * confirmButton and cancelButton share the ShapeTextView type, so keep their order here aligned
   * with bind's call; swapping them would compile and tie each field to the other button.
   */
  public LockDialogUnHideAppConfirmBinding(ConstraintLayout rootLayout,
      AppCompatImageView closeIcon, ShapeTextView confirmButton,
      ShapeTextView cancelButton, AppCompatTextView messageText) {
    this.rootLayout = rootLayout;
    this.closeIcon = closeIcon;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static LockDialogUnHideAppConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockDialogUnHideAppConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root itself for bind. addView then
    // attaches it, and throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(2131493179, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockDialogUnHideAppConfirmBinding bind(View rootView) {
    // Each step records the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = 2131296865;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131297695;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131297736;
      ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131297828;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Casting the root without a check means a layout whose top element is not a
      // ConstraintLayout throws ClassCastException here.
      return new LockDialogUnHideAppConfirmBinding((ConstraintLayout) rootView, closeIcon,
          confirmButton, cancelButton, messageText);
    }
    // Reached only through break; the failing id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
