/*
 * Binds the lock_layout_home_more_module layout, exposing its LinearLayout root and four
 * FrameLayout children as final fields. Callers either inflate the layout here or pass an existing
 * root to bind. bind resolves each child by id and throws if one is missing, so every field of a
 * returned binding is non-null.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import applock.lockapps.fingerprint.password.applocker.R;

import lm.StatsLogger;
import androidx.viewbinding.ViewBinding;

public final class LockLayoutHomeMoreModuleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBrowser;

  @NonNull
  public final FrameLayout flClean;

  @NonNull
  public final FrameLayout flTheme;

  @NonNull
  public final FrameLayout flVault;

  public LockLayoutHomeMoreModuleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBrowser, @NonNull FrameLayout flClean, @NonNull FrameLayout flTheme,
      @NonNull FrameLayout flVault) {
    this.rootView = rootView;
    this.flBrowser = flBrowser;
    this.flClean = flClean;
    this.flTheme = flTheme;
    this.flVault = flVault;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockLayoutHomeMoreModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockLayoutHomeMoreModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned root as
    // the inflated LinearLayout, which bind needs.
    View root = inflater.inflate(R.layout.lock_layout_home_more_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockLayoutHomeMoreModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order: browser, clean, theme, vault. The first missing one stops the
    // search, so the exception names only that id even if later ones are also absent. For example,
    // with fl_clean missing, fl_theme and fl_vault are never looked up.
    missingId: {
      id = R.id.fl_browser;
      FrameLayout flBrowser = (FrameLayout) StatsLogger.findChildViewById(rootView, id);
      if (flBrowser == null) {
        break missingId;
      }

      id = R.id.fl_clean;
      FrameLayout flClean = (FrameLayout) StatsLogger.findChildViewById(rootView, id);
      if (flClean == null) {
        break missingId;
      }

      id = R.id.fl_theme;
      FrameLayout flTheme = (FrameLayout) StatsLogger.findChildViewById(rootView, id);
      if (flTheme == null) {
        break missingId;
      }

      id = R.id.fl_vault;
      FrameLayout flVault = (FrameLayout) StatsLogger.findChildViewById(rootView, id);
      if (flVault == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new LockLayoutHomeMoreModuleBinding((LinearLayout) rootView, flBrowser, flClean,
          flTheme, flVault);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
