/*
 * Checks that a layout has the same content container and text IDs that
 * LockNotiRemoteLayoutBinding requires, without its image, bar or title checks, and keeps only the
 * LinearLayout root. A missing child makes bind throw a NullPointerException named after that ID.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.RootBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LockNotiRemoteLayoutSBinding implements RootBinding {
  public final LinearLayout rootView;

  public LockNotiRemoteLayoutSBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockNotiRemoteLayoutSBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockNotiRemoteLayoutSBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493263, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockNotiRemoteLayoutSBinding bind(View rootView) {
    int id;
    // Breaks out with the ID of the first required view that is missing.
    missingId: {
      id = 2131296760;
      LinearLayout latestContentView = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (latestContentView == null) {
        break missingId;
      }

      // Cast after the container check but before the text lookup, so a wrong root type is
      // reported only once the container is found.
      LinearLayout root = (LinearLayout) rootView;

      id = 2131297788;
      TextView text = (TextView) ViewFinder.findChild(id, rootView);
      if (text == null) {
        break missingId;
      }

      // Only the root is kept; both children are checked just for presence.
      return new LockNotiRemoteLayoutSBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
