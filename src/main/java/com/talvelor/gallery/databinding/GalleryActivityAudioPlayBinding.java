/*
 * View binding for the audio playback screen layout, holding a typed reference to each required
 * child view. inflate builds the view tree without attaching it, optionally adds it to a parent,
 * and hands it to bind. bind looks the children up by resource id in a fixed order and stops at
 * the first one that is missing, throwing a NullPointerException that names that id. On success it
 * returns a binding whose fields are final and all non-null.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryActivityAudioPlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final AppCompatTextView currentTimeText;

  @NonNull
  public final AppCompatImageView imageViewOne;

  @NonNull
  public final AppCompatImageView imageViewThree;

  @NonNull
  public final AppCompatImageView imageViewTwo;

  @NonNull
  public final AppCompatImageView ivAnim1;

  @NonNull
  public final AppCompatImageView ivAnim2;

  @NonNull
  public final AppCompatImageView ivAnim3;

  @NonNull
  public final AppCompatImageView ivAnim4;

  @NonNull
  public final AppCompatImageView ivAnim5;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView totalTimeText;

  /**
   * Parameters follow the order in which bind looks the views up, not the field order, so a direct
   * call must pass arguments in that lookup order.
   */
  public GalleryActivityAudioPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewOne, @NonNull AppCompatImageView imageViewThree,
      @NonNull AppCompatImageView imageViewTwo, @NonNull AppCompatImageView ivAnim1,
      @NonNull AppCompatImageView ivAnim2, @NonNull AppCompatImageView ivAnim3,
      @NonNull AppCompatImageView ivAnim4, @NonNull AppCompatImageView ivAnim5,
      @NonNull SeekBar seekBar, @NonNull AppCompatTextView currentTimeText,
      @NonNull TextView subtitleText, @NonNull AppCompatTextView totalTimeText,
      @NonNull ShapeTextView actionButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.currentTimeText = currentTimeText;
    this.imageViewOne = imageViewOne;
    this.imageViewThree = imageViewThree;
    this.imageViewTwo = imageViewTwo;
    this.ivAnim1 = ivAnim1;
    this.ivAnim2 = ivAnim2;
    this.ivAnim3 = ivAnim3;
    this.ivAnim4 = ivAnim4;
    this.ivAnim5 = ivAnim5;
    this.seekBar = seekBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.totalTimeText = totalTimeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout that bind received as rootView, so a caller can pass it
    // straight to setContentView.
    return rootView;
  }

  @NonNull
  public static GalleryActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the inflated root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching is
    // done by the explicit addView below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(2131493051, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryActivityAudioPlayBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below, skipping
    // the constructor.
    missingId: {
      id = 2131296534;
      // This child has to be present for bind to succeed, although the binding stores rootView
      // itself rather than this view.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = 2131296800;
      AppCompatImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = 2131296812;
      AppCompatImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThree == null) {
        break missingId;
      }

      id = 2131296813;
      AppCompatImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = 2131296872;
      AppCompatImageView ivAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim1 == null) {
        break missingId;
      }

      id = 2131296878;
      AppCompatImageView ivAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim2 == null) {
        break missingId;
      }

      id = 2131296885;
      AppCompatImageView ivAnim3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim3 == null) {
        break missingId;
      }

      id = 2131296895;
      AppCompatImageView ivAnim4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim4 == null) {
        break missingId;
      }

      id = 2131296898;
      AppCompatImageView ivAnim5 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim5 == null) {
        break missingId;
      }

      id = 2131297432;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131297636;
      AppCompatTextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = 2131297668;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297750;
      AppCompatTextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      id = 2131297804;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131297835;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is another type fails here with
      // a ClassCastException instead of the missing-view error.
      return new GalleryActivityAudioPlayBinding((ConstraintLayout) rootView, imageViewOne,
          imageViewThree, imageViewTwo, ivAnim1, ivAnim2, ivAnim3, ivAnim4, ivAnim5, seekBar,
          currentTimeText, subtitleText, totalTimeText, actionButton, titleText);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the message
    // names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
