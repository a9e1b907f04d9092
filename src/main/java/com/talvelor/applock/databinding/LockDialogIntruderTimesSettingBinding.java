/*
 * Binds the views of a dialog layout rooted in a ConstraintLayout, exposing two image icons, two
 * ShapeTextView buttons and two text labels as final fields. inflate loads the layout, optionally
 * attaches it to a parent, and hands the root to bind. bind resolves each child by id and throws
 * if any is absent.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockDialogIntruderTimesSettingBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView firstIcon;

  public final AppCompatImageView secondIcon;

  public final ShapeTextView firstButton;

  public final ShapeTextView secondButton;

  public final TextView firstLabel;

  public final TextView secondLabel;

  /**
   * Parameters come in a different order from the fields: both labels first, then both icons, the
   * root fifth and the buttons last. bind passes them in exactly that order, so changing this
   * signature means changing that call too.
   */
  public LockDialogIntruderTimesSettingBinding(TextView firstLabel,
      TextView secondLabel, AppCompatImageView firstIcon,
      AppCompatImageView secondIcon, ConstraintLayout rootLayout,
      ShapeTextView firstButton, ShapeTextView secondButton) {
    this.rootLayout = rootLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static LockDialogIntruderTimesSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockDialogIntruderTimesSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated layout, not the parent, and adding it
    // afterwards gives the same attachment. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(2131493174, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockDialogIntruderTimesSettingBinding bind(View rootView) {
    // Each step records the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run one at a time, and the first null breaks out of this block and skips the
    // constructor, so a partly filled binding cannot be built.
    missingId: {
      id = 2131296896;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131296905;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131297648;
      ShapeTextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131297659;
      ShapeTextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131297825;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131297828;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      return new LockDialogIntruderTimesSettingBinding(firstLabel,
          secondLabel, firstIcon, secondIcon, (ConstraintLayout) rootView, firstButton, secondButton
          );
    }
    // getResourceName turns the failing id into its resource name. If the id has no name, it
    // throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
