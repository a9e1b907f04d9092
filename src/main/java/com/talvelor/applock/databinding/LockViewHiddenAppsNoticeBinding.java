/*
 * Binds a layout with a LinearLayout root that holds an icon and a text child. bind checks both
 * and keeps the icon as a field, while the text only has to exist. inflate feeds a freshly
 * inflated view into bind.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockViewHiddenAppsNoticeBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Set from the lookup in bind, so it is non-null on any binding that bind returns.
   */
  public final AppCompatImageView icon;

  public LockViewHiddenAppsNoticeBinding(LinearLayout rootView,
      AppCompatImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockViewHiddenAppsNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockViewHiddenAppsNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493273, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockViewHiddenAppsNoticeBinding bind(View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = 2131296858;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, 2131296858);
      if (icon == null) {
        break missingId;
      }

      // The cast sits between the two lookups: a missing icon is reported before the root type is
      // checked, while a wrong root type is caught before the text lookup.
      LinearLayout rootView2 = (LinearLayout) rootView;

      // If the text is missing, id holds 2131297724 and a NullPointerException carrying its name
      // is thrown instead of returning a binding.
      id = 2131297724;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, 2131297724);
      if (text == null) {
        break missingId;
      }

      return new LockViewHiddenAppsNoticeBinding(rootView2, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
