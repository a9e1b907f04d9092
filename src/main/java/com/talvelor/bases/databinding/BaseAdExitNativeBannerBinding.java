/*
 * Inflates or wraps the exit native banner ad layout, and checks that eleven child views are
 * present before wrapping it. inflate always creates the view unattached, adds it to the parent
 * only on request, and then goes through bind, so both paths share the same checks. The children
 * found are only tested for null. The binding keeps just the RelativeLayout root, so callers must
 * look those children up again by id.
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

import androidx.viewbinding.ViewBinding;

import applock.lockapps.fingerprint.password.applocker.R;
import androidx.viewbinding.ViewBindings;

public final class BaseAdExitNativeBannerBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public BaseAdExitNativeBannerBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static BaseAdExitNativeBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseAdExitNativeBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params. Adding the
    // view afterwards keeps bind as the single path that every binding goes through.
    View root = inflater.inflate(R.layout.base_ad_exit_native_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseAdExitNativeBannerBinding bind(View rootView) {
    // Every required child view must be present; otherwise report the first missing id.
    int id;
    // The labeled block turns each missing view into a break that skips the return, and id still
    // holds the id that failed. For example, if ad_icon is absent, the first four checks pass and
    // id is left at R.id.ad_icon.
    missingId: {
      id = R.id.ad_action_button;
      // The generic lookup is cast to Button on assignment, so a view with this id but of another
      // type throws ClassCastException instead of breaking out.
      Button adActionButton = ViewBindings.findChildViewById(rootView, id);
      if (adActionButton == null) {
        break missingId;
      }

      id = R.id.ad_choices_imageview;
      ImageView adChoicesImageview = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesImageview == null) {
        break missingId;
      }

      id = R.id.ad_choices_linearLayout;
      LinearLayout adChoicesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesLinearLayout == null) {
        break missingId;
      }

      id = R.id.ad_describe_textview;
      TextView adDescribeTextview = ViewBindings.findChildViewById(rootView, id);
      if (adDescribeTextview == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_icon_container;
      LinearLayout adIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (adIconContainer == null) {
        break missingId;
      }

      id = R.id.ad_icon_imageview;
      ImageView adIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (adIconImageview == null) {
        break missingId;
      }

      id = R.id.ad_icon_layout;
      RelativeLayout adIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (adIconLayout == null) {
        break missingId;
      }

      id = R.id.ad_title_textview;
      TextView adTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (adTitleTextview == null) {
        break missingId;
      }

      id = R.id.native_layout;
      RelativeLayout nativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeLayout == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      return new BaseAdExitNativeBannerBinding((RelativeLayout) rootView);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
