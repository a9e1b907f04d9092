/*
 * Inflates or wraps the base_ad_native_open_ad layout, whose root is a ConstraintLayout, and
 * checks fifteen required child views before returning a binding that holds only that root. The
 * one-argument inflate delegates to the three-argument one. That overload inflates without
 * attaching, optionally adds the result to the parent, then calls bind. bind probes the ids one
 * after another and leaves its labelled block at the first miss, so a layout lacking any of them
 * never yields a binding.
 */
package com.talvelor.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.talvelor.bases.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseAdNativeOpenAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BaseAdNativeOpenAdBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAdNativeOpenAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to derive the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAdNativeOpenAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_ad_native_open_ad, parent, false);
    // A true flag with a null parent throws from addView, so callers that attach must pass the
    // parent. The root is added before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseAdNativeOpenAdBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; id holds the one that was missing.
    int id;
    missingId: {
      id = 2131296348;
      // The found view is cast to this local's type. If another class sits under this id, the
      // check fails with a ClassCastException rather than taking the missing-view branch.
      AppCompatTextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = 2131296351;
      LinearLayout idIconAdmob = ViewBindings.findChildViewById(rootView, id);
      if (idIconAdmob == null) {
        break missingId;
      }

      id = 2131296353;
      ImageView imageThirdlogoAdmob = ViewBindings.findChildViewById(rootView, id);
      if (imageThirdlogoAdmob == null) {
        break missingId;
      }

      id = 2131296355;
      LinearLayout ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = 2131296356;
      LinearLayout llInterAdmob = ViewBindings.findChildViewById(rootView, id);
      if (llInterAdmob == null) {
        break missingId;
      }

      id = 2131296357;
      TextView tvAdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLabel == null) {
        break missingId;
      }

      id = 2131296361;
      AppCompatImageView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = 2131296369;
      TextView nativeAdDes = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdDes == null) {
        break missingId;
      }

      id = 2131296390;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = 2131296400;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = 2131296402;
      TextView tvAdText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdText == null) {
        break missingId;
      }

      id = 2131296423;
      // The Guideline and Layer helpers are looked up like ordinary views, so removing either from
      // the layout makes bind throw.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = 2131296527;
      Layer layerView = ViewBindings.findChildViewById(rootView, id);
      if (layerView == null) {
        break missingId;
      }

      id = 2131296528;
      TextView nativeAdItemCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdItemCallToAction == null) {
        break missingId;
      }

      id = 2131297067;
      AppCompatImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all fifteen checks pass, so a root of another
      // class is detected last.
      return new BaseAdNativeOpenAdBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the first lookup fails, id is 2131296348 and the message is the fixed prefix
    // joined with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
