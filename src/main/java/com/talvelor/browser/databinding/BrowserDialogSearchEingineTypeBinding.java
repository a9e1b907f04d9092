/*
 * Gives typed access to the views of the browser_dialog_search_eingine_type layout, whose root is
 * a LinearLayout. The layout holds three selectable LinearLayout rows, three images and three
 * TextViews. Callers inflate through the static inflate methods or hand an existing tree to bind.
 * bind walks ten ids in a fixed order and stops at the first one that cannot be found, throwing a
 * NullPointerException that names it. Otherwise it returns a holder whose fields all refer to
 * views under the given root.
 */
package com.talvelor.browser.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.talvelor.browser.R;

public final class BrowserDialogSearchEingineTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names here match the ids they are bound from, unlike several sibling bindings in this
   * package.
   */
  @NonNull
  public final AppCompatImageView imageArrow;

  @NonNull
  public final AppCompatImageView imageChoose;

  @NonNull
  public final AppCompatImageView imageFeedBack;

  /**
   * The three ll* fields are LinearLayout containers rather than single widgets, so code that
   * handles taps or selection state on them works on the whole row.
   */
  @NonNull
  public final LinearLayout llSelectGoogleSearch;

  @NonNull
  public final LinearLayout llSelectGoogleVoice;

  @NonNull
  public final LinearLayout llSelectLocation;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Only assigns fields. The argument order must match the call at the end of bind, because
   * several arguments share a type and a swap would still compile.
   */
  public BrowserDialogSearchEingineTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageArrow, @NonNull AppCompatImageView imageChoose,
      @NonNull AppCompatImageView imageFeedBack, @NonNull LinearLayout llSelectGoogleSearch,
      @NonNull LinearLayout llSelectGoogleVoice, @NonNull LinearLayout llSelectLocation,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.imageChoose = imageChoose;
    this.imageFeedBack = imageFeedBack;
    this.llSelectGoogleSearch = llSelectGoogleSearch;
    this.llSelectGoogleVoice = llSelectGoogleVoice;
    this.llSelectLocation = llSelectLocation;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserDialogSearchEingineTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller decides where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserDialogSearchEingineTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by an explicit addView instead of by the inflater, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.browser_dialog_search_eingine_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserDialogSearchEingineTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If imageArrow, imageChoose and imageFeedBack all resolve but llSelectGoogleSearch does not,
    // id is left as R.id.llSelectGoogleSearch and that name ends up in the exception message.
    missingId: {
      id = R.id.imageArrow;
      AppCompatImageView imageArrow = ViewBindings.findChildViewById(id, rootView);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.imageChoose;
      AppCompatImageView imageChoose =
          (AppCompatImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageChoose == null) {
        break missingId;
      }

      id = R.id.imageFeedBack;
      AppCompatImageView imageFeedBack =
          (AppCompatImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageFeedBack == null) {
        break missingId;
      }

      id = R.id.llSelectGoogleSearch;
      LinearLayout llSelectGoogleSearch =
          (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (llSelectGoogleSearch == null) {
        break missingId;
      }

      id = R.id.llSelectGoogleVoice;
      LinearLayout llSelectGoogleVoice = ViewBindings.findChildViewById(id, rootView);
      if (llSelectGoogleVoice == null) {
        break missingId;
      }

      id = R.id.llSelectLocation;
      LinearLayout llSelectLocation = ViewBindings.findChildViewById(id, rootView);
      if (llSelectLocation == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(id, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(id, rootView);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(id, rootView);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(id, rootView);
      if (tvText == null) {
        break missingId;
      }

      // Reached only after all ten checks passed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new BrowserDialogSearchEingineTypeBinding((LinearLayout) rootView, imageArrow,
          imageChoose, imageFeedBack, llSelectGoogleSearch, llSelectGoogleVoice, llSelectLocation,
          textView2, textView3, textView4);
    }
    // Builds the message from the resource name of whichever id was last written before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
