/*
 * Wraps one popup list item: a LinearLayout root holding an image and a text view. bind looks up
 * the image first and then the text. It builds the binding only when both are found; otherwise it
 * names the missing ID in a NullPointerException. inflate creates the item tree and passes its
 * root to bind.
 */
package com.talvelor.bases.databinding;

import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class BasePopupwindowItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Arguments map to fields in order: root, image, then text, which is the same order bind
     * passes them.
     */
    public BasePopupwindowItemBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.imageView = appCompatImageView;
        this.textView = appCompatTextView;
    }

    @NonNull
    public static BasePopupwindowItemBinding bind(@NonNull View view) {
        // i keeps the ID being checked. If the image lookup fails, the text lookup never runs and
        // i still holds the image ID for the message.
        int i = 2131297227;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(i, view);
        if (appCompatImageView != null) {
            i = 2131297228;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(i, view);
            if (appCompatTextView != null) {
                // Cast to LinearLayout; a different root type throws ClassCastException.
                return new BasePopupwindowItemBinding((LinearLayout) view, appCompatImageView, appCompatTextView);
            }
        }
        // Reached when either lookup returned null, and reports the ID left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BasePopupwindowItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BasePopupwindowItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so bind receives the item root rather than the parent.
        View inflate = layoutInflater.inflate(2131492948, viewGroup, false);
        // When z is true, viewGroup must be non-null because it is used without a check.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
