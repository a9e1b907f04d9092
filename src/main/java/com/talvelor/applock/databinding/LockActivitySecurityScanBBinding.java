/*
 * Binds the lock_activity_security_scan_b layout to typed fields. inflate builds the tree from
 * that layout and passes the ConstraintLayout root to bind. bind looks up fourteen children in a
 * fixed order and stores thirteen of them, including a ScanProgressView and a
 * NoAnimatorRecyclerView. Several text fields are filled from IDs with different names, so the ID
 * used for a field must be read from bind rather than from the field name. The first missing child
 * stops binding with a NullPointerException that names it.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.talvelor.applock.R;
import com.talvelor.applock.securityscan.helper.ScanProgressView;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and are set only through the constructor. bind supplies non-null values for
 * all of them.
 */
public final class LockActivitySecurityScanBBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout scanFrame;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final AppCompatImageView settingsImage;

  /**
   * This field is filled from the view with ID progress_view.
   */
  @NonNull
  public final ScanProgressView progressView;

  /**
   * The resultList field is filled from the view with ID scan_result_list.
   */
  @NonNull
  public final NoAnimatorRecyclerView resultList;

  @NonNull
  public final AppCompatTextView scoreText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView footerText;

  public LockActivitySecurityScanBBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull FrameLayout scanFrame,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView shareImage,
      @NonNull AppCompatImageView settingsImage, @NonNull ScanProgressView progressView,
      @NonNull NoAnimatorRecyclerView resultList, @NonNull AppCompatTextView scoreText,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView countText,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView detailText,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.scanFrame = scanFrame;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.settingsImage = settingsImage;
    this.progressView = progressView;
    this.resultList = resultList;
    this.scoreText = scoreText;
    this.statusText = statusText;
    this.countText = countText;
    this.hintText = hintText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockActivitySecurityScanBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivitySecurityScanBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the root is attached
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lock_activity_security_scan_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivitySecurityScanBBinding bind(@NonNull View rootView) {
    // id is set before every lookup. After a break, it names the first missing view, and later
    // lookups are skipped.
    int id;
    missingId: {
      // The titleText field is filled from the view with ID header_text.
      id = R.id.header_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.header_text);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.scan_frame;
      FrameLayout scanFrame = ViewBindings.findChildViewById(rootView, R.id.scan_frame);
      if (scanFrame == null) {
        break missingId;
      }

      // The backImage field is filled from the view with ID close_image.
      id = R.id.close_image;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, R.id.close_image);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.share_image;
      AppCompatImageView shareImage = ViewBindings.findChildViewById(rootView, R.id.share_image);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.settings_image;
      AppCompatImageView settingsImage = ViewBindings.findChildViewById(rootView, R.id.settings_image);
      if (settingsImage == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ScanProgressView progressView = ViewBindings.findChildViewById(rootView, R.id.progress_view);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.scan_result_list;
      NoAnimatorRecyclerView resultList = ViewBindings.findChildViewById(rootView, R.id.scan_result_list);
      if (resultList == null) {
        break missingId;
      }

      // content_panel must be present, but it is not kept in a field.
      id = R.id.content_panel;
      NestedScrollView contentPanel = ViewBindings.findChildViewById(rootView, R.id.content_panel);
      if (contentPanel == null) {
        break missingId;
      }

      // The text fields are filled from these IDs: scoreText from detail_text, statusText from
      // summary_text, countText from score_text, hintText from status_text and detailText from
      // hint_text.
      id = R.id.detail_text;
      AppCompatTextView scoreText = ViewBindings.findChildViewById(rootView, R.id.detail_text);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, R.id.summary_text);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.score_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, R.id.score_text);
      if (countText == null) {
        break missingId;
      }

      id = R.id.status_text;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, R.id.status_text);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, R.id.hint_text);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, R.id.footer_text);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fourteen lookups succeed. The
      // constructor arguments follow the field order, not the lookup order.
      return new LockActivitySecurityScanBBinding((ConstraintLayout) rootView, titleText,
          scanFrame, backImage, shareImage, settingsImage, progressView, resultList, scoreText,
          statusText, countText, hintText, detailText, footerText);
    }
    // getResourceName converts the ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
