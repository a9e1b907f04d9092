/*
 * Binds the download-finished dialog, whose only required child is the confirm button; the root
 * itself is kept as a ShapeLinearLayout. inflate creates the tree and passes it to bind, which
 * checks for the button and wraps both views.
 */
package com.talvelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvelor.bases.widge.shape.ShapeLinearLayout;
import com.talvelor.bases.widge.shape.ShapeTextView;
import com.talvelor.browser.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrowserDialogDownloadCompletedBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView confirmButton;

  public BrowserDialogDownloadCompletedBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserDialogDownloadCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserDialogDownloadCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.browser_dialog_download_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserDialogDownloadCompletedBinding bind(@NonNull View rootView) {
    // Tracks the id being checked so the code after the labeled block can report it if the lookup
    // fails.
    int id;
    missingId: {
      id = R.id.confirm_button;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ShapeLinearLayout; any other root type throws
      // ClassCastException.
      return new BrowserDialogDownloadCompletedBinding((ShapeLinearLayout) rootView,
          confirmButton);
    }
    // The only id that can reach this point is confirm_button, so a failure always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
