/*
 * Binds a settings row whose ConstraintLayout root holds a constraint Barrier, two image views, a
 * switch and two shape text views. inflate builds the layout and passes it to bind. bind checks
 * the six children in order, the barrier among them. The holder keeps only five of them, plus the
 * root. A missing child stops binding with an exception naming its ID.
 */
package com.talvelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holder for one settings row. The barrier that bind checks for has no field here, so callers get
 * only the views listed below.
 */
public final class BrowserItemSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final ShapeTextView shapeText1;

  @NonNull
  public final ShapeTextView shapeText2;

  /**
   * Assigns the five child references and the root without checking them.
   */
  public BrowserItemSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull SwitchCompat switchCompat, @NonNull ShapeTextView shapeText1,
      @NonNull ShapeTextView shapeText2) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.switchCompat = switchCompat;
    this.shapeText1 = shapeText1;
    this.shapeText2 = shapeText2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the code that adds the root later supplies its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields parent-suited layout parameters. The flag
    // then decides attachment, and a true flag requires a non-null parent.
    View root = inflater.inflate(2131492983, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserItemSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this block. id then holds the ID that failed.
    missingId: {
      // The barrier is checked first, although the holder does not keep it. Its absence stops
      // binding just as a missing image would.
      id = 2131296415;
      Barrier barrier = ViewBindings.findChildViewById(rootView, 2131296415);
      if (barrier == null) {
        break missingId;
      }

      id = 2131296862;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, 2131296862);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131296916;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, 2131296916);
      if (imageView2 == null) {
        break missingId;
      }

      // The cast comes after three lookups and before the last three. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before the switch and text views are
      // checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = 2131297545;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, 2131297545);
      if (switchCompat == null) {
        break missingId;
      }

      id = 2131297661;
      ShapeTextView shapeText1 = ViewBindings.findChildViewById(rootView, 2131297661);
      if (shapeText1 == null) {
        break missingId;
      }

      id = 2131297828;
      ShapeTextView shapeText2 = ViewBindings.findChildViewById(rootView, 2131297828);
      if (shapeText2 == null) {
        break missingId;
      }

      return new BrowserItemSettingsBinding(constraintLayout, imageView1, imageView2,
          switchCompat, shapeText1, shapeText2);
    }
    // The failed ID is turned into a readable resource name for the NullPointerException thrown
    // next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
