/*
 * Binds a settings-style row made of a ConstraintLayout root, one image, one switch and two shape
 * text views. inflate builds the layout and then calls bind. bind checks the four children in
 * order and either returns the holder or throws with the resource name of the first missing one.
 */
package com.talvelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holder for one row's views, all set once at construction and never reassigned.
 */
public final class BrowserItemDownloadSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final ShapeTextView shapeText1;

  @NonNull
  public final ShapeTextView shapeText2;

  /**
   * Assigns the references without checking them. bind is the path that guarantees each of them
   * was found.
   */
  public BrowserItemDownloadSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull SwitchCompat switchCompat,
      @NonNull ShapeTextView shapeText1, @NonNull ShapeTextView shapeText2) {
    this.rootView = rootView;
    this.imageView = imageView;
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
  public static BrowserItemDownloadSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Whoever adds the root later supplies its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserItemDownloadSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root. Attaching happens below,
    // and only when requested, which requires a non-null parent.
    View root = inflater.inflate(2131492978, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserItemDownloadSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the error path, with id still naming the view that
    // was not found.
    missingId: {
      id = 2131296862;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, 2131296862);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast after the first lookup and before the remaining ones. A
      // non-ConstraintLayout root therefore throws ClassCastException once the image view is
      // found, even if later views are missing.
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

      return new BrowserItemDownloadSettingsBinding(constraintLayout, imageView,
          switchCompat, shapeText1, shapeText2);
    }
    // The numeric ID is turned into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
