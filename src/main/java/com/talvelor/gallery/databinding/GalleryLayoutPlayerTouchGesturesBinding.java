/*
 * Binds the player gesture overlay. It has a brightness side and a volume side, each with an icon,
 * a LinearLayout container and a VerticalSeekBar, plus one percent text view. bind looks up all
 * seven children in a fixed order, brightness icon first and percent text last, and either returns
 * a binding that holds every one of them or throws a NullPointerException naming the first absent
 * id. The two inflate overloads create the view tree and pass its root to bind.
 */
package com.talvelor.gallery.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.VerticalSeekBar;
import com.talvelor.gallery.R;

public final class GalleryLayoutPlayerTouchGesturesBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout; bind casts the top view to this type.
   */
  public final ConstraintLayout root;

  public final AppCompatImageView brightnessIcon;

  public final AppCompatImageView volumeIcon;

  /**
   * Bound from the brightnessContainer id, which, unlike the icon and seek bar ids, has no
   * underscores.
   */
  public final LinearLayout brightnessContainer;

  public final LinearLayout volumeContainer;

  /**
   * Bound from the brightness_seekbar id.
   */
  public final VerticalSeekBar brightnessSeekBar;

  public final VerticalSeekBar volumeSeekBar;

  /**
   * Only one percent text view is bound for both the brightness and volume sides.
   */
  public final AppCompatTextView percentText;

  public GalleryLayoutPlayerTouchGesturesBinding(ConstraintLayout rootView,
      AppCompatImageView brightnessIcon, AppCompatImageView volumeIcon,
      LinearLayout brightnessContainer, LinearLayout volumeContainer,
      VerticalSeekBar brightnessSeekBar, VerticalSeekBar volumeSeekBar,
      AppCompatTextView percentText) {
    this.root = rootView;
    this.brightnessIcon = brightnessIcon;
    this.volumeIcon = volumeIcon;
    this.brightnessContainer = brightnessContainer;
    this.volumeContainer = volumeContainer;
    this.brightnessSeekBar = brightnessSeekBar;
    this.volumeSeekBar = volumeSeekBar;
    this.percentText = percentText;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static GalleryLayoutPlayerTouchGesturesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryLayoutPlayerTouchGesturesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the overlay's own top view rather than the parent.
    View root = inflater.inflate(R.layout.gallery_layout_player_touch_gestures, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryLayoutPlayerTouchGesturesBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break skips the return and goes to the throw, with id holding the lookup that failed.
    missingId: {
      id = R.id.brightness_icon;
      AppCompatImageView brightnessIcon = (AppCompatImageView) ViewBindings.findChildView(R.id.brightness_icon, rootView);
      if (brightnessIcon == null) {
        break missingId;
      }

      id = R.id.volume_icon;
      AppCompatImageView volumeIcon = (AppCompatImageView) ViewBindings.findChildView(R.id.volume_icon, rootView);
      if (volumeIcon == null) {
        break missingId;
      }

      id = R.id.brightnessContainer;
      LinearLayout brightnessContainer = (LinearLayout) ViewBindings.findChildView(R.id.brightnessContainer, rootView);
      if (brightnessContainer == null) {
        break missingId;
      }

      id = R.id.volumeContainer;
      LinearLayout volumeContainer = (LinearLayout) ViewBindings.findChildView(R.id.volumeContainer, rootView);
      if (volumeContainer == null) {
        break missingId;
      }

      // The seek bars are looked up after both containers; this order decides which id is reported
      // when several are missing.
      id = R.id.brightness_seekbar;
      VerticalSeekBar brightnessSeekBar = (VerticalSeekBar) ViewBindings.findChildView(R.id.brightness_seekbar, rootView);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.volume_seekbar;
      VerticalSeekBar volumeSeekBar = (VerticalSeekBar) ViewBindings.findChildView(R.id.volume_seekbar, rootView);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.percent_text;
      AppCompatTextView percentText = (AppCompatTextView) ViewBindings.findChildView(R.id.percent_text, rootView);
      if (percentText == null) {
        break missingId;
      }

      // The argument order must follow the constructor, where both containers come before both
      // seek bars. The seven views come in pairs of the same type, so swapping brightness and
      // volume arguments would compile yet bind the wrong views.
      return new GalleryLayoutPlayerTouchGesturesBinding((ConstraintLayout) rootView, brightnessIcon,
          volumeIcon, brightnessContainer, volumeContainer, brightnessSeekBar, volumeSeekBar,
          percentText);
    }
    // Example: with both seek bars absent, id holds R.id.brightness_seekbar, because the lookups
    // stop at the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
