/*
 * Binds the views of the lock_activity_lock_theme layout to typed final fields, so callers use
 * fields instead of repeated lookups. Callers either inflate the layout through one of the two
 * inflate overloads or pass an existing view to bind. Both routes end in bind, which looks up each
 * required child by id and builds the binding only when all five are found. If a child is missing,
 * bind throws a NullPointerException naming the first missing id. getRoot returns the LinearLayout
 * that bind received.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import applock.lockapps.fingerprint.password.applocker.R;

import com.talvelor.bases.widge.AppCommonTitleBar;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;

import views.ViewFinder;

import binding.ViewBindingBase;

public final class LockActivityLockThemeBinding implements ViewBindingBase {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final View lineAd;

  @NonNull
  public final NoAnimatorRecyclerView rvTheme;

  @NonNull
  public final AppCommonTitleBar titleBar;

  @NonNull
  public final ViewPager2 vpTheme;

  public LockActivityLockThemeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAd,
      @NonNull View lineAd, @NonNull NoAnimatorRecyclerView rvTheme,
      @NonNull AppCommonTitleBar titleBar, @NonNull ViewPager2 vpTheme) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.lineAd = lineAd;
    this.rvTheme = rvTheme;
    this.titleBar = titleBar;
    this.vpTheme = vpTheme;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockActivityLockThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityLockThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent still supply layout params, while adding
    // the view to the parent stays a separate, explicit step below.
    View root = inflater.inflate(R.layout.lock_activity_lock_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivityLockThemeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup leaves this block on its first miss, and id still holds the failed id, so the
    // message below names exactly that view.
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = ViewFinder.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.line_ad;
      View lineAd = ViewFinder.findChildViewById(rootView, id);
      if (lineAd == null) {
        break missingId;
      }

      id = R.id.rv_theme;
      NoAnimatorRecyclerView rvTheme = ViewFinder.findChildViewById(rootView, id);
      if (rvTheme == null) {
        break missingId;
      }

      id = R.id.title_bar;
      AppCommonTitleBar titleBar = ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vp_theme;
      ViewPager2 vpTheme = ViewFinder.findChildViewById(rootView, id);
      if (vpTheme == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new LockActivityLockThemeBinding((LinearLayout) rootView, flAd, lineAd, rvTheme,
          titleBar, vpTheme);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
