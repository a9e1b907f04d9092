/*
 * Wraps the version-setting row layout, holding its FrameLayout root and version TextView so
 * callers can reach them without looking up IDs; both inflate variants end in bind, which looks up
 * the child view.
 */
package com.talvelor.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import applock.lockapps.fingerprint.password.applocker.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class SettingItemVersionBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView versionText;

  public SettingItemVersionBinding(FrameLayout rootView,
      TextView versionText) {
    this.rootView = rootView;
    this.versionText = versionText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SettingItemVersionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingItemVersionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done only by the addView below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.setting_item_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingItemVersionBinding bind(View rootView) {
    int id;
    // Breaking out of this labelled block skips the success return and reaches the error path with
    // id still naming the view that was not found.
    missingId: {
      id = R.id.tv_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a FrameLayout.
      return new SettingItemVersionBinding((FrameLayout) rootView, versionText);
    }
    // The resource name of the missing ID is turned into a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
