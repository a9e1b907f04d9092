/*
 * Binds the lock_dialog_apply_permission layout to a holder for its root ShapeConstraintLayout and
 * ten children: a shape text view, two text views, five image views, a recycler view and a
 * GradientArcSegmentView. inflate builds the tree and passes the root to bind. bind resolves the
 * children one by one in field order and constructs the holder only after all ten are found.
 * Several fields are filled from ids whose names differ from the field names, so the ids, not the
 * field names, tie this class to the layout.
 */
package com.talvelor.applock.databinding;

import views.ChildViewFinder;

import binding.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.talvelor.applock.R;
import com.talvelor.applock.widge.GradientArcSegmentView;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.bases.widge.shape.ShapeConstraintLayout;
import com.talvelor.bases.widge.shape.ShapeTextView;

public final class LockDialogApplyPermissionBinding implements RootViewProvider {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * Bound from the view with id actionButton.
   */
  @NonNull
  public final ShapeTextView confirmButton;

  /**
   * Bound from the view with id contentMessage.
   */
  @NonNull
  public final TextView messageText;

  /**
   * This field and the next two are bound from the ids firstIcon, secondIcon and thirdIcon.
   */
  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  /**
   * Bound from the view with id iconImage.
   */
  @NonNull
  public final AppCompatImageView fourthIcon;

  /**
   * Bound from the view with id imageView_1.
   */
  @NonNull
  public final AppCompatImageView fifthIcon;

  @NonNull
  public final NoAnimatorRecyclerView recyclerView;

  /**
   * Bound from the view with id arcView, which must be a GradientArcSegmentView for the cast to
   * succeed.
   */
  @NonNull
  public final GradientArcSegmentView arcView;

  /**
   * Bound from the view with id titleText; it is looked up last in bind.
   */
  @NonNull
  public final TextView titleText;

  public LockDialogApplyPermissionBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView confirmButton, @NonNull TextView messageText,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull AppCompatImageView thirdIcon, @NonNull AppCompatImageView fourthIcon,
      @NonNull AppCompatImageView fifthIcon, @NonNull NoAnimatorRecyclerView recyclerView,
      @NonNull GradientArcSegmentView arcView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.recyclerView = recyclerView;
    this.arcView = arcView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockDialogApplyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockDialogApplyPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned; a non-null parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.lock_dialog_apply_permission, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockDialogApplyPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.actionButton;
      ShapeTextView confirmButton =
          (ShapeTextView) ChildViewFinder.findById(R.id.actionButton, rootView);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.contentMessage;
      TextView messageText = (TextView) ChildViewFinder.findById(R.id.contentMessage, rootView);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.firstIcon;
      AppCompatImageView firstIcon =
          (AppCompatImageView) ChildViewFinder.findById(R.id.firstIcon, rootView);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      AppCompatImageView secondIcon =
          (AppCompatImageView) ChildViewFinder.findById(R.id.secondIcon, rootView);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      AppCompatImageView thirdIcon =
          (AppCompatImageView) ChildViewFinder.findById(R.id.thirdIcon, rootView);
      if (thirdIcon == null) {
        break missingId;
      }

      // Two ids whose names differ from the field names map to fields here: iconImage fills
      // fourthIcon, and imageView_1 fills fifthIcon in the next lookup.
      id = R.id.iconImage;
      AppCompatImageView fourthIcon =
          (AppCompatImageView) ChildViewFinder.findById(R.id.iconImage, rootView);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.imageView_1;
      AppCompatImageView fifthIcon =
          (AppCompatImageView) ChildViewFinder.findById(R.id.imageView_1, rootView);
      if (fifthIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NoAnimatorRecyclerView recyclerView =
          (NoAnimatorRecyclerView) ChildViewFinder.findById(R.id.recyclerView, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.arcView;
      GradientArcSegmentView arcView =
          (GradientArcSegmentView) ChildViewFinder.findById(R.id.arcView, rootView);
      if (arcView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ChildViewFinder.findById(R.id.titleText, rootView);
      if (titleText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root must be a
      // ShapeConstraintLayout, or the cast throws ClassCastException.
      return new LockDialogApplyPermissionBinding((ShapeConstraintLayout) rootView, confirmButton,
          messageText, firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, recyclerView,
          arcView, titleText);
    }
    // Example: if the first nine lookups succeed but arcView is missing, id equals R.id.arcView,
    // titleText is never looked up, and the message ends with the resource name of arcView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
