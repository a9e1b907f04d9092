/*
 * Binds the network error dialog, exposing its icon, retry button, title and message text views
 * and content container as typed fields. inflate creates the layout and passes it to bind. bind
 * checks six child ids in order and builds the binding only if all are found; otherwise it throws
 * a NullPointerException with the name of the first missing id.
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

public final class BrowserDialogNetworkErrorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the view with id error_icon.
   */
  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final ShapeTextView retryButton;

  /**
   * Filled from the view with id network_title.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Filled from the view with id network_message.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout contentLayout;

  public BrowserDialogNetworkErrorBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView errorIcon, @NonNull ShapeTextView retryButton,
      @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.retryButton = retryButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserDialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserDialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, and attaching happens afterward by addView
    // when requested. A null parent with attachToParent set to true throws NullPointerException.
    View root = inflater.inflate(R.layout.browser_dialog_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserDialogNetworkErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The order below decides the reported id. If network_title and content_layout are both
    // absent, the error names network_title, because it is checked first.
    missingId: {
      id = R.id.error_icon;
      AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.retry_button;
      ShapeTextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.network_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      AppCompatImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.network_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new BrowserDialogNetworkErrorBinding((FrameLayout) rootView, errorIcon, retryButton,
          titleText, messageText, contentLayout);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
