/*
 * Binds a search list row and keeps only its ConstraintLayout root. inflate builds the tree and
 * passes it to bind. bind confirms that four child views exist, in a fixed order, before it builds
 * the holder. If any of them is absent it throws, naming the first missing ID. Callers get only
 * the root through this holder and must find any children themselves.
 */
package com.talvelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds just the root view. No child references are kept.
 */
public final class BrowserItemSearchListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes only the root, so the four views that bind checks for are not reachable through this
   * object.
   */
  public BrowserItemSearchListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserItemSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserItemSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters; attachment follows only when requested.
    // A true flag requires a non-null parent.
    View root = inflater.inflate(2131492982, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserItemSearchListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup result is used only for its null check. A null jumps to the error path with id
    // naming that view.
    missingId: {
      id = 2131296877;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, 2131296877);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131296950;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, 2131296950);
      if (shapeImage == null) {
        break missingId;
      }

      id = 2131297828;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, 2131297828);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297857;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, 2131297857);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all four children exist. The root must also be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new BrowserItemSearchListBinding((ConstraintLayout) rootView);
    }
    // The numeric ID is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
