/*
 * Binds the sub-folder page, with a FrameLayout root. bind checks seven children: a content
 * ConstraintLayout, a back image, a Lottie loading animation, the file list and three text views.
 * It keeps only the content layout, the animation and the list, alongside the root. The inflate
 * overloads end in bind, which throws a NullPointerException naming the first missing child, so
 * any binding it returns has all seven in its tree.
 */
package com.talvelor.gallery.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.gallery.R;

public final class GalleryPageSubBinding implements ViewBinding {
  public final FrameLayout root;

  /**
   * Bound from the contentLayout id.
   */
  public final ConstraintLayout contentLayout;

  public final LottieAnimationView loadingAnimation;

  /**
   * Bound from the recyclerFolderFiles id; no view with a recyclerView id is looked up.
   */
  public final NoAnimatorRecyclerView recyclerView;

  public GalleryPageSubBinding(FrameLayout rootView,
      ConstraintLayout contentLayout, LottieAnimationView loadingAnimation,
      NoAnimatorRecyclerView recyclerView) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.loadingAnimation = loadingAnimation;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static GalleryPageSubBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryPageSubBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the page root for bind.
    View root = inflater.inflate(R.layout.gallery_page_sub, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryPageSubBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break jumps to the throw at the end of the method, skipping the return.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildView(R.id.contentLayout, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      // iv_back and the three text views below are checked for presence but not stored, so callers
      // must look them up from the root.
      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildView(R.id.iv_back, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildView(R.id.loadingAnimation, rootView);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.recyclerFolderFiles;
      NoAnimatorRecyclerView recyclerView = (NoAnimatorRecyclerView) ViewBindings.findChildView(R.id.recyclerFolderFiles, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // The empty text, path text and title text are checked last, in that order.
      id = R.id.tv_sub_file_empty;
      AppCompatTextView tvSubFileEmpty = (AppCompatTextView) ViewBindings.findChildView(R.id.tv_sub_file_empty, rootView);
      if (tvSubFileEmpty == null) {
        break missingId;
      }

      id = R.id.tv_sub_file_path;
      AppCompatTextView tvSubFilePath = (AppCompatTextView) ViewBindings.findChildView(R.id.tv_sub_file_path, rootView);
      if (tvSubFilePath == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = (AppCompatTextView) ViewBindings.findChildView(R.id.tv_sub_title, rootView);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Only three of the seven views are passed on, in constructor order; the root cast requires
      // a FrameLayout.
      return new GalleryPageSubBinding((FrameLayout) rootView, contentLayout, loadingAnimation,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
