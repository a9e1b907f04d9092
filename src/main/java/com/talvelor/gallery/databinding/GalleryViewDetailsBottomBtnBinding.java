/*
 * Gives typed access to the views of layout gallery_view_details_bottom_btn. Both inflate
 * overloads inflate the resource and pass its root to bind, which checks both text children and
 * builds the binding from them. bind also works alone on a root inflated elsewhere, and callers
 * read the texts from the public fields.
 */
package com.talvelor.gallery.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvelor.gallery.R;

public final class GalleryViewDetailsBottomBtnBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  public GalleryViewDetailsBottomBtnBinding(LinearLayout rootView,
      TextView firstText, TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static GalleryViewDetailsBottomBtnBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryViewDetailsBottomBtnBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that only the flag below decides attaching, while a non-null parent
    // still supplies layout params for the root; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.gallery_view_details_bottom_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryViewDetailsBottomBtnBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.first_text;
      TextView firstText = (TextView) ViewBindings.c(R.id.first_text, rootView);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = (TextView) ViewBindings.c(R.id.second_text, rootView);
      if (secondText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new GalleryViewDetailsBottomBtnBinding((LinearLayout) rootView, firstText, secondText);
    }
    // Example: first_text is present but second_text is null, so id stays R.id.second_text and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
