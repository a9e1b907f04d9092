/*
 * Wraps an inflated layout rooted in a ConstraintLayout and exposes eight of its descendants as
 * final fields: two recycler lists, two icons, three text views and a content frame. inflate
 * creates the hierarchy from a fixed layout resource and passes its root to bind. bind requires
 * ten ids to be present, including the root of an included search layout, which it hands to that
 * layout's own binding class. The first id not found stops binding with an exception naming it;
 * otherwise one constructor call captures all references.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.RadiusRecyclerView;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockActivitySelectAppHideBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout contentFrame;

  public final AppCompatImageView iconBack;

  public final AppCompatImageView iconSearch;

  public final RadiusRecyclerView radiusList;

  public final NoAnimatorRecyclerView appList;

  public final AppCompatTextView titleText;

  public final AppCompatTextView hintText;

  public final AppCompatTextView emptyText;

  public LockActivitySelectAppHideBinding(ConstraintLayout rootView,
      FrameLayout contentFrame, AppCompatImageView iconBack,
      AppCompatImageView iconSearch, RadiusRecyclerView radiusList,
      NoAnimatorRecyclerView appList,
      AppCompatTextView titleText, AppCompatTextView hintText,
      AppCompatTextView emptyText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.iconBack = iconBack;
    this.iconSearch = iconSearch;
    this.radiusList = radiusList;
    this.appList = appList;
    this.titleText = titleText;
    this.hintText = hintText;
    this.emptyText = emptyText;
  }

  /**
   * Returns the root ConstraintLayout the binding was built with.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockActivitySelectAppHideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because the branch below calls
   * parent.addView on it.
   */
  public static LockActivitySelectAppHideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate layout params here, and attaching is done by hand below, so
    // bind runs on the same root in both cases.
    View root = inflater.inflate(2131493146, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ten ids under rootView in order. For example, if iconSearch (2131296915) is missing,
   * radiusList and every later view are never searched.
   */
  public static LockActivitySelectAppHideBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131296667;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, 2131296667);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131296800;
      AppCompatImageView iconBack = ViewBindings.findChildViewById(rootView, 2131296800);
      if (iconBack == null) {
        break missingId;
      }

      id = 2131296915;
      AppCompatImageView iconSearch = ViewBindings.findChildViewById(rootView, 2131296915);
      if (iconSearch == null) {
        break missingId;
      }

      id = 2131297298;
      RadiusRecyclerView radiusList = ViewBindings.findChildViewById(rootView, 2131297298);
      if (radiusList == null) {
        break missingId;
      }

      id = 2131297308;
      NoAnimatorRecyclerView appList = ViewBindings.findChildViewById(rootView, 2131297308);
      if (appList == null) {
        break missingId;
      }

      id = 2131297427;
      // Typed as a plain View because it is the root of an included layout rather than one widget;
      // a missing include stops binding like any other lookup.
      View searchBase = ViewBindings.findChildViewById(rootView, 2131297427);
      if (searchBase == null) {
        break missingId;
      }
      // Any exception that LockFragmentSearchBinding.bind throws propagates out of this bind
      // before the text views after it are checked.
      LockFragmentSearchBinding.bind(searchBase);

      id = 2131297719;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131297719);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297725;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, 2131297725);
      if (hintText == null) {
        break missingId;
      }

      id = 2131297826;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, 2131297826);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131297828;
      // This view must also be present for binding to succeed, though the constructor takes no
      // reference to it.
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, 2131297828);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after every lookup has passed.
      return new LockActivitySelectAppHideBinding((ConstraintLayout) rootView, contentFrame,
          iconBack, iconSearch, radiusList, appList, titleText, hintText,
          emptyText);
    }
    // id still holds the id of the lookup that failed, so the message names that exact view by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
