/*
 * Binds a dialog layout rooted in a ConstraintLayout that holds four image icons, three
 * LinearLayout option containers and three text labels. inflate loads the layout and passes the
 * root to bind. bind resolves eleven child ids in sequence and builds the binding only if every
 * one is present; otherwise it throws with the missing view's name. The constructor's parameters
 * follow the field order, and bind passes its views in that same order.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockDialogPasswordTypeBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView patternIcon;

  public final AppCompatImageView pinIcon;

  public final AppCompatImageView passwordIcon;

  public final AppCompatImageView fingerprintIcon;

  public final LinearLayout patternOption;

  public final LinearLayout pinOption;

  public final LinearLayout passwordOption;

  public final TextView patternLabel;

  public final TextView pinLabel;

  public final TextView passwordLabel;

  /**
   * All four icons share the type AppCompatImageView, and the three options and the three labels
   * each share a type too, so the compiler cannot catch two same-typed arguments swapped. The call
   * in bind must stay aligned with this parameter list.
   */
  public LockDialogPasswordTypeBinding(ConstraintLayout rootLayout,
      AppCompatImageView patternIcon, AppCompatImageView pinIcon,
      AppCompatImageView passwordIcon, AppCompatImageView fingerprintIcon,
      LinearLayout patternOption, LinearLayout pinOption,
      LinearLayout passwordOption, TextView patternLabel,
      TextView pinLabel, TextView passwordLabel) {
    this.rootLayout = rootLayout;
    this.patternIcon = patternIcon;
    this.pinIcon = pinIcon;
    this.passwordIcon = passwordIcon;
    this.fingerprintIcon = fingerprintIcon;
    this.patternOption = patternOption;
    this.pinOption = pinOption;
    this.passwordOption = passwordOption;
    this.patternLabel = patternLabel;
    this.pinLabel = pinLabel;
    this.passwordLabel = passwordLabel;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Creates the view tree with no parent: the root stays detached, and layout parameters from a
   * container are not applied.
   */
  public static LockDialogPasswordTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockDialogPasswordTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not the
    // parent, and attaching happens next. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(2131493176, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockDialogPasswordTypeBinding bind(View rootView) {
    // Each step records the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup must succeed before the next one runs. A null exits this labeled block with id
    // left at the failing value, which skips the constructor.
    missingId: {
      id = 2131296809;
      AppCompatImageView patternIcon = ViewBindings.findChildViewById(rootView, id);
      if (patternIcon == null) {
        break missingId;
      }

      id = 2131296889;
      AppCompatImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = 2131296894;
      AppCompatImageView passwordIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordIcon == null) {
        break missingId;
      }

      id = 2131296922;
      AppCompatImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = 2131297018;
      LinearLayout patternOption = ViewBindings.findChildViewById(rootView, id);
      if (patternOption == null) {
        break missingId;
      }

      id = 2131297019;
      LinearLayout pinOption = ViewBindings.findChildViewById(rootView, id);
      if (pinOption == null) {
        break missingId;
      }

      id = 2131297024;
      LinearLayout passwordOption = ViewBindings.findChildViewById(rootView, id);
      if (passwordOption == null) {
        break missingId;
      }

      id = 2131297766;
      TextView patternLabel = ViewBindings.findChildViewById(rootView, id);
      if (patternLabel == null) {
        break missingId;
      }

      id = 2131297769;
      TextView pinLabel = ViewBindings.findChildViewById(rootView, id);
      if (pinLabel == null) {
        break missingId;
      }

      id = 2131297799;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = 2131297828;
      TextView titleSetting = ViewBindings.findChildViewById(rootView, id);
      if (titleSetting == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other type raises
      // ClassCastException at this point.
      return new LockDialogPasswordTypeBinding((ConstraintLayout) rootView, patternIcon, pinIcon,
          passwordIcon, fingerprintIcon, patternOption, pinOption, passwordOption, patternLabel,
          pinLabel, passwordLabel);
    }
    // Builds the message from the resource name of the failing id rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
