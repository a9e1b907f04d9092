/*
 * Binds the views of the lock_dialog_unlock_app layout to final fields so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind, and a caller that already has an inflated root can call bind directly. bind looks up six
 * children in a fixed order and throws on the first one that is absent. It keeps five of them plus
 * the root, and getRoot returns that root.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeLinearLayout;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockDialogUnlockAppBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView shapeTextView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ShapeLinearLayout shapeLinearLayout;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Stores the views as given and checks none of them; only bind makes sure each one was
     * actually found before this runs.
     */
    public LockDialogUnlockAppBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeTextView shapeTextView, @NonNull AppCompatImageView imageView,
            @NonNull TextView textView, @NonNull ShapeLinearLayout shapeLinearLayout,
            @NonNull LottieAnimationView animationView) {
        this.rootView = rootView;
        this.shapeTextView = shapeTextView;
        this.imageView = imageView;
        this.textView = textView;
        this.shapeLinearLayout = shapeLinearLayout;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LockDialogUnlockAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LockDialogUnlockAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach fixed to false, so the parent only supplies layout params.
        // Attaching happens through the addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.lock_dialog_unlock_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LockDialogUnlockAppBinding bind(@NonNull View rootView) {
        // Reports the first required view that is missing from the layout.
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the resource of the
        // view just found missing. For example, if the image view lookup returns null, id still
        // holds the value set just above it, and the message names that view. Falling out of the
        // block always means one lookup failed; success returns from inside it.
        missingId: {
            id = 2131296509;
            ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, 2131296509);
            if (shapeTextView == null) {
                break missingId;
            }

            id = 2131296511;
            // This second shape text view is only checked for presence. It is not passed to the
            // constructor, yet its absence still makes bind throw.
            ShapeTextView shapeTextView3 = ViewBindings.findChildViewById(rootView, 2131296511);
            if (shapeTextView3 == null) {
                break missingId;
            }

            id = 2131296513;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, 2131296513);
            if (imageView == null) {
                break missingId;
            }

            id = 2131296514;
            TextView textView = ViewBindings.findChildViewById(rootView, 2131296514);
            if (textView == null) {
                break missingId;
            }

            id = 2131296995;
            ShapeLinearLayout shapeLinearLayout = ViewBindings.findChildViewById(rootView, 2131296995);
            if (shapeLinearLayout == null) {
                break missingId;
            }

            id = 2131297074;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, 2131297074);
            if (animationView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException instead of the missing-view message.
            return new LockDialogUnlockAppBinding((ConstraintLayout) rootView, shapeTextView,
                    imageView, textView, shapeLinearLayout, animationView);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // names the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
