/*
 * Binds a small item whose root is a LinearLayout holding one image view and one text view.
 * inflate builds the layout and passes it to bind. bind looks up both children and either returns
 * the holder or throws with the resource name of the first one not found.
 */
package com.talvelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Unlike most row holders, its root field is typed LinearLayout, so the layout's root element must
 * be one for bind to succeed.
 */
public final class BrowserItemNativeTabGateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Stores the three references without checks. bind ensures the two children exist.
   */
  public BrowserItemNativeTabGateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserItemNativeTabGateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserItemNativeTabGateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root suitable layout parameters. A true
    // flag below then requires a non-null parent.
    View root = inflater.inflate(2131492981, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserItemNativeTabGateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image view is checked first, so it is the one reported if both children are missing.
      id = 2131296847;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, 2131296847);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297712;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, 2131297712);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children are
      // found.
      return new BrowserItemNativeTabGateBinding((LinearLayout) rootView, imageView, textView);
    }
    // The resource name of the failed ID makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
