/*
 * Binds the view tree of lock_dialog_home_vault_guide, whose root is a LinearLayout, and exposes
 * tvBtConfirm and tvSubTitle. inflate builds the tree and calls bind. bind finds both views by id,
 * throws naming the first one missing, and otherwise constructs the binding; its fields are never
 * reassigned afterwards.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.applock.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockDialogHomeVaultGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvBtConfirm;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  /**
   * Plain assignment with no checks. Arguments come in the same order bind looks the views up.
   */
  public LockDialogHomeVaultGuideBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvBtConfirm, @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.tvBtConfirm = tvBtConfirm;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockDialogHomeVaultGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the new root is returned and parent, if given, only
   * supplies layout params. When attachToParent is true, parent must be non-null because addView
   * is called on it.
   */
  @NonNull
  public static LockDialogHomeVaultGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lock_dialog_home_vault_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockDialogHomeVaultGuideBinding bind(@NonNull View rootView) {
    // Every view below is required; the block is left with the id of the first one missing.
    int id;
    // There are only two lookups here. If tvBtConfirm is missing, id is 2131297648 when the block
    // is left, and tvSubTitle is never searched.
    missingId: {
      id = 2131297648;
      AppCompatTextView tvBtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBtConfirm == null) {
        break missingId;
      }

      id = 2131297659;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes both lookups and then fails this cast with
      // ClassCastException.
      return new LockDialogHomeVaultGuideBinding((LinearLayout) rootView, tvBtConfirm, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
