/*
 * Holds typed references to the views of the lock_item_home_module_entrance_anim layout: a
 * ConstraintLayout root, a Lottie animation view, a title and a subtitle. The inflate overloads
 * create the layout and pass its root to bind, which can also bind a root that was inflated
 * elsewhere. bind runs a fixed sequence of lookups and builds the holder only when all of them
 * succeed. The first lookup that returns null ends bind with a NullPointerException naming its id.
 */
package com.talvelor.applock.databinding;

import views.ViewLookup;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.applock.R;

public final class LockItemHomeModuleEntranceAnimBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Lottie view that plays the item's animation. The binding only holds the reference and does
   * not start or configure playback.
   */
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  public LockItemHomeModuleEntranceAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.animation = animation;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockItemHomeModuleEntranceAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemHomeModuleEntranceAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, which the
    // ConstraintLayout cast in bind relies on. parent still sets the layout params.
    View root = inflater.inflate(R.layout.lock_item_home_module_entrance_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemHomeModuleEntranceAnimBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      id = 2131296463;
      CardView card = (CardView) ViewLookup.findChildView(2131296463, rootView);
      if (card == null) {
        break missingId;
      }

      id = 2131296879;
      // As with every step, id was updated just before this lookup, so a null result is reported
      // under this view's id.
      LottieAnimationView animation =
          (LottieAnimationView) ViewLookup.findChildView(2131296879, rootView);
      if (animation == null) {
        break missingId;
      }

      id = 2131296884;
      AppCompatTextView title = (AppCompatTextView) ViewLookup.findChildView(2131296884, rootView);
      if (title == null) {
        break missingId;
      }

      id = 2131297747;
      AppCompatTextView subtitle = (AppCompatTextView) ViewLookup.findChildView(2131297747, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131297800;
      AppCompatTextView titleSpace =
          (AppCompatTextView) ViewLookup.findChildView(2131297800, rootView);
      if (titleSpace == null) {
        break missingId;
      }

      id = 2131297801;
      AppCompatTextView titleSpace2 =
          (AppCompatTextView) ViewLookup.findChildView(2131297801, rootView);
      if (titleSpace2 == null) {
        break missingId;
      }

      // All lookups have returned views by this point. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new LockItemHomeModuleEntranceAnimBinding((ConstraintLayout) rootView, animation, title,
          subtitle);
    }
    // getResourceName converts the id to a package:type/entry name for the message, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
