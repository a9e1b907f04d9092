/*
 * Wraps the browser_dialog_web_parsing layout, keeping only its FrameLayout root and one
 * LinearLayout container as fields. bind checks three ids in order and throws a
 * NullPointerException naming the first that is absent. Only after all three are found does it
 * build the holder.
 */
package com.talvelor.browser.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.browser.R;

public final class BrowserDialogWebParsingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the view with id clContent, which must be a LinearLayout in this layout.
   */
  @NonNull
  public final LinearLayout clBg;

  public BrowserDialogWebParsingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clBg) {
    this.rootView = rootView;
    this.clBg = clBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserDialogWebParsingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserDialogWebParsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.browser_dialog_web_parsing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserDialogWebParsingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If clContent is found but imageMain is not, id is R.id.imageMain at the break and the
    // message names that entry.
    missingId: {
      id = R.id.clContent;
      LinearLayout clBg = ViewBindings.findChildViewById(id, rootView);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.imageMain;
      LottieAnimationView animationView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(id, rootView);
      if (tvText == null) {
        break missingId;
      }

      // Needs a FrameLayout root; the cast throws ClassCastException otherwise.
      return new BrowserDialogWebParsingBinding((FrameLayout) rootView, clBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
