/*
 * Wraps a LinearLayout-rooted title row made of two AppCompatTextView children. inflate builds the
 * tree and routes it through bind. bind fails with a NullPointerException naming the first child
 * it cannot find, so a returned binding holds both text views.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public final class LockItemLockAppTitleBinding implements LayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  public LockItemLockAppTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRootView() {
    return rootView;
  }

  @NonNull
  public static LockItemLockAppTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemLockAppTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned root equal to the layout root, which
    // bind then casts to LinearLayout.
    View root = inflater.inflate(2131493232, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemLockAppTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // primaryText uses the same id that LockItemMultiLockCategoryBinding reads as its countText.
      id = 2131297767;
      AppCompatTextView primaryText = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131297828;
      AppCompatTextView secondaryText = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (secondaryText == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout root is a LinearLayout. Any other root type raises
      // ClassCastException after both children were already found.
      return new LockItemLockAppTitleBinding((LinearLayout) rootView, primaryText, secondaryText);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
