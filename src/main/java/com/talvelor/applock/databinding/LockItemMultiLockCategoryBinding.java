/*
 * Wraps a LinearLayout-rooted category header with a title text, an arrow image and a count text.
 * inflate creates the tree and routes it through bind. bind confirms each of the three children,
 * in ascending id order, before building the object. An absent child throws a NullPointerException
 * naming its resource.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class LockItemMultiLockCategoryBinding implements LayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order (titleText, arrowIcon, countText) follows the lookups in bind, not the field
   * declarations.
   */
  public LockItemMultiLockCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatTextView countText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.countText = countText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRootView() {
    return rootView;
  }

  @NonNull
  public static LockItemMultiLockCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemMultiLockCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true, so bind always
    // gets the layout's own root.
    View root = inflater.inflate(2131493237, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemMultiLockCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // titleText is cast to plain TextView while countText below is cast to AppCompatTextView, so
      // each layout child must be of the class its own cast expects.
      id = 2131296391;
      TextView titleText = (TextView) ViewFinder.findChild(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297433;
      AppCompatImageView arrowIcon = (AppCompatImageView) ViewFinder.findChild(id, rootView);
      if (arrowIcon == null) {
        break missingId;
      }

      // countText reads the same id that LockItemLockAppTitleBinding uses for its primaryText.
      id = 2131297767;
      AppCompatTextView countText = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (countText == null) {
        break missingId;
      }

      return new LockItemMultiLockCategoryBinding((LinearLayout) rootView, titleText, arrowIcon,
          countText);
    }
    // The message names the first missing child only; lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
