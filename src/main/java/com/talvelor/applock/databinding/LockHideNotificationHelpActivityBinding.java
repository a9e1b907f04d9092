/*
 * Inflates or wraps the lock_hide_notification_help_activity layout and keeps its ConstraintLayout
 * root and three typed children. bind checks four child ids in a fixed order and builds the
 * binding only if all of them resolve; the first one that does not is named in a
 * NullPointerException. The inflate overloads always go through bind, so an inflated layout gets
 * the same checks as a view handed in directly.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.RadiusRecyclerView;
import com.talvelor.bases.widge.shape.ShapeTextView;

public final class LockHideNotificationHelpActivityBinding implements LayoutBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView imageView;

  public final RadiusRecyclerView recyclerView;

  public final ShapeTextView shapeTextView;

  public LockHideNotificationHelpActivityBinding(ConstraintLayout rootView,
      AppCompatImageView imageView, RadiusRecyclerView recyclerView,
      ShapeTextView shapeTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.shapeTextView = shapeTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockHideNotificationHelpActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockHideNotificationHelpActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params during inflation; the later addView does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lock_hide_notification_help_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockHideNotificationHelpActivityBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // id is assigned before each lookup, so a break leaves it on the failed one; for example, if
    // imageView and recyclerView resolve but shapeTextView does not, the message names
    // shapeTextView and the textView check never runs.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildView(R.id.imageView, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RadiusRecyclerView recyclerView = (RadiusRecyclerView) ViewFinder.findChildView(R.id.recyclerView, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shapeTextView;
      ShapeTextView shapeTextView = (ShapeTextView) ViewFinder.findChildView(R.id.shapeTextView, rootView);
      if (shapeTextView == null) {
        break missingId;
      }

      // This child must exist for bind to succeed, although it is not passed to the constructor.
      id = R.id.textView;
      TextView textView = (TextView) ViewFinder.findChildView(R.id.textView, rootView);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LockHideNotificationHelpActivityBinding((ConstraintLayout) rootView, imageView,
          recyclerView, shapeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
