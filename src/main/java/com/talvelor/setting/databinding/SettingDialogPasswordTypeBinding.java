/*
 * Turns the setting_dialog_password_type layout into a holder for its root, four image views,
 * three linear layouts and three text views. Both inflate overloads build the view tree and pass
 * it to bind. bind checks eleven child ids in a fixed order, and each lookup must succeed before
 * the next one runs. A binding is returned only when all eleven children exist; otherwise the
 * first missing id is reported in a NullPointerException. The fields are final and are set once by
 * the constructor.
 */
package com.talvelor.setting.databinding;

import views.ViewLookup;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.setting.R;

public final class SettingDialogPasswordTypeBinding implements LayoutBinding {
  /**
   * bind casts the root to ConstraintLayout without checking it first, so any other root type
   * throws ClassCastException.
   */
  public final ConstraintLayout rootView;

  /**
   * The image views map to ids in order: imageView1 to 2131296809, imageView2 to 2131296889,
   * imageView3 to 2131296894, and imageView4 to 2131296922.
   */
  public final AppCompatImageView imageView1;

  public final AppCompatImageView imageView2;

  public final AppCompatImageView imageView3;

  public final AppCompatImageView imageView4;

  /**
   * The linear layouts map to ids 2131297018, 2131297019 and 2131297024, in field order.
   */
  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  /**
   * textView1 holds id 2131297766, textView2 holds id 2131297769, and textView3 holds id
   * 2131297799.
   */
  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public SettingDialogPasswordTypeBinding(ConstraintLayout rootView,
      AppCompatImageView imageView1, AppCompatImageView imageView2,
      AppCompatImageView imageView3, AppCompatImageView imageView4,
      LinearLayout linearLayout1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, TextView textView1,
      TextView textView2, TextView textView3) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SettingDialogPasswordTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the inflated root. A true attachToParent
   * then adds that root to parent, which must not be null.
   */
  public static SettingDialogPasswordTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_dialog_password_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup is cast to its declared type before the null check. A child whose class does not
   * match throws ClassCastException rather than the missing-view error.
   */
  public static SettingDialogPasswordTypeBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131296809;
      AppCompatImageView imageView1 = (AppCompatImageView) ViewLookup.findChildView(id, rootView);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131296889;
      AppCompatImageView imageView2 = (AppCompatImageView) ViewLookup.findChildView(id, rootView);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131296894;
      AppCompatImageView imageView3 = (AppCompatImageView) ViewLookup.findChildView(id, rootView);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131296922;
      AppCompatImageView imageView4 = (AppCompatImageView) ViewLookup.findChildView(id, rootView);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131297018;
      LinearLayout linearLayout1 = (LinearLayout) ViewLookup.findChildView(id, rootView);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = 2131297019;
      LinearLayout linearLayout2 = (LinearLayout) ViewLookup.findChildView(id, rootView);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131297024;
      LinearLayout linearLayout3 = (LinearLayout) ViewLookup.findChildView(id, rootView);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = 2131297766;
      TextView textView1 = (TextView) ViewLookup.findChildView(id, rootView);
      if (textView1 == null) {
        break missingId;
      }

      // The local textView3 is passed to the constructor as the field textView2, and the local
      // textView5 becomes textView3.
      id = 2131297769;
      TextView textView3 = (TextView) ViewLookup.findChildView(id, rootView);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131297799;
      TextView textView5 = (TextView) ViewLookup.findChildView(id, rootView);
      if (textView5 == null) {
        break missingId;
      }

      // This text view must also exist, although it is not among the constructor's arguments.
      id = 2131297828;
      TextView textView6 = (TextView) ViewLookup.findChildView(id, rootView);
      if (textView6 == null) {
        break missingId;
      }

      return new SettingDialogPasswordTypeBinding((ConstraintLayout) rootView, imageView1, imageView2,
          imageView3, imageView4, linearLayout1, linearLayout2, linearLayout3, textView1, textView3,
          textView5);
    }
    // id was last set to the failing lookup. For example, if every view up to linearLayout3 exists
    // but the child with id 2131297766 does not, the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
