/*
 * Turns the setting_dialog_face_id_open layout into a holder for its root and three text views.
 * Both inflate overloads build the view tree and pass it to bind. bind checks five child ids in
 * order and returns a binding only when all of them are found; otherwise it throws, naming the
 * first missing id.
 */
package com.talvelor.setting.databinding;

import views.ViewLookup;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.setting.R;

public final class SettingDialogFaceIdOpenBinding implements LayoutBinding {
  /**
   * Cast from the bound view without a type check, so any root that is not a ConstraintLayout
   * throws ClassCastException in bind.
   */
  public final ConstraintLayout rootView;

  /**
   * The fields map to lookups in order: textView1 to id 2131297661, textView2 to 2131297714, and
   * textView3 to 2131297842.
   */
  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  public SettingDialogFaceIdOpenBinding(ConstraintLayout rootView,
      AppCompatTextView textView1, AppCompatTextView textView2,
      AppCompatTextView textView3) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SettingDialogFaceIdOpenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent but not attached by the inflater, so the method returns
   * the root itself. With attachToParent true and a null parent, addView throws
   * NullPointerException.
   */
  public static SettingDialogFaceIdOpenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_dialog_face_id_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids 2131296865 and 2131297828 must resolve as well, even though the constructor receives only
   * the three text views.
   */
  public static SettingDialogFaceIdOpenBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131296865;
      AppCompatImageView imageView = (AppCompatImageView) ViewLookup.findChildView(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297661;
      AppCompatTextView textView2 = (AppCompatTextView) ViewLookup.findChildView(id, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131297714;
      AppCompatTextView textView3 = (AppCompatTextView) ViewLookup.findChildView(id, rootView);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131297828;
      AppCompatTextView textView4 = (AppCompatTextView) ViewLookup.findChildView(id, rootView);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131297842;
      AppCompatTextView textView6 = (AppCompatTextView) ViewLookup.findChildView(id, rootView);
      if (textView6 == null) {
        break missingId;
      }

      // Example: with all five lookups successful, the local textView6 (id 2131297842) becomes
      // field textView3.
      return new SettingDialogFaceIdOpenBinding((ConstraintLayout) rootView, textView2, textView3,
          textView6);
    }
    // id holds the last value assigned before the break, so the message names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
