/*
 * Wraps the lock_activity_theme_list layout in a holder whose final fields point at its root
 * ConstraintLayout and seven child views. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up every child by id and calls the constructor only after all of them
 * are found, so an instance it returns has every field set. getRoot returns that same root, so the
 * holder can be used wherever a RootViewProvider is expected.
 */
package com.talvelor.applock.databinding;

import views.ChildViewFinder;

import binding.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.bases.widge.tablayout.WeTabLayout;

public final class LockActivityThemeListBinding implements RootViewProvider {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final View divider;

  /**
   * Filled from the view with id themeRecyclerView, not from an id named recyclerView.
   */
  @NonNull
  public final NoAnimatorRecyclerView recyclerView;

  @NonNull
  public final WeTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final ViewPager2 viewPager;

  public LockActivityThemeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView imageView,
      @NonNull View divider, @NonNull NoAnimatorRecyclerView recyclerView,
      @NonNull WeTabLayout tabLayout, @NonNull AppCompatTextView textView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the root is neither
   * attached nor given layout params from a parent.
   */
  @NonNull
  public static LockActivityThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than parent, while a
    // non-null parent still supplies its layout params; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.lock_activity_theme_list, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivityThemeListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout =
          (FrameLayout) ChildViewFinder.findById(R.id.frameLayout, rootView);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView =
          (AppCompatImageView) ChildViewFinder.findById(R.id.imageView, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ChildViewFinder.findById(R.id.divider, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.themeRecyclerView;
      NoAnimatorRecyclerView recyclerView =
          (NoAnimatorRecyclerView) ChildViewFinder.findById(R.id.themeRecyclerView, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      WeTabLayout tabLayout = (WeTabLayout) ChildViewFinder.findById(R.id.tabLayout, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView =
          (AppCompatTextView) ChildViewFinder.findById(R.id.textView, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ChildViewFinder.findById(R.id.viewPager, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind throws ClassCastException for a root of
      // another type; each child cast above fails the same way if the found view has a different
      // class.
      return new LockActivityThemeListBinding((ConstraintLayout) rootView, frameLayout, imageView,
          divider, recyclerView, tabLayout, textView, viewPager);
    }
    // Example: if frameLayout and imageView are found but divider is not, id still equals
    // R.id.divider here and the message ends with its resource name in the package:id/divider
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
