/*
 * Turns the setting_dialog_set_recovery_email_success layout into a holder for its LinearLayout
 * root and four text views. The inflate overloads build the view tree and pass it to bind. bind
 * checks four child ids in order and returns a binding only when all of them are found. Otherwise
 * it throws a NullPointerException that names the first missing id.
 */
package com.talvelor.setting.databinding;

import views.ViewLookup;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.setting.R;

public final class SettingDialogSetRecoveryEmailSuccessBinding implements LayoutBinding {
  /**
   * bind casts the root to LinearLayout, so any other root type throws ClassCastException.
   */
  public final LinearLayout rootView;

  /**
   * The fields map to ids in order: textView1 to 2131297648, textView2 to 2131297659, textView3 to
   * 2131297826, and textView4 to 2131297827.
   */
  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  public final AppCompatTextView textView4;

  public SettingDialogSetRecoveryEmailSuccessBinding(LinearLayout rootView,
      AppCompatTextView textView1, AppCompatTextView textView2,
      AppCompatTextView textView3, AppCompatTextView textView4) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SettingDialogSetRecoveryEmailSuccessBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false, and attaching happens below, so bind receives the inflated root
   * itself. attachToParent true needs a non-null parent.
   */
  public static SettingDialogSetRecoveryEmailSuccessBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_dialog_set_recovery_email_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every looked-up child is stored, so the order of checks matches the order of constructor
   * arguments.
   */
  public static SettingDialogSetRecoveryEmailSuccessBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131297648;
      AppCompatTextView textView1 = (AppCompatTextView) ViewLookup.findChildView(id, rootView);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297659;
      AppCompatTextView textView2 = (AppCompatTextView) ViewLookup.findChildView(id, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131297826;
      AppCompatTextView textView7 = (AppCompatTextView) ViewLookup.findChildView(id, rootView);
      if (textView7 == null) {
        break missingId;
      }

      id = 2131297827;
      AppCompatTextView textView8 = (AppCompatTextView) ViewLookup.findChildView(id, rootView);
      if (textView8 == null) {
        break missingId;
      }

      return new SettingDialogSetRecoveryEmailSuccessBinding((LinearLayout) rootView, textView1,
          textView2, textView7, textView8);
    }
    // id holds the value from the lookup that broke out, so the message names that child's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
