/*
 * Maps a small layout of an image, a recycler list and a text view to final fields. inflate builds
 * the tree and passes its root to bind, which checks the three ids in order and throws, naming the
 * first one absent.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LockActivityCustomUnlockTimeSuggestBinding implements LayoutBinding {
  /**
   * The same root object bind was given, returned by getRoot.
   */
  public final ConstraintLayout rootView;

  public final AppCompatImageView imageView;

  /**
   * A plain androidx RecyclerView; its adapter and layout manager are not set here.
   */
  public final RecyclerView recyclerView;

  public final AppCompatTextView textView;

  public LockActivityCustomUnlockTimeSuggestBinding(ConstraintLayout rootView,
      AppCompatImageView imageView, RecyclerView recyclerView,
      AppCompatTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockActivityCustomUnlockTimeSuggestBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockActivityCustomUnlockTimeSuggestBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Not attached here, so attaching below is under the caller's control and happens at most
    // once.
    View root = inflater.inflate(2131493124, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockActivityCustomUnlockTimeSuggestBinding bind(View rootView) {
    int id;
    // A break leaves id at the failed lookup; e.g. a missing text view after the image and list
    // are found yields a message naming the text view's id.
    missingId: {
      id = 2131296800;
      AppCompatImageView imageView = (AppCompatImageView) ViewFinder.find(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297337;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.find(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297752;
      AppCompatTextView textView = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (textView == null) {
        break missingId;
      }

      return new LockActivityCustomUnlockTimeSuggestBinding((ConstraintLayout) rootView, imageView,
          recyclerView, textView);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
