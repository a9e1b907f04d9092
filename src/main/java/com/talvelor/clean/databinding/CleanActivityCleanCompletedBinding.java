/*
 * Binds the views of the completion layout 2131492991 to typed final fields, so callers reach them
 * without repeated lookups. A caller either uses inflate, which inflates the layout, attaches it
 * if asked and passes the root to bind, or calls bind directly on a tree it already holds. bind
 * looks up each required child by id in ascending order and builds the object only when every
 * lookup succeeds. The first missing child ends the search with a NullPointerException that names
 * that id's resource. Every field is set once in the constructor and never reassigned.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.bases.widge.RadiusRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CleanActivityCleanCompletedBinding implements ViewBinding {
    /**
     * Root of the tree. bind fills it by casting the view it was given, and getRoot returns this
     * same instance.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * bind fills this from the FrameLayout found under id 2131296663.
     */
    @NonNull
    public final FrameLayout layout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final View overlayView;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final RadiusRecyclerView recyclerView;
    /**
     * bind fills the eight text fields in declaration order from ids 2131297667, 2131297734,
     * 2131297755, 2131297803, 2131297826, 2131297849, 2131297860 and 2131297861, which is
     * ascending id order.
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
    @NonNull
    public final AppCompatTextView octonaryText;

    /**
     * Only stores references and does no lookup or null check, so any caller other than bind must
     * supply every view itself.
     */
    public CleanActivityCleanCompletedBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout layout,
            @NonNull AppCompatImageView imageView, @NonNull View overlayView, @NonNull LottieAnimationView animationView,
            @NonNull RadiusRecyclerView recyclerView, @NonNull AppCompatTextView primaryText,
            @NonNull AppCompatTextView secondaryText, @NonNull AppCompatTextView tertiaryText,
            @NonNull AppCompatTextView quaternaryText, @NonNull AppCompatTextView quinaryText,
            @NonNull AppCompatTextView senaryText, @NonNull AppCompatTextView septenaryText,
            @NonNull AppCompatTextView octonaryText) {
        this.root = rootView;
        this.layout = layout;
        this.imageView = imageView;
        this.overlayView = overlayView;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.quinaryText = quinaryText;
        this.senaryText = senaryText;
        this.septenaryText = septenaryText;
        this.octonaryText = octonaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place getRoot() in a
     * window or container itself.
     */
    @NonNull
    public static CleanActivityCleanCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent but is never told to attach. That way it returns the layout's own
     * root rather than parent, and a true attachToParent then adds it by hand, which needs parent
     * to be non-null.
     */
    @NonNull
    public static CleanActivityCleanCompletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable  ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492991, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Never returns null: it either returns a fully populated binding or throws.
     */
    @NonNull
    public static CleanActivityCleanCompletedBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was missing.
        int id;
        // Each break jumps past the end of this labelled block, skipping the constructor call and
        // landing on the throw below.
        missingId: {
        // The barrier and guideline lookups at the start are required in the same way as the views
        // that end up in fields.
        id = 2131296415;
        Barrier airBarrierView = ViewBindings.findChildViewById(rootView, id);
        if (airBarrierView == null) {
            break missingId;
        }
        id = 2131296663;
        FrameLayout button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            break missingId;
        }
        id = 2131296743;
        // Worked case: if this lookup returns null, id still equals 2131296743 when control
        // reaches the throw, so the message holds that id's resource name.
        Guideline centerVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
        if (centerVerticalGuideline == null) {
            break missingId;
        }
        id = 2131296800;
        AppCompatImageView cleanImageView = ViewBindings.findChildViewById(rootView, id);
        if (cleanImageView == null) {
            break missingId;
        }
        id = 2131296975;
        View cleanOverlayView = ViewBindings.findChildViewById(rootView, id);
        if (cleanOverlayView == null) {
            break missingId;
        }
        id = 2131297074;
        LottieAnimationView cleanedLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
        if (cleanedLottieAnimationView == null) {
            break missingId;
        }
        id = 2131297314;
        RadiusRecyclerView cleanedRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (cleanedRecyclerView == null) {
            break missingId;
        }
        id = 2131297667;
        AppCompatTextView cleanedTitlePrimaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (cleanedTitlePrimaryTextView == null) {
            break missingId;
        }
        id = 2131297734;
        AppCompatTextView cleanedTitleQuaternaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (cleanedTitleQuaternaryTextView == null) {
            break missingId;
        }
        id = 2131297755;
        AppCompatTextView cleanedTitleQuinaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (cleanedTitleQuinaryTextView == null) {
            break missingId;
        }
        id = 2131297803;
        AppCompatTextView cleanedTitleSecondaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (cleanedTitleSecondaryTextView == null) {
            break missingId;
        }
        id = 2131297826;
        AppCompatTextView cleanedTitleSenaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (cleanedTitleSenaryTextView == null) {
            break missingId;
        }
        id = 2131297849;
        AppCompatTextView cleanedTitleSeptenaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (cleanedTitleSeptenaryTextView == null) {
            break missingId;
        }
        id = 2131297860;
        AppCompatTextView cleanedTitleTertiaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (cleanedTitleTertiaryTextView == null) {
            break missingId;
        }
        id = 2131297861;
        AppCompatTextView cleanedTitleZeroTextView = ViewBindings.findChildViewById(rootView, id);
        if (cleanedTitleZeroTextView != null) {
            // The cast requires the root to be a ConstraintLayout. Any other type fails here with
            // ClassCastException even after every child was found.
            return new CleanActivityCleanCompletedBinding((ConstraintLayout) rootView, button, cleanImageView,
                cleanOverlayView, cleanedLottieAnimationView, cleanedRecyclerView, cleanedTitlePrimaryTextView,
                cleanedTitleQuaternaryTextView, cleanedTitleQuinaryTextView, cleanedTitleSecondaryTextView,
                cleanedTitleSenaryTextView, cleanedTitleSeptenaryTextView, cleanedTitleTertiaryTextView,
                cleanedTitleZeroTextView);
        }
        // Reached only when the final lookup is null, with id still 2131297861.
        break missingId;
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
