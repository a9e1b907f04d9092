/*
 * Inflates or wraps the vault home screen layout and exposes sixteen of its child views as final
 * fields next to the ConstraintLayout root. Both inflate overloads create the view unattached, add
 * it to the parent only on request, and pass it to bind. bind looks up twenty ids in a fixed order
 * and builds the binding only when all of them are found. The first absent id ends the lookup with
 * a NullPointerException that names that resource. Fields are set once in the constructor and
 * never change, so a binding stays tied to the one view tree it was built from.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import applock.lockapps.fingerprint.password.applocker.R;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.bases.widge.AppCommonTitleBar;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.gallery.view.BottomEditActionView;
import com.talvelor.gallery.view.EditSelectTopView;
import androidx.viewbinding.ViewBindings;

public final class GalleryActivityVaultHomeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final EditSelectTopView editSelectView;

  public final FrameLayout flAd;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so these two
   * fields toggle whole sets of views in one call.
   */
  public final Group groupData;

  public final Group groupEmpty;

  public final AppCompatImageView ivCreate;

  public final AppCompatImageView ivFeedback;

  public final AppCompatImageView ivImport;

  public final AppCompatImageView ivMore;

  /**
   * Declared as a LottieAnimationView while its neighbours are AppCompatImageView; bind casts the
   * view it finds to this type.
   */
  public final LottieAnimationView ivRecycled;

  public final AppCompatImageView ivSort;

  /**
   * Held as a plain View, so a view of any type with this id passes bind.
   */
  public final View lineAd;

  public final NoAnimatorRecyclerView rvDataList;

  public final AppCommonTitleBar titleBar;

  public final AppCompatTextView tvFeedback;

  public final AppCompatTextView tvTip;

  public final BottomEditActionView viewAction;

  /**
   * Arguments are stored in the order bind passes them. Swapping two of the same type, such as two
   * AppCompatImageView values, would compile but wire up the wrong views.
   */
  public GalleryActivityVaultHomeBinding(ConstraintLayout rootView,
      EditSelectTopView editSelectView, FrameLayout flAd,
      Group groupData, Group groupEmpty, AppCompatImageView ivCreate,
      AppCompatImageView ivFeedback, AppCompatImageView ivImport,
      AppCompatImageView ivMore, LottieAnimationView ivRecycled,
      AppCompatImageView ivSort, View lineAd,
      NoAnimatorRecyclerView rvDataList, AppCommonTitleBar titleBar,
      AppCompatTextView tvFeedback, AppCompatTextView tvTip,
      BottomEditActionView viewAction) {
    this.rootView = rootView;
    this.editSelectView = editSelectView;
    this.flAd = flAd;
    this.groupData = groupData;
    this.groupEmpty = groupEmpty;
    this.ivCreate = ivCreate;
    this.ivFeedback = ivFeedback;
    this.ivImport = ivImport;
    this.ivMore = ivMore;
    this.ivRecycled = ivRecycled;
    this.ivSort = ivSort;
    this.lineAd = lineAd;
    this.rvDataList = rvDataList;
    this.titleBar = titleBar;
    this.tvFeedback = tvFeedback;
    this.tvTip = tvTip;
    this.viewAction = viewAction;
  }

  /**
   * Returns ConstraintLayout rather than View, a covariant override, so callers get the layout
   * type without a cast.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  public static GalleryActivityVaultHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryActivityVaultHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so adding to the parent happens in one place below.
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.gallery_activity_vault_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryActivityVaultHomeBinding bind(View rootView) {
    // Every required child view must be present; otherwise report the first missing id.
    int id;
    // A missing view breaks out of this block and skips the return, leaving id at the lookup that
    // failed. For example, if only tv_tip is absent, eighteen checks pass and the exception names
    // tv_tip.
    missingId: {
      id = R.id.edit_select_view;
      EditSelectTopView editSelectView = ViewBindings.findChildViewById(rootView, id);
      if (editSelectView == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      // group_btn_add, group_top_view, iv_empty and tv_empty are required here but not passed to
      // the constructor. A layout without them fails to bind even though the binding has no field
      // for them.
      id = R.id.group_btn_add;
      Group groupBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (groupBtnAdd == null) {
        break missingId;
      }

      id = R.id.group_data;
      Group groupData = ViewBindings.findChildViewById(rootView, id);
      if (groupData == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.group_top_view;
      Group groupTopView = ViewBindings.findChildViewById(rootView, id);
      if (groupTopView == null) {
        break missingId;
      }

      id = R.id.iv_create;
      AppCompatImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      AppCompatImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_import;
      AppCompatImageView ivImport = ViewBindings.findChildViewById(rootView, id);
      if (ivImport == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_recycled;
      // The lookup's generic return is cast on assignment, so a view with this id but of another
      // type throws ClassCastException instead of reaching the missing-id path.
      LottieAnimationView ivRecycled = ViewBindings.findChildViewById(rootView, id);
      if (ivRecycled == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.line_ad;
      View lineAd = ViewBindings.findChildViewById(rootView, id);
      if (lineAd == null) {
        break missingId;
      }

      id = R.id.rv_data_list;
      NoAnimatorRecyclerView rvDataList = ViewBindings.findChildViewById(rootView, id);
      if (rvDataList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      AppCommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      AppCompatTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_action;
      BottomEditActionView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      return new GalleryActivityVaultHomeBinding((ConstraintLayout) rootView, editSelectView, flAd,
          groupData, groupEmpty, ivCreate, ivFeedback, ivImport, ivMore, ivRecycled, ivSort, lineAd,
          rvDataList, titleBar, tvFeedback, tvTip, viewAction);
    }
    // getResourceName renders the id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
