/*
 * View binding for the lock_activity_custom_unlock_select_app layout. bind checks fifteen child
 * ids in a fixed order and stops at the first one that is missing. Eleven of the children are
 * kept, together with the ConstraintLayout root. The four ids 2131296828, 2131297692, 2131297694
 * and 2131297713 are only checked for presence and are not stored. getRoot returns the root, which
 * is held in hintText. inflate always inflates without attaching, optionally adds the view to a
 * parent, and then binds it.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.applock.R;
import com.talvelor.bases.widge.RadiusRecyclerView;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockActivityCustomUnlockSelectAppBinding implements ViewBinding {
    public final AppCompatImageView backIcon;
    public final ConstraintLayout bottomFrame;
    public final AppCompatTextView closeIcon;
    public final AppCompatTextView confirmText;
    public final ConstraintLayout hintText;
    public final RadiusRecyclerView languageList;
    public final AppCompatImageView lockIcon;
    public final NoAnimatorRecyclerView recyclerView;
    public final FrameLayout root;
    public final FrameLayout selectedAppList;
    public final LottieAnimationView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Values are assigned by position. The root ConstraintLayout goes to hintText and the
     * ConstraintLayout child to bottomFrame. The FrameLayouts 2131296682 and 2131296689 go to root
     * and selectedAppList, and the image views go to backIcon and lockIcon. The Lottie view goes
     * to subtitleText, the NoAnimatorRecyclerView to recyclerView and the RadiusRecyclerView to
     * languageList. The three text views go to titleText, closeIcon and confirmText in that order.
     */
    public LockActivityCustomUnlockSelectAppBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, FrameLayout frameLayout, FrameLayout frameLayout2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LottieAnimationView lottieAnimationView, NoAnimatorRecyclerView noAnimatorRecyclerView, RadiusRecyclerView radiusRecyclerView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        this.hintText = constraintLayout;
        this.bottomFrame = constraintLayout2;
        this.root = frameLayout;
        this.selectedAppList = frameLayout2;
        this.backIcon = appCompatImageView;
        this.lockIcon = appCompatImageView2;
        this.subtitleText = lottieAnimationView;
        this.recyclerView = noAnimatorRecyclerView;
        this.languageList = radiusRecyclerView;
        this.titleText = appCompatTextView2;
        this.closeIcon = appCompatTextView3;
        this.confirmText = appCompatTextView4;
    }

    public static LockActivityCustomUnlockSelectAppBinding bind(View view) {
        // id is updated before every lookup, so after a failure it names the child that was
        // missing. For example, if 2131297694 is absent, the earlier checks pass, id becomes
        // 2131297694, the check fails and control falls to the throw.
        int id = 2131296541;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, 2131296541);
        if (constraintLayout != null) {
            id = 2131296682;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, 2131296682);
            if (frameLayout != null) {
                id = 2131296689;
                FrameLayout frameLayout2 = ViewBindings.findChildViewById(view, 2131296689);
                if (frameLayout2 != null) {
                    id = 2131296800;
                    AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, 2131296800);
                    if (appCompatImageView != null) {
                        id = 2131296828;
                        // This image view is required by the layout but is not kept in any field.
                        if (((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296828)) != null) {
                            id = 2131296915;
                            AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, 2131296915);
                            if (appCompatImageView2 != null) {
                                id = 2131297068;
                                LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(view, 2131297068);
                                if (lottieAnimationView != null) {
                                    id = 2131297308;
                                    NoAnimatorRecyclerView noAnimatorRecyclerView = ViewBindings.findChildViewById(view, 2131297308);
                                    if (noAnimatorRecyclerView != null) {
                                        id = 2131297317;
                                        RadiusRecyclerView radiusRecyclerView = ViewBindings.findChildViewById(view, 2131297317);
                                        if (radiusRecyclerView != null) {
                                            id = 2131297692;
                                            // Three text views in a row, 2131297692, 2131297694
                                            // and 2131297713, are likewise only checked for
                                            // presence, not stored.
                                            if (((AppCompatTextView) ViewBindings.findChildViewById(view, 2131297692)) != null) {
                                                id = 2131297694;
                                                if (((AppCompatTextView) ViewBindings.findChildViewById(view, 2131297694)) != null) {
                                                    id = 2131297713;
                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, 2131297713)) != null) {
                                                        id = 2131297719;
                                                        AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, 2131297719);
                                                        if (appCompatTextView2 != null) {
                                                            id = 2131297757;
                                                            AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(view, 2131297757);
                                                            if (appCompatTextView3 != null) {
                                                                id = 2131297826;
                                                                AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(view, 2131297826);
                                                                if (appCompatTextView4 != null) {
                                                                    // Runs only when all fifteen lookups succeed. The
                                                                    // root must be a ConstraintLayout, or the cast
                                                                    // throws ClassCastException.
                                                                    return new LockActivityCustomUnlockSelectAppBinding((ConstraintLayout) view, constraintLayout, frameLayout, frameLayout2, appCompatImageView, appCompatImageView2, lottieAnimationView, noAnimatorRecyclerView, radiusRecyclerView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource that id points
        // at.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LockActivityCustomUnlockSelectAppBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and no attach, so the view is inflated without parent layout
        // parameters.
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    public final View getRoot() {
        // The root is in hintText; the field named root holds the FrameLayout child 2131296682.
        return this.hintText;
    }

    public static LockActivityCustomUnlockSelectAppBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that the inflated view itself, not the parent, is returned and
        // bound.
        View inflate = layoutInflater.inflate(R.layout.lock_activity_custom_unlock_select_app, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup combined with attachToParent true throws here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
