/*
 * Turns the setting_dialog_sending layout into a holder for its LinearLayout root and one text
 * view. The inflate overloads build the view tree, and bind checks two child ids in order. bind
 * throws on the first missing id.
 */
package com.talvelor.setting.databinding;

import views.ViewLookup;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.setting.R;

public final class SettingDialogSendingBinding implements LayoutBinding {
  /**
   * Cast from the bound view in bind, so a root that is not a LinearLayout throws
   * ClassCastException.
   */
  public final LinearLayout rootView;

  public final TextView textView;

  public SettingDialogSendingBinding(LinearLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SettingDialogSendingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated root is returned rather than parent, because attaching is done here. If
   * attachToParent is true, parent must not be null.
   */
  public static SettingDialogSendingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_dialog_sending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingDialogSendingBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131296865;
      // A LottieAnimationView must exist under this id, even though the binding stores only the
      // text view.
      LottieAnimationView lottie = (LottieAnimationView) ViewLookup.findChildView(id, rootView);
      if (lottie == null) {
        break missingId;
      }

      id = 2131297828;
      TextView textView4 = (TextView) ViewLookup.findChildView(id, rootView);
      if (textView4 == null) {
        break missingId;
      }

      // The text view found under id 2131297828 becomes the textView field.
      return new SettingDialogSendingBinding((LinearLayout) rootView, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
