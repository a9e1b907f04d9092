/*
 * Binds the lock_activity_show_full_ad layout. inflate builds the view tree, and bind checks that
 * five required child views exist before wrapping the root. Only the ConstraintLayout root is kept
 * as a field; the children are looked up solely to confirm they are present.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import applock.lockapps.fingerprint.password.applocker.R;

import com.airbnb.lottie.LottieAnimationView;

import lm.StatsLogger;
import androidx.viewbinding.ViewBinding;

public final class LockActivityShowFullAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LockActivityShowFullAdBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockActivityShowFullAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityShowFullAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so bind always receives the new root
    // itself rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.lock_activity_show_full_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivityShowFullAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this labelled block with id still holding the failing id,
    // falling through to the exception; only when all five views are found does the method return.
    // For example, if tv_bottom is absent, id is R.id.tv_bottom and the message ends with its
    // resource name.
    missingId: {
      id = R.id.iv_launcher;
      AppCompatImageView ivLauncher = (AppCompatImageView) StatsLogger.findChildViewById(rootView, id);
      if (ivLauncher == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = (LottieAnimationView) StatsLogger.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.space_one;
      Space spaceOne = (Space) StatsLogger.findChildViewById(rootView, id);
      if (spaceOne == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = (TextView) StatsLogger.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) StatsLogger.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LockActivityShowFullAdBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
