/*
 * Binds the layout 2131492995, whose root is a CoordinatorLayout, exposing its content area,
 * progress bar, list, texts, images and an embedded empty view. bind looks up each required child
 * in ascending id order. It binds the child with id 2131296623 through CleanEmptyViewBinding.bind
 * as soon as that child is found, and builds the object only after the last lookup succeeds. The
 * first missing id ends bind with a NullPointerException naming that resource. Unlike the other
 * screen bindings here, the root field is called rootView and bind casts to CoordinatorLayout.
 */
package com.talvelor.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.bases.widge.RadiusRecyclerView;
import com.talvelor.clean.widget.SemiCircularProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CleanActivityRemoveJunkBinding implements ViewBinding {
    /**
     * getRoot returns this field. bind fills it by casting the view it was given, so the layout's
     * top element must be a CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout rootView;
    /**
     * A ConstraintLayout found under the root with id 2131296497, separate from the root itself.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final CleanEmptyViewBinding emptyViewBinding;
    /**
     * frameLayout comes from id 2131296663 and secondFrameLayout from id 2131296667.
     */
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final FrameLayout secondFrameLayout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatImageView secondImageView;
    @NonNull
    public final View overlayView;
    /**
     * Looked up under 2131297073, not the 2131297074 that the completion and loading bindings use.
     */
    @NonNull
    public final LottieAnimationView animationView;
    /**
     * Found under id 2131297240 and required like every other child.
     */
    @NonNull
    public final SemiCircularProgressBar progressBar;
    @NonNull
    public final RadiusRecyclerView recyclerView;
    /**
     * The seven text fields take, in declaration order, the views with ids 2131297655, 2131297657,
     * 2131297658, 2131297735, 2131297755, 2131297765 and 2131297849.
     */
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;
    @NonNull
    public final AppCompatTextView tertiaryText;
    @NonNull
    public final AppCompatTextView quaternaryText;
    @NonNull
    public final AppCompatTextView quinaryText;
    @NonNull
    public final AppCompatTextView senaryText;
    @NonNull
    public final AppCompatTextView septenaryText;
    /**
     * The three plain views take, in order, the children with ids 2131297875, 2131297876 and
     * 2131297877. They are typed only as View, so callers needing a subtype must cast.
     */
    @NonNull
    public final View firstOverlayView;
    @NonNull
    public final View secondOverlayView;
    @NonNull
    public final View thirdOverlayView;

    /**
     * Only stores references. Every argument is non-null when bind is the caller.
     */
    public CleanActivityRemoveJunkBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull CleanEmptyViewBinding emptyViewBinding, @NonNull FrameLayout frameLayout,
            @NonNull FrameLayout secondFrameLayout, @NonNull AppCompatImageView imageView,
            @NonNull AppCompatImageView secondImageView, @NonNull View overlayView,
            @NonNull LottieAnimationView animationView, @NonNull SemiCircularProgressBar progressBar,
            @NonNull RadiusRecyclerView recyclerView, @NonNull AppCompatTextView primaryText,
            @NonNull AppCompatTextView secondaryText, @NonNull AppCompatTextView tertiaryText,
            @NonNull AppCompatTextView quaternaryText, @NonNull AppCompatTextView quinaryText,
            @NonNull AppCompatTextView senaryText, @NonNull AppCompatTextView septenaryText,
            @NonNull View firstOverlayView, @NonNull View secondOverlayView, @NonNull View thirdOverlayView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.emptyViewBinding = emptyViewBinding;
        this.frameLayout = frameLayout;
        this.secondFrameLayout = secondFrameLayout;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.overlayView = overlayView;
        this.animationView = animationView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.quinaryText = quinaryText;
        this.senaryText = senaryText;
        this.septenaryText = septenaryText;
        this.firstOverlayView = firstOverlayView;
        this.secondOverlayView = secondOverlayView;
        this.thirdOverlayView = thirdOverlayView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CleanActivityRemoveJunkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so the returned root is the layout's own. A true
     * attachToParent then adds it by hand and needs a non-null parent.
     */
    @NonNull
    public static CleanActivityRemoveJunkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable  ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492995, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Never returns null: it either returns a complete binding or throws.
     */
    @NonNull
    public static CleanActivityRemoveJunkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = 2131296497;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            break missingId;
        }
        id = 2131296623;
        View cleanEmptyView = ViewBindings.findChildViewById(rootView, id);
        if (cleanEmptyView == null) {
            break missingId;
        }
        // Bound before the next outer lookup, so a failure in the empty-view subtree ends bind
        // here. Nothing in this method catches it.
        CleanEmptyViewBinding emptyViewBinding = CleanEmptyViewBinding.bind(cleanEmptyView);
        id = 2131296663;
        FrameLayout includeLayoutMansoryBottom = ViewBindings.findChildViewById(rootView, id);
        if (includeLayoutMansoryBottom == null) {
            break missingId;
        }
        id = 2131296667;
        FrameLayout includeLayoutMansoryBottomStart = ViewBindings.findChildViewById(rootView, id);
        if (includeLayoutMansoryBottomStart == null) {
            break missingId;
        }
        id = 2131296800;
        AppCompatImageView scanImageView = ViewBindings.findChildViewById(rootView, id);
        if (scanImageView == null) {
            break missingId;
        }
        id = 2131296912;
        AppCompatImageView scanItemImageView = ViewBindings.findChildViewById(rootView, id);
        if (scanItemImageView == null) {
            break missingId;
        }
        id = 2131296975;
        View scanOverlayView = ViewBindings.findChildViewById(rootView, id);
        if (scanOverlayView == null) {
            break missingId;
        }
        id = 2131297073;
        LottieAnimationView scanLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
        if (scanLottieAnimationView == null) {
            break missingId;
        }
        id = 2131297240;
        SemiCircularProgressBar scanProgressBar = ViewBindings.findChildViewById(rootView, id);
        if (scanProgressBar == null) {
            break missingId;
        }
        id = 2131297307;
        RadiusRecyclerView scanRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (scanRecyclerView == null) {
            break missingId;
        }
        id = 2131297655;
        AppCompatTextView titlePrimaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (titlePrimaryTextView == null) {
            break missingId;
        }
        id = 2131297657;
        AppCompatTextView titleSecondaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (titleSecondaryTextView == null) {
            break missingId;
        }
        id = 2131297658;
        AppCompatTextView titleTertiaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (titleTertiaryTextView == null) {
            break missingId;
        }
        id = 2131297735;
        AppCompatTextView titleQuaternaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (titleQuaternaryTextView == null) {
            break missingId;
        }
        id = 2131297755;
        AppCompatTextView titleQuinaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (titleQuinaryTextView == null) {
            break missingId;
        }
        id = 2131297765;
        AppCompatTextView titleSenaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (titleSenaryTextView == null) {
            break missingId;
        }
        id = 2131297849;
        AppCompatTextView titleSeptenaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (titleSeptenaryTextView == null) {
            break missingId;
        }
        id = 2131297875;
        View titleSwitch = ViewBindings.findChildViewById(rootView, id);
        if (titleSwitch == null) {
            break missingId;
        }
        id = 2131297876;
        View titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            break missingId;
        }
        id = 2131297877;
        View titleToolbar = ViewBindings.findChildViewById(rootView, id);
        // Last required lookup. A null here falls to the break with id still 2131297877.
        if (titleToolbar != null) {
            // The cast targets CoordinatorLayout. A root of any other type throws
            // ClassCastException even after all children were found.
            return new CleanActivityRemoveJunkBinding((CoordinatorLayout) rootView, contentLayout, emptyViewBinding,
                includeLayoutMansoryBottom, includeLayoutMansoryBottomStart, scanImageView, scanItemImageView,
                scanOverlayView, scanLottieAnimationView, scanProgressBar, scanRecyclerView, titlePrimaryTextView,
                titleSecondaryTextView, titleTertiaryTextView, titleQuaternaryTextView, titleQuinaryTextView,
                titleSenaryTextView, titleSeptenaryTextView, titleSwitch, titleView, titleToolbar);
        }
        break missingId;
    }
    // Worked case: if the progress bar lookup returned null, id is 2131297240 here and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
