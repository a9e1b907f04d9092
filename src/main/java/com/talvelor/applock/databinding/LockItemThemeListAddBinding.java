/*
 * Wraps the lock_item_theme_list_add layout and exposes only its ConstraintLayout root. bind still
 * requires an icon view and a text view under that root, and it throws a NullPointerException
 * naming the first one it cannot find. Code holding this binding must look those two views up
 * again itself if it needs them.
 */
package com.talvelor.applock.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;

public final class LockItemThemeListAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LockItemThemeListAddBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockItemThemeListAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemThemeListAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand when asked, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lock_item_theme_list_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemThemeListAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131296790;
      // This lookup and the text view lookup below only check that the views exist; neither result
      // is passed to the constructor.
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(id, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      id = 2131297627;
      AppCompatTextView textView = ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails with
      // ClassCastException even when both children are present.
      return new LockItemThemeListAddBinding((ConstraintLayout) rootView);
    }
    // Only one id is reported: if the icon is missing, the text view is never looked up, so a
    // layout lacking both names 2131296790 alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
