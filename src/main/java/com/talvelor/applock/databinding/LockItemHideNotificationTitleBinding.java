/*
 * Holds typed references to the root ConstraintLayout, a title TextView and a LinearLayout
 * container of the lock_item_hide_notification_title layout. The inflate overloads inflate the
 * layout and pass its root to bind, which may also be called directly. bind runs its lookups in
 * order and returns a binding only if none returns null. If one does, it throws a
 * NullPointerException naming that id.
 */
package com.talvelor.applock.databinding;

import views.ViewLookup;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;

public final class LockItemHideNotificationTitleBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout container;

  public LockItemHideNotificationTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockItemHideNotificationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemHideNotificationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself, which bind needs for its cast,
    // while parent still provides layout params.
    View root = inflater.inflate(R.layout.lock_item_hide_notification_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemHideNotificationTitleBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      id = 2131296391;
      // Setting id before each lookup keeps the reported id in step with the lookup that failed.
      // The first null stops all later lookups.
      TextView titleText = (TextView) ViewLookup.findChildView(2131296391, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297433;
      AppCompatImageView icon = (AppCompatImageView) ViewLookup.findChildView(2131297433, rootView);
      if (icon == null) {
        break missingId;
      }

      id = 2131297434;
      LinearLayout container = (LinearLayout) ViewLookup.findChildView(2131297434, rootView);
      if (container == null) {
        break missingId;
      }

      id = 2131297629;
      TextView guideText = (TextView) ViewLookup.findChildView(2131297629, rootView);
      if (guideText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other type throws
      // ClassCastException here.
      return new LockItemHideNotificationTitleBinding((ConstraintLayout) rootView, titleText,
          container);
    }
    // The numeric id becomes its resource name for the message. getResourceName throws
    // Resources.NotFoundException for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
