/*
 * Inflates or wraps the base_ad_new_home_native_banner layout and returns a binding holding its
 * RelativeLayout root once eleven required child views have been found. bind checks the ids in the
 * listed order and keeps the current id in a local. On the first null lookup it jumps past the
 * constructor and builds a NullPointerException from that id's resource name. Unlike the main
 * banner binding, the icon view here must be an AdWeakIconImageView.
 */
package com.talvelor.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvelor.bases.R;
import com.talvelor.bases.ads.AdWeakIconImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseAdNewHomeNativeBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public BaseAdNewHomeNativeBannerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAdNewHomeNativeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached during inflation. attachToParent only decides whether addView runs
   * afterwards, which needs a non-null parent.
   */
  @NonNull
  public static BaseAdNewHomeNativeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_ad_new_home_native_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseAdNewHomeNativeBannerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; id holds the one that was missing.
    int id;
    missingId: {
      id = 2131296348;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = 2131296350;
      // Each lookup searches only below rootView; a view with this id placed elsewhere in the
      // window does not count.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = 2131296351;
      LinearLayout llInterApplovin = ViewBindings.findChildViewById(rootView, id);
      if (llInterApplovin == null) {
        break missingId;
      }

      id = 2131296357;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131296359;
      // A view under 2131296359 that is not an AdWeakIconImageView throws a ClassCastException on
      // this assignment rather than taking the missing-view path.
      AdWeakIconImageView idIconAdmob = ViewBindings.findChildViewById(rootView, id);
      if (idIconAdmob == null) {
        break missingId;
      }

      id = 2131296360;
      LinearLayout llBannerAdmob = ViewBindings.findChildViewById(rootView, id);
      if (llBannerAdmob == null) {
        break missingId;
      }

      id = 2131296361;
      ImageView imageThirdlogoApplovin = ViewBindings.findChildViewById(rootView, id);
      if (imageThirdlogoApplovin == null) {
        break missingId;
      }

      id = 2131296362;
      RelativeLayout rlParentNativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlParentNativeBanner == null) {
        break missingId;
      }

      id = 2131296369;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = 2131297146;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131297584;
      LinearLayout llBannerApplovin = ViewBindings.findChildViewById(rootView, id);
      if (llBannerApplovin == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; a root that is not a RelativeLayout fails
      // this cast.
      return new BaseAdNewHomeNativeBannerBinding((RelativeLayout) rootView);
    }
    // getResourceName throws Resources.NotFoundException if the id is not known to the resources,
    // in place of the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
