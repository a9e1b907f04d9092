/*
 * Binds the views of the loading layout 2131492992 to typed fields, either by inflating that
 * layout or by binding a tree that already contains it. bind checks each required child in
 * ascending id order and builds the object only when every lookup succeeds. The first missing id
 * ends the search with a NullPointerException that names that resource. The home and other-file
 * bindings call bind on a child view of their own layouts, so this class also validates that
 * embedded panel for them.
 */
package com.talvelor.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CleanActivityCleanLoadingBinding implements ViewBinding {
    /**
     * Root of the panel. When an outer binding embeds this class, the root is that outer layout's
     * child view, not a whole screen.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final LottieAnimationView animationView;
    /**
     * The four text fields take, in declaration order, the views with ids 2131297681, 2131297755,
     * 2131297826 and 2131297828.
     */
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;
    @NonNull
    public final AppCompatTextView tertiaryText;
    @NonNull
    public final AppCompatTextView quaternaryText;

    public CleanActivityCleanLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView,
            @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView primaryText,
            @NonNull AppCompatTextView secondaryText, @NonNull AppCompatTextView tertiaryText,
            @NonNull AppCompatTextView quaternaryText) {
        this.root = rootView;
        this.imageView = imageView;
        this.animationView = animationView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /**
     * Inflates detached; the caller must attach getRoot() itself.
     */
    @NonNull
    public static CleanActivityCleanLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so the returned root is the layout's own. When
     * attachToParent is true it is added by hand, which needs a non-null parent.
     */
    @NonNull
    public static CleanActivityCleanLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable  ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492992, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Outer bindings also look up ids such as 2131296800, but here the search runs only under the
     * view passed in.
     */
    @NonNull
    public static CleanActivityCleanLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = 2131296800;
        AppCompatImageView cleanImageView = ViewBindings.findChildViewById(rootView, id);
        if (cleanImageView == null) {
            break missingId;
        }
        id = 2131297074;
        LottieAnimationView cleanLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
        if (cleanLottieAnimationView == null) {
            break missingId;
        }
        id = 2131297681;
        AppCompatTextView cleanLoadingPrimaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (cleanLoadingPrimaryTextView == null) {
            break missingId;
        }
        id = 2131297755;
        AppCompatTextView cleanLoadingSecondaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (cleanLoadingSecondaryTextView == null) {
            break missingId;
        }
        id = 2131297826;
        AppCompatTextView cleanLoadingTertiaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (cleanLoadingTertiaryTextView == null) {
            break missingId;
        }
        id = 2131297828;
        AppCompatTextView cleanLoadingTitleQuaternaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (cleanLoadingTitleQuaternaryTextView == null) {
            break missingId;
        }
        // Last required lookup. Only a non-null result leads to the constructor; otherwise control
        // falls to the break.
        id = 2131297849;
        AppCompatTextView cleantTitleSeptenaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (cleantTitleSeptenaryTextView != null) {
            // rootView must be a ConstraintLayout, and that applies to the embedded child the
            // outer bindings pass in as well.
            return new CleanActivityCleanLoadingBinding((ConstraintLayout) rootView, cleanImageView, cleanLottieAnimationView,
                cleanLoadingPrimaryTextView, cleanLoadingSecondaryTextView, cleanLoadingTertiaryTextView,
                cleanLoadingTitleQuaternaryTextView);
        }
        break missingId;
    }
    // Worked case: if the 2131297681 lookup failed, id is 2131297681 here and the message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
