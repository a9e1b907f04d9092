/*
 * View binding for the file details screen layout, holding typed references to its child views and
 * to two nested bindings for included layouts. inflate creates the view tree without attaching it,
 * optionally adds it to a parent, then calls bind. bind looks the children up by id in a fixed
 * order. A missing view breaks to a shared path that throws a NullPointerException naming the id.
 * The nested bindings are built from their container views as soon as each container is found.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryActivityFileDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding for an included layout, built by its own bind from the view found under its include
   * id.
   */
  @NonNull
  public final GalleryViewDetailsBottomBtnBinding bottomBtnBinding;

  /**
   * Binding for a second included layout, built the same way as bottomBtnBinding.
   */
  @NonNull
  public final GalleryViewDetailsBottomColumnBinding bottomColumnBinding;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final AppCompatImageView imageViewFour;

  @NonNull
  public final AppCompatImageView imageViewOne;

  @NonNull
  public final AppCompatImageView imageViewThree;

  @NonNull
  public final AppCompatImageView imageViewTwo;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are ordered as bind finds the views, with the column binding before the button
   * binding, which differs from the field order.
   */
  public GalleryActivityFileDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameOne, @NonNull LinearLayout linearOne,
      @NonNull FrameLayout frameTwo, @NonNull AppCompatImageView imageViewOne,
      @NonNull AppCompatImageView imageViewTwo, @NonNull AppCompatImageView imageViewThree,
      @NonNull AppCompatImageView imageViewFour, @NonNull View separatorOne,
      @NonNull GalleryViewDetailsBottomColumnBinding bottomColumnBinding,
      @NonNull GalleryViewDetailsBottomBtnBinding bottomBtnBinding,
      @NonNull LinearLayout linearTwo, @NonNull TextView statusText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomBtnBinding = bottomBtnBinding;
    this.bottomColumnBinding = bottomColumnBinding;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.imageViewFour = imageViewFour;
    this.imageViewOne = imageViewOne;
    this.imageViewThree = imageViewThree;
    this.imageViewTwo = imageViewTwo;
    this.linearOne = linearOne;
    this.linearTwo = linearTwo;
    this.separatorOne = separatorOne;
    this.statusText = statusText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryActivityFileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActivityFileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; a null parent together with
    // attachToParent true fails at addView.
    View root = inflater.inflate(2131493052, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryActivityFileDetailsBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the error path can name the view that was missing.
    int id;
    missingId: {
      id = 2131296663;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = 2131296667;
      LinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
      if (linearOne == null) {
        break missingId;
      }

      id = 2131296693;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = 2131296800;
      AppCompatImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = 2131296820;
      AppCompatImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = 2131296909;
      AppCompatImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThree == null) {
        break missingId;
      }

      id = 2131296916;
      AppCompatImageView imageViewFour = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFour == null) {
        break missingId;
      }

      id = 2131296975;
      // Typed as plain View because only its position in the layout is needed, so any view class
      // satisfies the lookup.
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = 2131296989;
      // Holds the included layout's root. If it is present but lacks one of its own required
      // children, the nested bind throws first, naming that inner id rather than one from this
      // layout.
      View bottomColumnBinding = ViewBindings.findChildViewById(rootView, id);
      if (bottomColumnBinding == null) {
        break missingId;
      }
      // Built right away, so a failure inside the included layout stops bind before any later
      // lookup runs.
      GalleryViewDetailsBottomColumnBinding binding_bottomColumnBinding = GalleryViewDetailsBottomColumnBinding.bind(bottomColumnBinding);

      id = 2131296990;
      View bottomBtnBinding = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnBinding == null) {
        break missingId;
      }
      // Same as the column binding: a missing child inside this include throws from the nested
      // bind.
      GalleryViewDetailsBottomBtnBinding binding_bottomBtnBinding = GalleryViewDetailsBottomBtnBinding.bind(bottomBtnBinding);

      id = 2131297611;
      LinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearTwo == null) {
        break missingId;
      }

      id = 2131297828;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131297928;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException, not the
      // missing-view message.
      return new GalleryActivityFileDetailsBinding((ConstraintLayout) rootView, frameOne,
          linearOne, frameTwo, imageViewOne, imageViewTwo, imageViewThree, imageViewFour,
          separatorOne, binding_bottomColumnBinding, binding_bottomBtnBinding, linearTwo,
          statusText, viewPager);
    }
    // The id is resolved to its resource name so the exception message identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
