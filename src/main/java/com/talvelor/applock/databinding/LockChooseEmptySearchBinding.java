/*
 * Holds the lock_choose_empty_search layout, whose only exposed view is the root LinearLayout.
 * bind still requires views with ids emptyImageView and emptyTextView of the expected types, and
 * it throws when either is missing.
 */
package com.talvelor.applock.databinding;

import views.ChildViewFinder;

import binding.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.talvelor.applock.R;

public final class LockChooseEmptySearchBinding implements RootViewProvider {
  @NonNull
  public final LinearLayout rootView;

  public LockChooseEmptySearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockChooseEmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockChooseEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root comes back; a non-null parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.lock_choose_empty_search, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockChooseEmptySearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.emptyImageView;
      AppCompatImageView imageView =
          (AppCompatImageView) ChildViewFinder.findById(R.id.emptyImageView, rootView);
      if (imageView == null) {
        break missingId;
      }

      // TextView is the only type required here, so any TextView subclass with this id passes the
      // cast.
      id = R.id.emptyTextView;
      TextView textView = (TextView) ChildViewFinder.findById(R.id.emptyTextView, rootView);
      if (textView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LockChooseEmptySearchBinding((LinearLayout) rootView);
    }
    // Example: if emptyImageView is found but emptyTextView is not, the message ends with the
    // resource name of R.id.emptyTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
