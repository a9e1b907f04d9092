/*
 * Binds the FAQ screen layout, keeping its ConstraintLayout root and seven children as fields: a
 * frame container, an icon, a RecyclerView, hint, title and footer texts, and a ShapeTextView
 * action button. inflate builds the view tree and always hands it to bind, which finds the seven
 * ids in a fixed order and throws on the first one missing. Each field comes from the child found
 * under its id, so none is null after construction.
 */
package com.talvelor.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingActivityFaqBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as plain TextView, so any TextView subclass under this id passes the cast in bind.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final TextView footerText;

  public SettingActivityFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatImageView iconView,
      @NonNull RecyclerView recyclerView, @NonNull TextView hintText,
      @NonNull AppCompatTextView titleText, @NonNull ShapeTextView actionButton,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.container = container;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.hintText = hintText;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the parent supplies layout params while attachment is left
    // to the flag below.
    View root = inflater.inflate(2131493365, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityFaqBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    missingId: {
      id = 2131296668;
      FrameLayout container = ViewBindings.findChildViewById(rootView, 2131296668);
      if (container == null) {
        break missingId;
      }

      id = 2131296800;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, 2131296800);
      if (iconView == null) {
        break missingId;
      }

      id = 2131297305;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131297305);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297639;
      TextView hintText = ViewBindings.findChildViewById(rootView, 2131297639);
      if (hintText == null) {
        break missingId;
      }

      id = 2131297640;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131297640);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297704;
      // Casting the found view to ShapeTextView throws ClassCastException if the layout uses
      // another class under this id.
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, 2131297704);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131297828;
      TextView footerText = ViewBindings.findChildViewById(rootView, 2131297828);
      if (footerText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; swapping two of the same type,
      // such as hintText and footerText, still compiles but binds the wrong views.
      return new SettingActivityFaqBinding((ConstraintLayout) rootView, container, iconView,
          recyclerView, hintText, titleText, actionButton, footerText);
    }
    // Reached only through a break; id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
