/*
 * Binds the lock_activity_security_scan layout to typed fields. inflate builds the tree and passes
 * the ConstraintLayout root to bind. bind looks up fourteen children in order and stores twelve of
 * them, among them two lists, six text views and a divider. If any lookup fails, bind throws a
 * NullPointerException that names the first missing ID, and later IDs are not checked.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is final and non-null once built by bind. Instances made directly through the
 * constructor rely on the caller passing real views.
 */
public final class LockActivitySecurityScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final NoAnimatorRecyclerView resultList;

  /**
   * appList is a plain RecyclerView, while resultList is a NoAnimatorRecyclerView.
   */
  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final AppCompatTextView scoreText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final View dividerView;

  public LockActivitySecurityScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView backImage,
      @NonNull NoAnimatorRecyclerView resultList, @NonNull RecyclerView appList,
      @NonNull AppCompatTextView summaryText, @NonNull AppCompatTextView scoreText,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView countText,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView footerText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.backImage = backImage;
    this.resultList = resultList;
    this.appList = appList;
    this.summaryText = summaryText;
    this.scoreText = scoreText;
    this.statusText = statusText;
    this.countText = countText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockActivitySecurityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivitySecurityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching is left to addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.lock_activity_security_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivitySecurityScanBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error path reports the view that was missing.
    int id;
    missingId: {
      // title_barrier is required for binding, but it is not stored.
      id = R.id.title_barrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, R.id.title_barrier);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.close_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, R.id.close_image);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.back_image;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, R.id.back_image);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.result_list;
      NoAnimatorRecyclerView resultList = ViewBindings.findChildViewById(rootView, R.id.result_list);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.app_list;
      RecyclerView appList = ViewBindings.findChildViewById(rootView, R.id.app_list);
      if (appList == null) {
        break missingId;
      }

      // content_panel is also checked only for presence and is not kept.
      id = R.id.content_panel;
      NestedScrollView contentPanel = ViewBindings.findChildViewById(rootView, R.id.content_panel);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.summary_text;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, R.id.summary_text);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.score_text;
      AppCompatTextView scoreText = ViewBindings.findChildViewById(rootView, R.id.score_text);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, R.id.status_text);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, R.id.count_text);
      if (countText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, R.id.hint_text);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, R.id.footer_text);
      if (footerText == null) {
        break missingId;
      }

      // The dividerView field is filled from the view with ID section_divider.
      id = R.id.section_divider;
      View sectionDivider = ViewBindings.findChildViewById(rootView, R.id.section_divider);
      if (sectionDivider == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after every child is found. A root of another type fails
      // here with ClassCastException.
      return new LockActivitySecurityScanBinding((ConstraintLayout) rootView, closeImage, backImage,
          resultList, appList, summaryText, scoreText, statusText, countText, hintText, footerText,
          sectionDivider);
    }
    // The numeric ID becomes its package:type/entry resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
