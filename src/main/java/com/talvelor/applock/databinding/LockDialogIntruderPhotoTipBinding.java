/*
 * Gives typed, final references to the views of a dialog layout whose root is a FrameLayout: an
 * image icon, three ShapeableImageView photos, two ShapeTextView buttons and three text views.
 * Either inflate overload loads the layout and passes its root to bind. bind finds each required
 * child by id in a fixed order and throws at the first one missing. bind can also be called alone
 * on a root inflated elsewhere, and a binding built by bind exists only once every lookup has
 * succeeded, so its child fields are not null.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockDialogIntruderPhotoTipBinding implements ViewBinding {
  public final FrameLayout rootFrame;

  public final AppCompatImageView icon;

  public final ShapeableImageView photoOne;

  public final ShapeableImageView photoThree;

  public final ShapeableImageView photoTwo;

  public final ShapeTextView actionOne;

  public final ShapeTextView actionTwo;

  public final TextView footerText;

  public final TextView messageText;

  public final TextView titleText;

  /**
   * Only stores the views. The argument order must match the call in bind, where the three photos
   * are passed One, Three, Two; a swap between same-typed parameters would still compile.
   */
  public LockDialogIntruderPhotoTipBinding(FrameLayout rootFrame,
      AppCompatImageView icon, ShapeableImageView photoOne,
      ShapeableImageView photoThree, ShapeableImageView photoTwo,
      ShapeTextView actionOne, ShapeTextView actionTwo, TextView footerText,
      TextView messageText, TextView titleText) {
    this.rootFrame = rootFrame;
    this.icon = icon;
    this.photoOne = photoOne;
    this.photoThree = photoThree;
    this.photoTwo = photoTwo;
    this.actionOne = actionOne;
    this.actionTwo = actionTwo;
    this.footerText = footerText;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootFrame;
  }

  /**
   * With a null parent the root is left detached and its XML layout parameters are not applied, so
   * the caller adds getRoot() to a container or dialog itself.
   */
  public static LockDialogIntruderPhotoTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockDialogIntruderPhotoTipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which bind needs. Here the parent only supplies layout parameters, and attaching is
    // done by addView below. Passing attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(2131493173, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockDialogIntruderPhotoTipBinding bind(View rootView) {
    // Each step records the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = 2131296795;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131296891;
      ShapeableImageView photoOne = ViewBindings.findChildViewById(rootView, id);
      if (photoOne == null) {
        break missingId;
      }

      id = 2131296892;
      ShapeableImageView photoThree = ViewBindings.findChildViewById(rootView, id);
      if (photoThree == null) {
        break missingId;
      }

      id = 2131296893;
      ShapeableImageView photoTwo = ViewBindings.findChildViewById(rootView, id);
      if (photoTwo == null) {
        break missingId;
      }

      id = 2131297648;
      ShapeTextView actionOne = ViewBindings.findChildViewById(rootView, id);
      if (actionOne == null) {
        break missingId;
      }

      id = 2131297654;
      ShapeTextView actionTwo = ViewBindings.findChildViewById(rootView, id);
      if (actionTwo == null) {
        break missingId;
      }

      id = 2131297661;
      TextView guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = 2131297667;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131297750;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131297822;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297828;
      TextView titleSetting = ViewBindings.findChildViewById(rootView, id);
      if (titleSetting == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top element to be a FrameLayout; otherwise
      // ClassCastException is thrown after all the child lookups have passed.
      return new LockDialogIntruderPhotoTipBinding((FrameLayout) rootView, icon, photoOne,
          photoThree, photoTwo, actionOne, actionTwo, footerText, messageText, titleText);
    }
    // Reached only by a break, with id holding the first id that failed; its resource name is used
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
