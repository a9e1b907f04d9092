/*
 * Wraps an inflated layout rooted in a ConstraintLayout and exposes a content frame, an image
 * view, a divider and a recycler list as final fields. inflate builds the hierarchy from a fixed
 * layout resource and passes its root to bind. bind requires five ids in a fixed order and throws,
 * naming the first one missing.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockActivityThemeDownloadBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout contentFrame;

  public final AppCompatImageView icon;

  public final View divider;

  public final NoAnimatorRecyclerView downloadList;

  /**
   * No null checks are done; only instances created by bind are guaranteed to have every field
   * set.
   */
  public LockActivityThemeDownloadBinding(ConstraintLayout rootView,
      FrameLayout contentFrame, AppCompatImageView icon, View divider,
      NoAnimatorRecyclerView downloadList) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.icon = icon;
    this.divider = divider;
    this.downloadList = downloadList;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockActivityThemeDownloadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the branch below calls
   * parent.addView.
   */
  public static LockActivityThemeDownloadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for layout params, so bind always
    // receives the same root whether or not it is attached afterwards.
    View root = inflater.inflate(2131493149, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks five ids in order. If icon (2131296800) is missing, the divider, the list and the text
   * view are never looked up, and the message names icon's id.
   */
  public static LockActivityThemeDownloadBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131296663;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, 2131296663);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131296800;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, 2131296800);
      if (icon == null) {
        break missingId;
      }

      id = 2131296975;
      View divider = ViewBindings.findChildViewById(rootView, 2131296975);
      if (divider == null) {
        break missingId;
      }

      id = 2131297317;
      NoAnimatorRecyclerView downloadList = ViewBindings.findChildViewById(rootView, 2131297317);
      if (downloadList == null) {
        break missingId;
      }

      id = 2131297828;
      // The text view must be present for binding to succeed, though the constructor takes only
      // the four views found before it.
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, 2131297828);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException once every lookup has passed.
      return new LockActivityThemeDownloadBinding((ConstraintLayout) rootView, contentFrame, icon,
          divider, downloadList);
    }
    // Converts the id of the failing lookup into its resource name, so the exception names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
