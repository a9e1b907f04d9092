/*
 * Binds the bookmark dialog layout: two text inputs with their icons, two buttons and a hint, each
 * exposed as a final typed field. The inflate overloads create the tree and delegate to bind. bind
 * looks up the seven children in a fixed order and builds the binding only if every one is
 * present. Field names do not always match the layout ids they hold, so code that wires click
 * handlers should go by the id each field is bound to in bind.
 */
package com.talvelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.shape.ShapeTextView;
import com.talvelor.browser.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrowserDialogBookmarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText titleInput;

  @NonNull
  public final AppCompatEditText urlInput;

  /**
   * Filled from the view with id btnClearTitle, not from an id named after the title icon.
   */
  @NonNull
  public final AppCompatImageView titleIcon;

  /**
   * Filled from the view with id btnClearUrl.
   */
  @NonNull
  public final AppCompatImageView urlIcon;

  /**
   * Holds the view with id btnAdd.
   */
  @NonNull
  public final ShapeTextView cancelButton;

  /**
   * Holds the view with id btnCancel.
   */
  @NonNull
  public final ShapeTextView saveButton;

  @NonNull
  public final AppCompatTextView hintText;

  public BrowserDialogBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText titleInput, @NonNull AppCompatEditText urlInput,
      @NonNull AppCompatImageView titleIcon, @NonNull AppCompatImageView urlIcon,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView saveButton,
      @NonNull AppCompatTextView hintText) {
    this.rootView = rootView;
    this.titleInput = titleInput;
    this.urlInput = urlInput;
    this.titleIcon = titleIcon;
    this.urlIcon = urlIcon;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserDialogBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserDialogBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters can be generated. When attachToParent is
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.browser_dialog_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserDialogBookmarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The lookups run in a fixed order, and the first one that fails decides the message. For
    // example, if both url_input and hint_text are absent, the error names url_input.
    missingId: {
      id = R.id.title_input;
      AppCompatEditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.url_input;
      AppCompatEditText urlInput = ViewBindings.findChildViewById(rootView, id);
      if (urlInput == null) {
        break missingId;
      }

      id = R.id.btnClearTitle;
      AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.btnClearUrl;
      AppCompatImageView urlIcon = ViewBindings.findChildViewById(rootView, id);
      if (urlIcon == null) {
        break missingId;
      }

      // cancelButton is the add button (btnAdd, enabled once both fields hold text) and saveButton
      // closes the dialog (btnCancel).
      id = R.id.btnAdd;
      ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ShapeTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.hint_text;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The constructor arguments follow the field order, not the lookup order. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new BrowserDialogBookmarkBinding((ConstraintLayout) rootView, titleInput, urlInput,
          titleIcon, urlIcon, cancelButton, saveButton, hintText);
    }
    // Converts the numeric id that failed into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
