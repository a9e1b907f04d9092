/*
 * Binds the password-recovery type screen, a LinearLayout with two ShapeConstraintLayout options
 * plus title, hint and note texts. bind checks thirteen ids in a fixed order and throws naming the
 * first one missing. Nine of the views it finds are kept as fields; pointLeftEmail,
 * pointLeftPhone, subtitleEmail and subtitlePhone are only checked for presence. inflate builds
 * the tree and always sends it through bind.
 */
package com.talvelor.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.bases.widge.shape.ShapeConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingActivityFindPasswordTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Non-null after construction, because bind builds the object only once every lookup succeeds.
   */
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
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityFindPasswordTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityFindPasswordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is left to the flag below.
    View root = inflater.inflate(2131493367, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityFindPasswordTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    missingId: {
      id = 2131296540;
      // The assignment casts to ShapeConstraintLayout, so another class under this id throws
      // ClassCastException.
      ShapeConstraintLayout emailOption = ViewBindings.findChildViewById(rootView, 2131296540);
      if (emailOption == null) {
        break missingId;
      }

      id = 2131296543;
      ShapeConstraintLayout phoneOption = ViewBindings.findChildViewById(rootView, 2131296543);
      if (phoneOption == null) {
        break missingId;
      }

      id = 2131296800;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, 2131296800);
      if (iconView == null) {
        break missingId;
      }

      id = 2131296827;
      // This lookup and the next only confirm the view exists; the result is dropped after the
      // null check.
      AppCompatImageView pointLeftEmail = ViewBindings.findChildViewById(rootView, 2131296827);
      if (pointLeftEmail == null) {
        break missingId;
      }

      id = 2131296901;
      AppCompatImageView pointLeftPhone = ViewBindings.findChildViewById(rootView, 2131296901);
      if (pointLeftPhone == null) {
        break missingId;
      }

      id = 2131297689;
      AppCompatTextView titleEmail = ViewBindings.findChildViewById(rootView, 2131297689);
      if (titleEmail == null) {
        break missingId;
      }

      id = 2131297690;
      AppCompatTextView titlePhone = ViewBindings.findChildViewById(rootView, 2131297690);
      if (titlePhone == null) {
        break missingId;
      }

      id = 2131297774;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131297774);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297775;
      AppCompatTextView emailText = ViewBindings.findChildViewById(rootView, 2131297775);
      if (emailText == null) {
        break missingId;
      }

      id = 2131297796;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, 2131297796);
      if (hintText == null) {
        break missingId;
      }

      id = 2131297797;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, 2131297797);
      if (noteText == null) {
        break missingId;
      }

      id = 2131297826;
      // Both subtitle lookups are presence checks too, so both ids must stay in the layout for
      // bind to succeed.
      AppCompatTextView subtitleEmail = ViewBindings.findChildViewById(rootView, 2131297826);
      if (subtitleEmail == null) {
        break missingId;
      }

      id = 2131297828;
      AppCompatTextView subtitlePhone = ViewBindings.findChildViewById(rootView, 2131297828);
      if (subtitlePhone == null) {
        break missingId;
      }

      // Nine views go in, in the constructor's order; several share the type AppCompatTextView, so
      // a swap such as hintText for noteText would compile and bind the wrong view.
      return new SettingActivityFindPasswordTypeBinding((LinearLayout) rootView, emailOption,
          phoneOption, iconView, titleEmail, titlePhone, titleText, emailText, hintText,
          noteText);
    }
    // id is left at the lookup that broke out: if only subtitlePhone is absent, every earlier
    // check passes and id holds subtitlePhone's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
