/*
 * Binds a dialog layout rooted in a ConstraintLayout with a close icon, two AppCompatTextViews and
 * two ShapeTextView buttons. inflate creates the view tree and calls bind, which looks up five
 * child ids in order and throws naming the first one absent. Only a full set of views reaches the
 * constructor.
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

public final class LockDialogSetLauncherGuideBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView closeIcon;

  public final AppCompatTextView titleText;

  public final ShapeTextView confirmButton;

  public final ShapeTextView cancelButton;

  public final AppCompatTextView bodyText;

  /**
   * confirmButton and cancelButton are both ShapeTextView, and titleText and bodyText are both
   * AppCompatTextView, so swapped arguments in bind would still compile. Keep that call in this
   * order.
   */
  public LockDialogSetLauncherGuideBinding(ConstraintLayout rootLayout,
      AppCompatImageView closeIcon, AppCompatTextView titleText,
      ShapeTextView confirmButton, ShapeTextView cancelButton,
      AppCompatTextView bodyText) {
    this.rootLayout = rootLayout;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.bodyText = bodyText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static LockDialogSetLauncherGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockDialogSetLauncherGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root instead of the parent, and
    // addView then attaches it. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(2131493177, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockDialogSetLauncherGuideBinding bind(View rootView) {
    // Each step records the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Four of these five ids, all except the title's, are the ids
      // LockDialogUnHideAppConfirmBinding looks up. Resource ids are shared across an app's
      // layouts, so the same view names appear in both.
      id = 2131296865;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131297675;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new LockDialogSetLauncherGuideBinding((ConstraintLayout) rootView, closeIcon,
          titleText, confirmButton, cancelButton, bodyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
