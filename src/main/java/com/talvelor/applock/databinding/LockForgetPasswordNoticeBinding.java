/*
 * Binds the lock_forget_password_notice layout, whose root is a ShapeFrameLayout, and exposes only
 * that root. Both inflate overloads end in bind. bind requires one ShapeTextView child to be
 * present before it wraps the root, and throws a NullPointerException naming that child if it is
 * absent.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeFrameLayout;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockForgetPasswordNoticeBinding implements ViewBinding {
    @NonNull
    public final ShapeFrameLayout rootView;

    public LockForgetPasswordNoticeBinding(@NonNull ShapeFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LockForgetPasswordNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LockForgetPasswordNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. The parent, which must be non-null when attachToParent is true, is
        // changed only by the explicit addView.
        View root = inflater.inflate(R.layout.lock_forget_password_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LockForgetPasswordNoticeBinding bind(@NonNull View rootView) {
        // Reports the first required view that is missing from the layout.
        int id;
        missingId: {
            id = 2131297168;
            // The text view must exist for binding to succeed, but no field keeps it; only the
            // root is exposed.
            ShapeTextView titleText = ViewBindings.findChildViewById(rootView, 2131297168);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ShapeFrameLayout.
            return new LockForgetPasswordNoticeBinding((ShapeFrameLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
