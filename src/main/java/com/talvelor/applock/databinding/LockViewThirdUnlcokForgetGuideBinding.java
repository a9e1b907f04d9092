/*
 * Binds the lock_view_third_unlcok_forget_guide layout to a holder that keeps only its
 * ConstraintLayout root. The inflate overloads build the view tree, attach it to the parent only
 * when asked, and pass the result to bind. bind confirms that four required child views exist
 * before it accepts the root, and the first missing one ends in a NullPointerException naming that
 * view's resource.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvelor.applock.R;
import androidx.viewbinding.ViewBindings;

public final class LockViewThirdUnlcokForgetGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LockViewThirdUnlcokForgetGuideBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockViewThirdUnlcokForgetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockViewThirdUnlcokForgetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attachment off, so the parent only supplies layout params;
    // attachToParent then decides on addView. If attachToParent is true with a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.lock_view_third_unlcok_forget_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockViewThirdUnlcokForgetGuideBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the resource just
    // tried, so the message names that view. Only the return inside the block skips the throw. The
    // children are checked but not stored in the binding.
    missingId: {
      id = R.id.img_enter;
      AppCompatImageView imgEnter = ViewBindings.findChildViewById(rootView, R.id.img_enter);
      if (imgEnter == null) {
        break missingId;
      }

      id = R.id.img_finger;
      AppCompatImageView imgFinger = ViewBindings.findChildViewById(rootView, R.id.img_finger);
      if (imgFinger == null) {
        break missingId;
      }

      id = R.id.img_max_img;
      AppCompatImageView imgMaxImg = ViewBindings.findChildViewById(rootView, R.id.img_max_img);
      if (imgMaxImg == null) {
        break missingId;
      }

      // The root itself serves as the content layout. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout, but only after the three image lookups have
      // passed.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.tv_for_title;
      AppCompatTextView tvForTitle = ViewBindings.findChildViewById(rootView, R.id.tv_for_title);
      if (tvForTitle == null) {
        break missingId;
      }

      return new LockViewThirdUnlcokForgetGuideBinding(layoutContent);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception reads
    // as a resource name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
