/*
 * Wraps the views of the lock_activity_home layout in one object, so callers reach them through
 * typed final fields instead of repeated lookups. The inflate overloads build the view tree from
 * that layout and hand its root to bind. bind finds every required child by id and throws a
 * NullPointerException naming the first id it cannot find. When all the views are found, it passes
 * them to the constructor, and getRoot then returns the layout's top view.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.applock.R;
import com.talvelor.applock.widge.BreathingAnimTextView;
import com.talvelor.bases.widge.RadiusConstraintLayout;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.bases.widge.tablayout.WeTabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockActivityHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View dividerView;

  /**
   * Filled from the view with id empty_lottie, not from an id that matches this field's name.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Holds the view with id empty_tv_notice, typed only as View.
   */
  @NonNull
  public final View footerView;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FrameLayout thirdFrame;

  /**
   * iconFirst to iconFifth come from ids imageFirst, imageSecond, imageThird, img_fourth and
   * img_fifth, in that order.
   */
  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final AppCompatImageView iconFourth;

  @NonNull
  public final AppCompatImageView iconFifth;

  /**
   * Holds the view with id vp_conversation.
   */
  @NonNull
  public final BreathingAnimTextView breathingText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NoAnimatorRecyclerView recyclerView;

  @NonNull
  public final WeTabLayout tabLayout;

  /**
   * Holds the view with id tv_notice.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters come in a different order from the field declarations, and bind passes views by
   * position. Reordering the parameters or bind's arguments would therefore swap views of the same
   * type, such as the three FrameLayouts or the five image views, with no error.
   */
  public LockActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout firstFrame,
      @NonNull FrameLayout secondFrame, @NonNull FrameLayout thirdFrame,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull AppCompatImageView iconThird, @NonNull AppCompatImageView iconFourth,
      @NonNull AppCompatImageView iconFifth, @NonNull View dividerView,
      @NonNull ProgressBar progressBar, @NonNull LottieAnimationView animationView,
      @NonNull View footerView, @NonNull NoAnimatorRecyclerView recyclerView,
      @NonNull WeTabLayout tabLayout, @NonNull AppCompatTextView titleText,
      @NonNull BreathingAnimTextView breathingText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.dividerView = dividerView;
    this.animationView = animationView;
    this.footerView = footerView;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.breathingText = breathingText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false, so the result is the layout's own top view; parent, if given,
    // only supplies layout params. Attaching is done as a separate step below.
    View root = inflater.inflate(R.layout.lock_activity_home, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LockActivityHomeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, control leaves the block with
    // id still set to the failing id, and the code after the block turns it into a resource name.
    int id;
    // Breaking out of this labeled block is the only way to reach the exception below; finishing
    // every lookup returns from inside it.
    missingId: {
      id = R.id.constraintLayout;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when no view there has this id. The first null ends the search, so only the first
      // missing id is reported. For example, if constraintLayout and first_frame exist but
      // second_frame does not, id is R.id.second_frame when the exception is built.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.first_frame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.second_frame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.third_frame;
      FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrame == null) {
        break missingId;
      }

      id = R.id.imageFirst;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.imageSecond;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.imageThird;
      AppCompatImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.img_fourth;
      AppCompatImageView imgFourth = ViewBindings.findChildViewById(rootView, id);
      if (imgFourth == null) {
        break missingId;
      }

      id = R.id.img_fifth;
      AppCompatImageView imgFifth = ViewBindings.findChildViewById(rootView, id);
      if (imgFifth == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.item_ll_conversation;
      LinearLayout itemLlConversation = ViewBindings.findChildViewById(rootView, id);
      if (itemLlConversation == null) {
        break missingId;
      }

      id = R.id.item_sl_conversation;
      RadiusConstraintLayout itemSlConversation = ViewBindings.findChildViewById(rootView, id);
      if (itemSlConversation == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.empty_lottie;
      LottieAnimationView emptyLottie = ViewBindings.findChildViewById(rootView, id);
      if (emptyLottie == null) {
        break missingId;
      }

      id = R.id.empty_tv_notice;
      View emptyTvNotice = ViewBindings.findChildViewById(rootView, id);
      if (emptyTvNotice == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      NoAnimatorRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      WeTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text4;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      AppCompatTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.vertical_ellipsis;
      AppCompatTextView verticalEllipsis = ViewBindings.findChildViewById(rootView, id);
      if (verticalEllipsis == null) {
        break missingId;
      }

      id = R.id.vp_conversation;
      BreathingAnimTextView vpConversation = ViewBindings.findChildViewById(rootView, id);
      if (vpConversation == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here. Views go to the constructor by position: emptyLottie
      // becomes animationView, emptyTvNotice becomes footerView, tvNotice becomes titleText and
      // vpConversation becomes breathingText.
      return new LockActivityHomeBinding((ConstraintLayout) rootView, constraintLayout, firstFrame,
          secondFrame, thirdFrame, imageFirst, imageSecond, imageThird, imgFourth, imgFifth,
          dividerView, progressBar, emptyLottie, emptyTvNotice, recyclerView, tabLayout,
          tvNotice, vpConversation, viewPager);
    }
    // getResourceName turns the numeric id into its full name, which ends in id/second_frame for
    // the example above, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown on the first missing view; no partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
