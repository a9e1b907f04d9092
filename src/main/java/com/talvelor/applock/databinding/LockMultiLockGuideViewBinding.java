/*
 * Gives typed access to the views of an inflated guide layout so callers do not repeat lookups.
 * Both inflate methods build the tree from one layout resource and pass its root to bind. bind
 * looks up each required child by ID in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. A successful bind keeps the root, cast to FrameLayout, with three
 * texts, four icons, the guide container and one plain View, and the binding holds only these
 * references.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.RootBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LockMultiLockGuideViewBinding implements RootBinding {
  public final FrameLayout rootView;

  public final TextView firstText;

  public final AppCompatImageView firstIcon;

  public final ConstraintLayout guideContainer;

  public final TextView secondText;

  public final AppCompatImageView secondIcon;

  public final TextView thirdText;

  public final AppCompatImageView thirdIcon;

  public final AppCompatImageView fourthIcon;

  /**
   * Held as a plain View, so a caller that needs a subclass must cast it.
   */
  public final View v11;

  public LockMultiLockGuideViewBinding(FrameLayout rootView, TextView firstText,
      AppCompatImageView firstIcon, ConstraintLayout guideContainer, TextView secondText,
      AppCompatImageView secondIcon, TextView thirdText, AppCompatImageView thirdIcon,
      AppCompatImageView fourthIcon, View v11) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.firstIcon = firstIcon;
    this.guideContainer = guideContainer;
    this.secondText = secondText;
    this.secondIcon = secondIcon;
    this.thirdText = thirdText;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.v11 = v11;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is not attached, and no container supplies layout parameters for
   * the root element.
   */
  public static LockMultiLockGuideViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockMultiLockGuideViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent, when given, only supplies layout parameters.
    // The addView below does the attaching, and it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(2131493259, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockMultiLockGuideViewBinding bind(View rootView) {
    // Assigned just before each lookup, so when the labelled block ends without returning it holds
    // the ID whose lookup gave null.
    int id;
    // Breaks out with the ID of the first required view that is missing.
    missingId: {
      id = 2131296533;
      // This layout must be present but is not stored. If it is null, the nested checks are
      // skipped and the exception reports this ID.
      ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChild(id, rootView);
      if (contentLayout != null) {
        id = 2131296732;
        TextView firstText = (TextView) ViewFinder.findChild(id, rootView);
        if (firstText == null) {
          break missingId;
        }

        id = 2131296733;
        AppCompatImageView firstIcon = (AppCompatImageView) ViewFinder.findChild(id, rootView);
        if (firstIcon == null) {
          break missingId;
        }

        id = 2131296734;
        ConstraintLayout guideContainer = (ConstraintLayout) ViewFinder.findChild(id, rootView);
        if (guideContainer == null) {
          break missingId;
        }

        id = 2131296735;
        TextView secondText = (TextView) ViewFinder.findChild(id, rootView);
        if (secondText == null) {
          break missingId;
        }

        id = 2131296736;
        AppCompatImageView secondIcon = (AppCompatImageView) ViewFinder.findChild(id, rootView);
        if (secondIcon == null) {
          break missingId;
        }

        id = 2131296737;
        TextView thirdText = (TextView) ViewFinder.findChild(id, rootView);
        if (thirdText == null) {
          break missingId;
        }

        id = 2131296738;
        AppCompatImageView thirdIcon = (AppCompatImageView) ViewFinder.findChild(id, rootView);
        if (thirdIcon == null) {
          break missingId;
        }

        id = 2131296855;
        AppCompatImageView fourthIcon = (AppCompatImageView) ViewFinder.findChild(id, rootView);
        if (fourthIcon == null) {
          break missingId;
        }

        id = 2131297873;
        View v11 = ViewFinder.findChild(id, rootView);
        if (v11 == null) {
          break missingId;
        }

        // The root is cast only after every child was found, so a root that is not a FrameLayout
        // throws ClassCastException rather than the missing-view error.
        return new LockMultiLockGuideViewBinding((FrameLayout) rootView, firstText, firstIcon,
            guideContainer, secondText, secondIcon, thirdText, thirdIcon, fourthIcon, v11);
      }
    }
    // getResourceName turns the numeric ID into its full resource name for the message; an ID the
    // resources do not know makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
