/*
 * Turns the setting_dialog_show_forget_error_times layout into a holder for its root, two image
 * views, two shaped text views and two plain text views. Both inflate overloads build the view
 * tree and pass it to bind. bind checks six child ids in order and throws on the first one that is
 * missing. A returned binding therefore has every field set.
 */
package com.talvelor.setting.databinding;

import views.ViewLookup;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.shape.ShapeTextView;
import com.talvelor.setting.R;

public final class SettingDialogShowForgetErrorTimesBinding implements LayoutBinding {
  /**
   * bind casts the root to ConstraintLayout, so a root of any other type throws
   * ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final AppCompatImageView imageView1;

  public final AppCompatImageView imageView2;

  /**
   * shapeTextView1 holds id 2131297648, and shapeTextView2 holds id 2131297659.
   */
  public final ShapeTextView shapeTextView1;

  public final ShapeTextView shapeTextView2;

  /**
   * textView1 holds id 2131297825, and textView2 holds id 2131297828.
   */
  public final TextView textView1;

  public final TextView textView2;

  /**
   * The parameter order differs from the field order: the two text views come first and the root
   * comes fifth. Callers must pass the arguments in this order, because same-typed arguments that
   * are swapped would still compile.
   */
  public SettingDialogShowForgetErrorTimesBinding(TextView textView1,
      TextView textView2, AppCompatImageView imageView1,
      AppCompatImageView imageView2, ConstraintLayout rootView,
      ShapeTextView shapeTextView1, ShapeTextView shapeTextView2) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.shapeTextView1 = shapeTextView1;
    this.shapeTextView2 = shapeTextView2;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SettingDialogShowForgetErrorTimesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent without attaching, so the method returns the root.
   * attachToParent true needs a non-null parent, or addView throws NullPointerException.
   */
  public static SettingDialogShowForgetErrorTimesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_dialog_show_forget_error_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is cast to its declared type before the null check, so a child of the wrong class
   * throws ClassCastException instead of the missing-view error.
   */
  public static SettingDialogShowForgetErrorTimesBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131296896;
      AppCompatImageView imageView1 = (AppCompatImageView) ViewLookup.findChildView(id, rootView);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131296905;
      AppCompatImageView imageView2 = (AppCompatImageView) ViewLookup.findChildView(id, rootView);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131297648;
      ShapeTextView shapeTextView1 = (ShapeTextView) ViewLookup.findChildView(id, rootView);
      if (shapeTextView1 == null) {
        break missingId;
      }

      id = 2131297659;
      ShapeTextView shapeTextView2 = (ShapeTextView) ViewLookup.findChildView(id, rootView);
      if (shapeTextView2 == null) {
        break missingId;
      }

      id = 2131297825;
      TextView textView1 = (TextView) ViewLookup.findChildView(id, rootView);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297828;
      TextView textView4 = (TextView) ViewLookup.findChildView(id, rootView);
      if (textView4 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The local textView4 (id 2131297828) becomes
      // field textView2, and the root is passed fifth.
      return new SettingDialogShowForgetErrorTimesBinding(textView1, textView4, imageView1, imageView2,
          (ConstraintLayout) rootView, shapeTextView1, shapeTextView2);
    }
    // The message names the resource for the id assigned just before the break, which is the first
    // child found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
