/*
 * Binds the lock_fragment_fingerprint layout and exposes its ConstraintLayout root and two
 * ShapeTextView children. Each inflate overload inflates the layout and passes the root to bind.
 * bind looks up four children in order and throws a NullPointerException naming the first one that
 * is missing. It keeps only the two shape text views, so the other two are required but not
 * reachable through this class.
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

import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockFragmentFingerprintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView firstTextView;

    @NonNull
    public final ShapeTextView secondTextView;

    public LockFragmentFingerprintBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeTextView firstTextView, @NonNull ShapeTextView secondTextView) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LockFragmentFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LockFragmentFingerprintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false; attaching, if requested, is left to addView so
        // that bind receives the inflated root itself.
        View root = inflater.inflate(R.layout.lock_fragment_fingerprint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LockFragmentFingerprintBinding bind(@NonNull View rootView) {
        // Reports the first required view that is missing from the layout.
        int id;
        // id is reassigned before every lookup, so when a lookup returns null and breaks out, id
        // names that exact view for the error message below.
        missingId: {
            id = 2131296649;
            // This text view and the image view after it must be present or bind throws, but
            // neither is handed to the constructor.
            TextView textView = ViewBindings.findChildViewById(rootView, 2131296649);
            if (textView == null) {
                break missingId;
            }

            id = 2131296652;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, 2131296652);
            if (imageView == null) {
                break missingId;
            }

            id = 2131297649;
            ShapeTextView firstTextView = ViewBindings.findChildViewById(rootView, 2131297649);
            if (firstTextView == null) {
                break missingId;
            }

            id = 2131297660;
            ShapeTextView secondTextView = ViewBindings.findChildViewById(rootView, 2131297660);
            if (secondTextView == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout for this cast to succeed.
            return new LockFragmentFingerprintBinding((ConstraintLayout) rootView, firstTextView,
                    secondTextView);
        }
        // The numeric id is resolved to its resource name so the thrown message identifies the
        // missing child by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
