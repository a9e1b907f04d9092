/*
 * Turns the setting_dialog_request_feature layout into a holder for its root, an edit text, two
 * image views, a height-limited recycler view, three text views and one plain view. Both inflate
 * overloads build the view tree and pass it to bind. bind checks eight child ids in order and
 * returns a binding only when all of them are found. The first missing child is reported by
 * resource name in a NullPointerException.
 */
package com.talvelor.setting.databinding;

import views.ViewLookup;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.MaxHeightRecyclerView;
import com.talvelor.setting.R;

public final class SettingDialogRequestFeatureBinding implements LayoutBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout root must be of that type or bind
   * throws ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final AppCompatEditText editText;

  public final AppCompatImageView imageView1;

  public final AppCompatImageView imageView2;

  public final MaxHeightRecyclerView recyclerView;

  /**
   * The text views map to ids in order: textView1 to 2131297661, textView2 to 2131297815, and
   * textView3 to 2131297828.
   */
  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  /**
   * Holds the child with id 2131297887 as a plain View. This lookup needs no cast, so any widget
   * type under that id is accepted.
   */
  public final View view1;

  public SettingDialogRequestFeatureBinding(ConstraintLayout rootView,
      AppCompatEditText editText, AppCompatImageView imageView1,
      AppCompatImageView imageView2, MaxHeightRecyclerView recyclerView,
      AppCompatTextView textView1, AppCompatTextView textView2,
      AppCompatTextView textView3, View view1) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.view1 = view1;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SettingDialogRequestFeatureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false and attaching afterwards keeps the returned view as the layout root.
   * attachToParent true needs a non-null parent, or addView throws NullPointerException.
   */
  public static SettingDialogRequestFeatureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_dialog_request_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each typed lookup is cast before its null check, so a child of the wrong class throws
   * ClassCastException rather than reaching the missing-view path.
   */
  public static SettingDialogRequestFeatureBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131296633;
      AppCompatEditText editText = (AppCompatEditText) ViewLookup.findChildView(id, rootView);
      if (editText == null) {
        break missingId;
      }

      id = 2131296809;
      AppCompatImageView imageView1 = (AppCompatImageView) ViewLookup.findChildView(id, rootView);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131296865;
      AppCompatImageView imageView2 = (AppCompatImageView) ViewLookup.findChildView(id, rootView);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131297306;
      MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) ViewLookup.findChildView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297661;
      AppCompatTextView textView1 = (AppCompatTextView) ViewLookup.findChildView(id, rootView);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297815;
      AppCompatTextView textView4 = (AppCompatTextView) ViewLookup.findChildView(id, rootView);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131297828;
      AppCompatTextView textView5 = (AppCompatTextView) ViewLookup.findChildView(id, rootView);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131297887;
      View view = ViewLookup.findChildView(id, rootView);
      if (view == null) {
        break missingId;
      }

      // Example: the local textView4 (id 2131297815) becomes field textView2, and textView5 (id
      // 2131297828) becomes field textView3.
      return new SettingDialogRequestFeatureBinding((ConstraintLayout) rootView, editText, imageView1,
          imageView2, recyclerView, textView1, textView4, textView5, view);
    }
    // The message uses the resource name of the id set just before the break, so it identifies the
    // first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
