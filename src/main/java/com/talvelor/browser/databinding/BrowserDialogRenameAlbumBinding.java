/*
 * Binds the browser_dialog_rename_album layout, with a FrameLayout root, to a holder of typed
 * child references. These include the name input, the cancel and confirm ShapeTextViews and the
 * title. Inflation always goes through bind. bind checks the required ids one after another and
 * throws a NullPointerException naming the first missing one, so a holder is only built once every
 * lookup has succeeded.
 */
package com.talvelor.browser.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.shape.ShapeTextView;
import com.talvelor.browser.R;

public final class BrowserDialogRenameAlbumBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Comes from the view with id clContent.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Plain assignment with no checks; instances built here bypass the missing-view guarantee that
   * bind gives.
   */
  public BrowserDialogRenameAlbumBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatEditText etName,
      @NonNull AppCompatImageView imageView, @NonNull ShapeTextView tvCancel,
      @NonNull ShapeTextView tvConfirm, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.etName = etName;
    this.imageView = imageView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserDialogRenameAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserDialogRenameAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root only when asked, so a null parent together with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.browser_dialog_rename_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserDialogRenameAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters only for which id is reported. If clContent and tvContent resolve but etName
    // is missing, the exception names etName even if later views are also absent.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout constraintLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(id, rootView);
      if (etName == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(id, rootView);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root of the passed tree to be a FrameLayout; any other root type
      // throws ClassCastException here, after all lookups passed.
      return new BrowserDialogRenameAlbumBinding((FrameLayout) rootView, constraintLayout, etName,
          imageView, tvCancel, tvConfirm, tvTitle);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
