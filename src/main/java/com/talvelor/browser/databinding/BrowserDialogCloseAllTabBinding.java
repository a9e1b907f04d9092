/*
 * Binds the close-all-tabs confirmation dialog, exposing its content container and its two buttons
 * as typed fields. inflate builds the layout and passes it to bind. bind confirms that five child
 * views exist, in order, before it constructs the binding. A layout that lacks any of them fails
 * with a NullPointerException that names the id.
 */
package com.talvelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.shape.ShapeTextView;
import com.talvelor.browser.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrowserDialogCloseAllTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the view with id dialog_layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the view with id left_button.
   */
  @NonNull
  public final ShapeTextView closeAllButton;

  /**
   * Holds the view with id right_button.
   */
  @NonNull
  public final ShapeTextView cancelButton;

  public BrowserDialogCloseAllTabBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ShapeTextView closeAllButton,
      @NonNull ShapeTextView cancelButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeAllButton = closeAllButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserDialogCloseAllTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserDialogCloseAllTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to that
    // parent. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.browser_dialog_close_all_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserDialogCloseAllTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Because the checks run in order, a layout missing both dialog_layout and left_button reports
    // dialog_layout.
    missingId: {
      id = R.id.dialog_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.close_all_image;
      AppCompatImageView closeAllImage = ViewBindings.findChildViewById(rootView, id);
      if (closeAllImage == null) {
        break missingId;
      }

      id = R.id.left_button;
      ShapeTextView closeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (closeAllButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new BrowserDialogCloseAllTabBinding((FrameLayout) rootView, contentLayout,
          closeAllButton, cancelButton);
    }
    // Looks up the resource name of the id that failed so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
