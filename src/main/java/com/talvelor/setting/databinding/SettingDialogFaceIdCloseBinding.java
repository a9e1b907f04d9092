/*
 * Turns the setting_dialog_face_id_close layout into a holder for its root and two text views. The
 * inflate overloads create the view tree, and bind checks four child ids in order. bind returns a
 * binding only when every child exists; otherwise it throws and names the first missing id.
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

public final class SettingDialogFaceIdCloseBinding implements LayoutBinding {
  /**
   * This field comes from an unchecked cast in bind, so a root that is not a ConstraintLayout
   * fails there with ClassCastException.
   */
  public final ConstraintLayout rootView;

  /**
   * Holds the child with id 2131297753. textView2 holds the one with id 2131297863.
   */
  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public SettingDialogFaceIdCloseBinding(ConstraintLayout rootView,
      AppCompatTextView textView1, AppCompatTextView textView2) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SettingDialogFaceIdCloseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and then calling addView keeps the returned view as the layout
   * root. If attachToParent is true, parent must not be null.
   */
  public static SettingDialogFaceIdCloseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_dialog_face_id_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * An image view and a text view must also be present under ids 2131296865 and 2131297828 for
   * bind to succeed.
   */
  public static SettingDialogFaceIdCloseBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131296865;
      AppCompatImageView imageView = (AppCompatImageView) ViewLookup.findChildView(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297753;
      AppCompatTextView textView1 = (AppCompatTextView) ViewLookup.findChildView(id, rootView);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297828;
      AppCompatTextView textView4 = (AppCompatTextView) ViewLookup.findChildView(id, rootView);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131297863;
      AppCompatTextView textView5 = (AppCompatTextView) ViewLookup.findChildView(id, rootView);
      if (textView5 == null) {
        break missingId;
      }

      return new SettingDialogFaceIdCloseBinding((ConstraintLayout) rootView, textView1, textView5);
    }
    // The exception message names the resource of the id that failed last, taken from the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
