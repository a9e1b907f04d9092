package com.talvelor.setting.databinding;

import T1.D_2;

import Y2.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.bases.widge.shape.ShapeConstraintLayout;

/**
 * Binding for the find-password-type screen. Thirteen views are checked and nine are kept. The two
 * pointer images and two subtitles only need to exist.
 */
public final class SettingActivityFindPasswordTypeBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout emailOption;

  @NonNull
  public final ShapeConstraintLayout phoneOption;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleEmail;

  @NonNull
  public final AppCompatTextView titlePhone;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView noteText;

  /**
   * Seven parameters share the type AppCompatTextView, so a swapped argument still compiles. Keep
   * this order matched with the call in bind.
   */
  public SettingActivityFindPasswordTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeConstraintLayout emailOption, @NonNull ShapeConstraintLayout phoneOption,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView titleEmail,
      @NonNull AppCompatTextView titlePhone, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView emailText, @NonNull AppCompatTextView hintText,
      @NonNull AppCompatTextView noteText) {
    this.rootView = rootView;
    this.emailOption = emailOption;
    this.phoneOption = phoneOption;
    this.iconView = iconView;
    this.titleEmail = titleEmail;
    this.titlePhone = titlePhone;
    this.titleText = titleText;
    this.emailText = emailText;
    this.hintText = hintText;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static SettingActivityFindPasswordTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityFindPasswordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the unattached root. With attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(2131493367, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityFindPasswordTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    // If several views are missing, the exception names the first one in this order.
    missingId: {
      id = 2131296540;
      ShapeConstraintLayout emailOption = (ShapeConstraintLayout) D_2.c(2131296540, rootView);
      if (emailOption == null) {
        break missingId;
      }

      id = 2131296543;
      ShapeConstraintLayout phoneOption = (ShapeConstraintLayout) D_2.c(2131296543, rootView);
      if (phoneOption == null) {
        break missingId;
      }

      id = 2131296800;
      AppCompatImageView iconView = (AppCompatImageView) D_2.c(2131296800, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = 2131296827;
      // The pointer images are required but have no field.
      AppCompatImageView pointLeftEmail = (AppCompatImageView) D_2.c(2131296827, rootView);
      if (pointLeftEmail == null) {
        break missingId;
      }

      id = 2131296901;
      AppCompatImageView pointLeftPhone = (AppCompatImageView) D_2.c(2131296901, rootView);
      if (pointLeftPhone == null) {
        break missingId;
      }

      id = 2131297689;
      AppCompatTextView titleEmail = (AppCompatTextView) D_2.c(2131297689, rootView);
      if (titleEmail == null) {
        break missingId;
      }

      id = 2131297690;
      AppCompatTextView titlePhone = (AppCompatTextView) D_2.c(2131297690, rootView);
      if (titlePhone == null) {
        break missingId;
      }

      id = 2131297774;
      AppCompatTextView titleText = (AppCompatTextView) D_2.c(2131297774, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297775;
      AppCompatTextView emailText = (AppCompatTextView) D_2.c(2131297775, rootView);
      if (emailText == null) {
        break missingId;
      }

      id = 2131297796;
      AppCompatTextView hintText = (AppCompatTextView) D_2.c(2131297796, rootView);
      if (hintText == null) {
        break missingId;
      }

      id = 2131297797;
      AppCompatTextView noteText = (AppCompatTextView) D_2.c(2131297797, rootView);
      if (noteText == null) {
        break missingId;
      }

      id = 2131297826;
      // Other bindings here use these two ids as messageText and footerText. On this screen they
      // are required but not kept.
      AppCompatTextView subtitleEmail = (AppCompatTextView) D_2.c(2131297826, rootView);
      if (subtitleEmail == null) {
        break missingId;
      }

      id = 2131297828;
      AppCompatTextView subtitlePhone = (AppCompatTextView) D_2.c(2131297828, rootView);
      if (subtitlePhone == null) {
        break missingId;
      }

      // emailText, hintText and noteText follow titleText. Reordering these same-typed arguments
      // would bind the wrong views with no error.
      return new SettingActivityFindPasswordTypeBinding((LinearLayout) rootView, emailOption,
          phoneOption, iconView, titleEmail, titlePhone, titleText, emailText, hintText,
          noteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
