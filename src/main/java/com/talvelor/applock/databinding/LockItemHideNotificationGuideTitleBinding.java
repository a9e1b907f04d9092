/*
 * Holds typed references to the views of the lock_item_hide_notification_guide_title layout: a
 * ConstraintLayout root, a title text, an icon, a LinearLayout container and a guide text. The two
 * inflate overloads feed the inflated root into bind, which looks up the four children in order.
 * It returns a binding only when all four are present and otherwise throws a NullPointerException
 * naming the first id that failed.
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

public final class LockItemHideNotificationGuideTitleBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView guideText;

  public LockItemHideNotificationGuideTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout container, @NonNull TextView guideText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.icon = icon;
    this.container = container;
    this.guideText = guideText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockItemHideNotificationGuideTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemHideNotificationGuideTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root instead of parent, which bind needs
    // for its ConstraintLayout cast. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.lock_item_hide_notification_guide_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemHideNotificationGuideTitleBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      id = 2131296391;
      // id is assigned before every lookup so that the message built after the block always refers
      // to the lookup that returned null.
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

      // Every lookup has succeeded by this point. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new LockItemHideNotificationGuideTitleBinding((ConstraintLayout) rootView, titleText,
          icon, container, guideText);
    }
    // The id is turned into its resource name for a readable message. An id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
