/*
 * Holds typed references for the browser_dialog_storage_path layout, whose root is a
 * ConstraintLayout: two buttons and a middle-ellipsized path text. bind looks up the required ids
 * in order and throws on the first missing one. The two inflate methods only produce the tree and
 * pass it to bind.
 */
package com.talvelor.browser.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.MiddleEllipsisTextView;
import com.talvelor.bases.widge.shape.ShapeTextView;
import com.talvelor.browser.R;

public final class BrowserDialogStoragePathBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the view with id tvCancel, despite the btn prefix.
   */
  @NonNull
  public final ShapeTextView btnCancel;

  /**
   * Bound from the view with id tvConfirm, so the open button shares its id with confirm buttons
   * in other layouts of this package.
   */
  @NonNull
  public final ShapeTextView btnOpen;

  @NonNull
  public final MiddleEllipsisTextView tvPath;

  public BrowserDialogStoragePathBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnCancel, @NonNull ShapeTextView btnOpen,
      @NonNull MiddleEllipsisTextView tvPath) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOpen = btnOpen;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserDialogStoragePathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserDialogStoragePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only on request. With attachToParent true and a null
    // parent, the addView call throws.
    View root = inflater.inflate(R.layout.browser_dialog_storage_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserDialogStoragePathBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If tvContent and tvCancel resolve but tvConfirm is missing, id still holds R.id.tvConfirm
    // when the block is left, and that id is reported.
    missingId: {
      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ShapeTextView btnCancel = ViewBindings.findChildViewById(id, rootView);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ShapeTextView btnOpen = ViewBindings.findChildViewById(id, rootView);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.tvPath;
      MiddleEllipsisTextView tvPath =
          (MiddleEllipsisTextView) ViewBindings.findChildViewById(id, rootView);
      if (tvPath == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new BrowserDialogStoragePathBinding((ConstraintLayout) rootView, btnCancel, btnOpen,
          tvPath);
    }
    // Translates the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
