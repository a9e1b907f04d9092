/*
 * Binding for lock_window_logo_view, rooted at a LockLogoViewComponent. It exposes five child
 * views as final fields next to the root. bind looks the children up in a fixed order inside a
 * labelled block. The first lookup that returns null leaves id on that resource and ends in a
 * NullPointerException naming it, so a binding is built only when all five exist. inflate follows
 * the usual order: inflate without attaching, add to the parent if asked, then bind.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.talvelor.applock.R;
import com.talvelor.applock.lockwindow.component.LockLogoViewComponent;
import com.talvelor.bases.widge.autosize.AutoSizeTextView;
import androidx.viewbinding.ViewBindings;

public final class LockWindowLogoViewBinding implements ViewBinding {
  @NonNull
  public final LockLogoViewComponent rootView;

  /**
   * Resolved from R.id.logo_image_view.
   */
  @NonNull
  public final AppCompatImageView logoImageView;

  /**
   * Resolved from R.id.logo_img_logo; the field name does not follow the id, so search by the id
   * when editing the layout.
   */
  @NonNull
  public final AppCompatImageView logoBadgeImageView;

  /**
   * Typed as a plain TextView, so the layout may use any TextView subclass for logo_tv_title.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Must be an AutoSizeTextView in the layout. A looser type there would pass the lookup and then
   * fail on assignment with ClassCastException.
   */
  @NonNull
  public final AutoSizeTextView subtitleView;

  /**
   * Resolved from R.id.logo_view, not from an id matching the field name.
   */
  @NonNull
  public final AppCompatImageView logoAltImageView;

  public LockWindowLogoViewBinding(@NonNull LockLogoViewComponent rootView,
      @NonNull AppCompatImageView logoImageView, @NonNull AppCompatImageView logoBadgeImageView,
      @NonNull TextView titleView, @NonNull AutoSizeTextView subtitleView,
      @NonNull AppCompatImageView logoAltImageView) {
    this.rootView = rootView;
    this.logoImageView = logoImageView;
    this.logoBadgeImageView = logoBadgeImageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.logoAltImageView = logoAltImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockWindowLogoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockWindowLogoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off during inflation so that attachToParent alone controls addView. A
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.lock_window_logo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockWindowLogoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. A break therefore reports exactly the view that is
    // absent, and any views already found are discarded.
    missingId: {
      id = R.id.logo_image_view;
      AppCompatImageView logoImageView = ViewBindings.findChildViewById(rootView, R.id.logo_image_view);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.logo_img_logo;
      AppCompatImageView logoBadgeImageView = ViewBindings.findChildViewById(rootView, R.id.logo_img_logo);
      if (logoBadgeImageView == null) {
        break missingId;
      }

      id = R.id.logo_tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.logo_tv_title);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.logo_tv_subtitle;
      AutoSizeTextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.logo_tv_subtitle);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.logo_view;
      AppCompatImageView logoAltImageView = ViewBindings.findChildViewById(rootView, R.id.logo_view);
      if (logoAltImageView == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new LockWindowLogoViewBinding((LockLogoViewComponent) rootView, logoImageView,
          logoBadgeImageView, titleView, subtitleView, logoAltImageView);
    }
    // getResourceName gives the readable package:type/name form of the failed id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
