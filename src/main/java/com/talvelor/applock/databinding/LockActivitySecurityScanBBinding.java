package com.talvelor.applock.databinding;

import T1.D_2;

import Y2.a_2;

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

/**
 * Holds the views of lock_activity_security_scan_b. Most text fields hold a view whose id names a
 * different field, so check the mapping in bind before using one.
 */
public final class LockActivitySecurityScanBBinding implements a_2 {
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

  @NonNull
  public final ScanProgressView progressView;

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
  public final View b() {
    return rootView;
  }

  @NonNull
  public static LockActivitySecurityScanBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivitySecurityScanBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params. Attaching happens below, once.
    View root = inflater.inflate(R.layout.lock_activity_security_scan_b, parent, false);
    // A true attachToParent with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivitySecurityScanBBinding bind(@NonNull View rootView) {
    // Fourteen lookups run in this order. Each first records its id, so the message names the
    // earliest missing view.
    int id;
    missingId: {
      id = R.id.header_text;
      // The titleText field holds the view with id header_text.
      AppCompatTextView titleText = (AppCompatTextView) D_2.c(R.id.header_text, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.scan_frame;
      FrameLayout scanFrame = (FrameLayout) D_2.c(R.id.scan_frame, rootView);
      if (scanFrame == null) {
        break missingId;
      }

      id = R.id.close_image;
      // The backImage field holds the view with id close_image.
      AppCompatImageView backImage = (AppCompatImageView) D_2.c(R.id.close_image, rootView);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.share_image;
      AppCompatImageView shareImage = (AppCompatImageView) D_2.c(R.id.share_image, rootView);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.settings_image;
      AppCompatImageView settingsImage = (AppCompatImageView) D_2.c(R.id.settings_image, rootView);
      if (settingsImage == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ScanProgressView progressView = (ScanProgressView) D_2.c(R.id.progress_view, rootView);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.scan_result_list;
      NoAnimatorRecyclerView resultList = (NoAnimatorRecyclerView) D_2.c(R.id.scan_result_list, rootView);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.content_panel;
      // content_panel must exist even though no field keeps it.
      NestedScrollView contentPanel = (NestedScrollView) D_2.c(R.id.content_panel, rootView);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.detail_text;
      // From here the ids shift by one field: scoreText holds detail_text, statusText holds
      // summary_text, countText holds score_text.
      AppCompatTextView scoreText = (AppCompatTextView) D_2.c(R.id.detail_text, rootView);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      AppCompatTextView statusText = (AppCompatTextView) D_2.c(R.id.summary_text, rootView);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.score_text;
      AppCompatTextView countText = (AppCompatTextView) D_2.c(R.id.score_text, rootView);
      if (countText == null) {
        break missingId;
      }

      id = R.id.status_text;
      // hintText holds status_text, and detailText holds hint_text.
      AppCompatTextView hintText = (AppCompatTextView) D_2.c(R.id.status_text, rootView);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      AppCompatTextView detailText = (AppCompatTextView) D_2.c(R.id.hint_text, rootView);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = (AppCompatTextView) D_2.c(R.id.footer_text, rootView);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fourteen views are found.
      return new LockActivitySecurityScanBBinding((ConstraintLayout) rootView, titleText,
          scanFrame, backImage, shareImage, settingsImage, progressView, resultList, scoreText,
          statusText, countText, hintText, detailText, footerText);
    }
    // Converts the recorded id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
