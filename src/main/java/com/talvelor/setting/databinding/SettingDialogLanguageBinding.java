/*
 * Turns the setting_dialog_language layout into a holder for its root, a recycler view and two
 * shaped text views. The inflate overloads build the view tree and pass it to bind. bind checks
 * four child ids in order and throws on the first one it cannot find, so a returned binding always
 * has all its fields set.
 */
package com.talvelor.setting.databinding;

import views.ViewLookup;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.bases.widge.shape.ShapeTextView;
import com.talvelor.setting.R;

public final class SettingDialogLanguageBinding implements LayoutBinding {
  /**
   * The bound root is cast to ConstraintLayout, so bind throws ClassCastException for any other
   * root type.
   */
  public final ConstraintLayout rootView;

  public final NoAnimatorRecyclerView recyclerView;

  /**
   * Holds the child with id 2131297648. shapeTextView2 holds the one with id 2131297757.
   */
  public final ShapeTextView shapeTextView1;

  public final ShapeTextView shapeTextView2;

  public SettingDialogLanguageBinding(ConstraintLayout rootView,
      NoAnimatorRecyclerView recyclerView, ShapeTextView shapeTextView1,
      ShapeTextView shapeTextView2) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.shapeTextView1 = shapeTextView1;
    this.shapeTextView2 = shapeTextView2;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SettingDialogLanguageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false and attaching is done below, so the inflated root is what reaches
   * bind. attachToParent true needs a non-null parent.
   */
  public static SettingDialogLanguageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found child is cast to the declared widget type, so a child of a different class throws
   * ClassCastException instead of reaching the null check.
   */
  public static SettingDialogLanguageBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131297315;
      NoAnimatorRecyclerView recyclerView = (NoAnimatorRecyclerView) ViewLookup.findChildView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297648;
      ShapeTextView shapeTextView1 = (ShapeTextView) ViewLookup.findChildView(id, rootView);
      if (shapeTextView1 == null) {
        break missingId;
      }

      id = 2131297757;
      ShapeTextView shapeTextView2 = (ShapeTextView) ViewLookup.findChildView(id, rootView);
      if (shapeTextView2 == null) {
        break missingId;
      }

      // This text view must exist for bind to succeed, although the constructor receives only the
      // first three views.
      id = 2131297828;
      AppCompatTextView textView4 = (AppCompatTextView) ViewLookup.findChildView(id, rootView);
      if (textView4 == null) {
        break missingId;
      }

      return new SettingDialogLanguageBinding((ConstraintLayout) rootView, recyclerView,
          shapeTextView1, shapeTextView2);
    }
    // Builds the message from the resource name of the id that was being checked when the break
    // happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
