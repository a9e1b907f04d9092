/*
 * Checks that a notification remote layout has its content container, message image, message bar,
 * text and title views, then keeps only the LinearLayout root. bind throws a NullPointerException
 * naming the first child that is missing, so no binding is made for an incomplete layout.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.RootBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LockNotiRemoteLayoutBinding implements RootBinding {
  public final LinearLayout rootView;

  public LockNotiRemoteLayoutBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockNotiRemoteLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockNotiRemoteLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; addView does it afterwards and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(2131493262, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockNotiRemoteLayoutBinding bind(View rootView) {
    int id;
    // Breaks out with the ID of the first required view that is missing.
    missingId: {
      id = 2131296760;
      LinearLayout latestContentView = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (latestContentView == null) {
        break missingId;
      }

      id = 2131296796;
      ImageView message = (ImageView) ViewFinder.findChild(id, rootView);
      if (message == null) {
        break missingId;
      }

      id = 2131296968;
      LinearLayout messageBar = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (messageBar == null) {
        break missingId;
      }

      // Cast before the text and title lookups, so a root of another type throws
      // ClassCastException before they are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = 2131297788;
      TextView text = (TextView) ViewFinder.findChild(id, rootView);
      if (text == null) {
        break missingId;
      }

      id = 2131297822;
      TextView title = (TextView) ViewFinder.findChild(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Only the root is stored; the children above are looked up just to require that they exist.
      return new LockNotiRemoteLayoutBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
