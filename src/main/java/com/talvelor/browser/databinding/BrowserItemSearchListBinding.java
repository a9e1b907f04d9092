package com.talvelor.browser.databinding;

import T1.D_2;

import Y2.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Exposes only the root view. bind() still requires four children to be present.
 */
public final class BrowserItemSearchListBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  public BrowserItemSearchListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static BrowserItemSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserItemSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate rule as the other bindings: the parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(2131492982, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserItemSearchListBinding bind(@NonNull View rootView) {
    // All four IDs must resolve under the root, or bind throws naming the first missing one. None
    // of them become fields.
    int id;
    missingId: {
      id = 2131296877;
      AppCompatImageView imageView1 = (AppCompatImageView) D_2.c(2131296877, rootView);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131296950;
      ShapeableImageView shapeImage = (ShapeableImageView) D_2.c(2131296950, rootView);
      if (shapeImage == null) {
        break missingId;
      }

      id = 2131297828;
      AppCompatTextView textView1 = (AppCompatTextView) D_2.c(2131297828, rootView);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297857;
      AppCompatTextView textView2 = (AppCompatTextView) D_2.c(2131297857, rootView);
      if (textView2 == null) {
        break missingId;
      }

      // Only the root is passed on, and it must be a ConstraintLayout.
      return new BrowserItemSearchListBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
