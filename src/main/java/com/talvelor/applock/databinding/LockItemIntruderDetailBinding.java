/*
 * Holds typed references to the views of the lock_item_intruder_detail layout: a FrameLayout root
 * around a SubsamplingScaleImageView. The inflate overloads inflate the layout and pass its root
 * to bind. bind performs one lookup and either returns the binding or throws a
 * NullPointerException naming the missing image id.
 */
package com.talvelor.applock.databinding;

import views.ViewLookup;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.subscaleview.SubsamplingScaleImageView;

public final class LockItemIntruderDetailBinding implements LayoutBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView image;

  public LockItemIntruderDetailBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockItemIntruderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemIntruderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the FrameLayout root itself rather than parent, matching the cast in
    // bind.
    View root = inflater.inflate(R.layout.lock_item_intruder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemIntruderDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      id = 2131296929;
      SubsamplingScaleImageView image =
          (SubsamplingScaleImageView) ViewLookup.findChildView(2131296929, rootView);
      if (image == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new LockItemIntruderDetailBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
