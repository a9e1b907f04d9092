/*
 * Wraps the inflated browser_dialog_no_resource_found layout in a holder that exposes its root
 * FrameLayout and eight child views as final fields. Both inflate methods end in bind, and a
 * caller that already has the view tree can call bind directly. bind resolves each required id in
 * a fixed order. It either builds the holder with every field set or throws on the first id it
 * cannot find.
 */
package com.talvelor.browser.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.browser.R;

public final class BrowserDialogNoResourceFoundBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled by bind from the view whose id is clContent, not from an id that matches this field's
   * name.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Filled from the view with id imageMain.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvFirst;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvThird;

  /**
   * Filled from the view with id tvText, so renaming this field does not change which view it
   * holds.
   */
  @NonNull
  public final AppCompatTextView tvThirdSubtitle;

  @NonNull
  public final View vDivider;

  /**
   * Stores the views exactly as passed and checks none of them; only bind makes sure every
   * argument was found first.
   */
  public BrowserDialogNoResourceFoundBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView imageView,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvFirst,
      @NonNull AppCompatTextView tvSecond, @NonNull AppCompatTextView tvThird,
      @NonNull AppCompatTextView tvThirdSubtitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvThirdSubtitle = tvThirdSubtitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserDialogNoResourceFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is left unattached and its layout_ attributes get no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserDialogNoResourceFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached, and the root is added afterwards by hand. With
    // attachToParent true, parent must be non-null, because addView is called on it directly.
    // Passing parent still lets the inflater size the root for that container.
    View root = inflater.inflate(R.layout.browser_dialog_no_resource_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserDialogNoResourceFoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if clContent and imageMain resolve but scrollView does not, id holds
    // R.id.scrollView when control falls out to the throw below.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout constraintLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageMain;
      AppCompatImageView imageView = ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      AppCompatTextView tvFirst = ViewBindings.findChildViewById(id, rootView);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      AppCompatTextView tvSecond = ViewBindings.findChildViewById(id, rootView);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvThird;
      AppCompatTextView tvThird = ViewBindings.findChildViewById(id, rootView);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvThirdSubtitle =
          (AppCompatTextView) ViewBindings.findChildViewById(id, rootView);
      if (tvThirdSubtitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(id, rootView);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // given root is not a FrameLayout.
      return new BrowserDialogNoResourceFoundBinding((FrameLayout) rootView, constraintLayout,
          imageView, scrollView, tvFirst, tvSecond, tvThird, tvThirdSubtitle, vDivider);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message says
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
