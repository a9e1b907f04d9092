/*
 * Binds the views of a dialog layout rooted in a FrameLayout: a MaxHeightRecyclerView, a nested
 * FrameLayout, two ConstraintLayout groups, image views, text views and a SwitchCompat, each
 * exposed as a final field. inflate builds the view tree and delegates to bind, which checks
 * seventeen child ids in turn and throws on the first one missing. Only after all seventeen are
 * found does the constructor run, so no child field of a binding returned by bind is null.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.bases.widge.MaxHeightRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockDialogLockNewAppBinding implements ViewBinding {
  public final FrameLayout rootFrame;

  public final MaxHeightRecyclerView appList;

  public final ShapeableImageView appIcon;

  public final AppCompatTextView lockLabel;

  public final AppCompatTextView nameView;

  public final AppCompatTextView statusView;

  public final AppCompatTextView subtitleView;

  public final SwitchCompat lockSwitch;

  public final ShapeableImageView iconView;

  public final TextView hintView;

  public final FrameLayout contentFrame;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout itemLayout;

  public final TextView titleView;

  /**
   * The argument order here differs from the field order and must match the call in bind. Several
   * parameters share a type, so a swap compiles unnoticed: appIcon (second) and iconView (eighth)
   * are both ShapeableImageView, headerLayout and itemLayout are adjacent ConstraintLayouts, and
   * rootFrame (first) and contentFrame (last) are both FrameLayout.
   */
  public LockDialogLockNewAppBinding(FrameLayout rootFrame,
      ShapeableImageView appIcon, TextView titleView,
      MaxHeightRecyclerView appList, AppCompatTextView lockLabel,
      AppCompatTextView nameView, AppCompatTextView statusView,
      ShapeableImageView iconView, SwitchCompat lockSwitch,
      ConstraintLayout headerLayout, ConstraintLayout itemLayout,
      AppCompatTextView subtitleView, TextView hintView,
      FrameLayout contentFrame) {
    this.rootFrame = rootFrame;
    this.appList = appList;
    this.appIcon = appIcon;
    this.lockLabel = lockLabel;
    this.nameView = nameView;
    this.statusView = statusView;
    this.subtitleView = subtitleView;
    this.lockSwitch = lockSwitch;
    this.iconView = iconView;
    this.hintView = hintView;
    this.contentFrame = contentFrame;
    this.headerLayout = headerLayout;
    this.itemLayout = itemLayout;
    this.titleView = titleView;
  }

  @Override
  public final View getRoot() {
    // Returns the outer FrameLayout passed in as the root, not contentFrame, which is a separate
    // FrameLayout found among its children.
    return rootFrame;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout parameters from a
   * container.
   */
  public static LockDialogLockNewAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockDialogLockNewAppBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root itself, which bind requires, and
    // attaching is then done explicitly. A true attachToParent with a null parent fails at addView
    // with NullPointerException.
    View root = inflater.inflate(2131493175, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockDialogLockNewAppBinding bind(View rootView) {
    // Each step records the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup runs only once the previous one has found its view. A null at any step breaks
    // out with id naming that view, so only one missing id is reported even if several are absent.
    missingId: {
      id = 2131296392;
      ShapeableImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = 2131296396;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131296415;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131297049;
      ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131297050;
      MaxHeightRecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = 2131297051;
      AppCompatTextView lockLabel = ViewBindings.findChildViewById(rootView, id);
      if (lockLabel == null) {
        break missingId;
      }

      id = 2131297052;
      ConstraintLayout preLl = ViewBindings.findChildViewById(rootView, id);
      if (preLl == null) {
        break missingId;
      }

      id = 2131297053;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = 2131297054;
      AppCompatTextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = 2131297055;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = 2131297056;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131297057;
      SwitchCompat lockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lockSwitch == null) {
        break missingId;
      }

      id = 2131297058;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131297059;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = 2131297065;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131297066;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = 2131297154;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check; a different top-level type throws
      // ClassCastException even though every child was found.
      return new LockDialogLockNewAppBinding((FrameLayout) rootView, appIcon, titleView,
          appList, lockLabel, nameView, statusView, iconView, lockSwitch, headerLayout,
          itemLayout, subtitleView, hintView, contentFrame);
    }
    // This path is taken only through break. It turns the stored id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
