/*
 * Wraps the storage permission refusal layout, whose root is a FrameLayout. inflate creates the
 * tree and passes its root to bind. bind checks fifteen child IDs in order. It keeps thirteen of
 * those views in fields and requires two image views only to be present. When all fifteen are
 * found, it calls the constructor with the views in its own parameter order. The first ID that
 * yields null is reported by resource name in a NullPointerException.
 */
package com.talvelor.bases.databinding;

import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.shape.ShapeTextView;

public final class BaseDialogStoragePermissionRefuseBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to FrameLayout; getRoot returns it.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout storagePermissionRefuseLl1;

    @NonNull
    public final ConstraintLayout storagePermissionRefuseLl2;

    @NonNull
    public final AppCompatImageView storagePermissionRefuseLogo;

    @NonNull
    public final AppCompatImageView storagePermissionRefuseLogoBig;

    /**
     * Filled from the first lookup in bind, which casts the result to ShapeTextView.
     */
    @NonNull
    public final ShapeTextView storagePermissionRefuseRequestBt;

    @NonNull
    public final ScrollView storagePermissionRefuseScrollview;

    /**
     * Declared as plain View, and its lookup does no cast, so any view type with this ID satisfies
     * bind. Callers must cast it to use anything beyond View methods.
     */
    @NonNull
    public final View storagePermissionRefuseSeparator;

    @NonNull
    public final TextView storagePermissionRefuseTv1;

    @NonNull
    public final TextView storagePermissionRefuseTv2;

    @NonNull
    public final TextView storagePermissionRefuseTv3;

    @NonNull
    public final TextView storagePermissionRefuseTv4;

    /**
     * Unlike the other numbered text fields this one is an AppCompatTextView, and bind casts its
     * lookup to that type, so the layout must use that class or a subclass.
     */
    @NonNull
    public final AppCompatTextView storagePermissionRefuseTv5;

    /**
     * Set from the constructor parameter named textView5, since the parameter numbering skips the
     * AppCompatTextView in between.
     */
    @NonNull
    public final TextView storagePermissionRefuseTv6;

    /**
     * The parameter order is button, two constraint layouts, two images, scroll view, four text
     * views, the AppCompat text view, the last text view, then the separator. This differs from
     * the field order, and the call in bind must follow it.
     */
    public BaseDialogStoragePermissionRefuseBinding(@NonNull FrameLayout frameLayout, @NonNull ShapeTextView shapeTextView, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull ScrollView scrollView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull AppCompatTextView appCompatTextView, @NonNull TextView textView5, @NonNull View view) {
        this.rootView = frameLayout;
        this.storagePermissionRefuseRequestBt = shapeTextView;
        this.storagePermissionRefuseLl1 = constraintLayout;
        this.storagePermissionRefuseLl2 = constraintLayout2;
        this.storagePermissionRefuseLogo = appCompatImageView;
        this.storagePermissionRefuseLogoBig = appCompatImageView2;
        this.storagePermissionRefuseScrollview = scrollView;
        this.storagePermissionRefuseTv1 = textView;
        this.storagePermissionRefuseTv2 = textView2;
        this.storagePermissionRefuseTv3 = textView3;
        this.storagePermissionRefuseTv4 = textView4;
        this.storagePermissionRefuseTv5 = appCompatTextView;
        this.storagePermissionRefuseTv6 = textView5;
        this.storagePermissionRefuseSeparator = view;
    }

    @NonNull
    public static BaseDialogStoragePermissionRefuseBinding bind(@NonNull View view) {
        // i holds each ID in turn, so when a lookup fails the throw at the end reports that ID. If
        // the scroll view lookup returns null, for instance, i still holds the scroll view's ID.
        int i = 2131296448;
        ShapeTextView shapeTextView = (ShapeTextView) ViewFinder.findChildViewById(i, view);
        if (shapeTextView != null) {
            i = 2131296523;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(i, view);
            if (constraintLayout != null) {
                i = 2131296537;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(i, view);
                if (constraintLayout2 != null) {
                    i = 2131296574;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(i, view);
                    if (appCompatImageView != null) {
                        i = 2131296887;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(i, view);
                        if (appCompatImageView2 != null) {
                            // These two image views must exist for bind to succeed, but only their
                            // null checks run and no field keeps them.
                            i = 2131296933;
                            if (((AppCompatImageView) ViewFinder.findChildViewById(i, view)) != null) {
                                i = 2131296941;
                                if (((AppCompatImageView) ViewFinder.findChildViewById(i, view)) != null) {
                                    i = 2131297408;
                                    ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(i, view);
                                    if (scrollView != null) {
                                        i = 2131297758;
                                        TextView textView = (TextView) ViewFinder.findChildViewById(i, view);
                                        if (textView != null) {
                                            i = 2131297820;
                                            TextView textView2 = (TextView) ViewFinder.findChildViewById(i, view);
                                            if (textView2 != null) {
                                                i = 2131297826;
                                                TextView textView3 = (TextView) ViewFinder.findChildViewById(i, view);
                                                if (textView3 != null) {
                                                    i = 2131297828;
                                                    TextView textView4 = (TextView) ViewFinder.findChildViewById(i, view);
                                                    if (textView4 != null) {
                                                        i = 2131297832;
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(i, view);
                                                        if (appCompatTextView != null) {
                                                            i = 2131297843;
                                                            TextView textView5 = (TextView) ViewFinder.findChildViewById(i, view);
                                                            if (textView5 != null) {
                                                                i = 2131297887;
                                                                // This lookup is only tested for null, so the
                                                                // separator's view class is not checked.
                                                                View separator = ViewFinder.findChildViewById(i, view);
                                                                if (separator != null) {
                                                                    // The root cast expects a FrameLayout; a different
                                                                    // root type throws ClassCastException rather than
                                                                    // the missing-view error.
                                                                    return new BaseDialogStoragePermissionRefuseBinding((FrameLayout) view, shapeTextView, constraintLayout, constraintLayout2, appCompatImageView, appCompatImageView2, scrollView, textView, textView2, textView3, textView4, appCompatTextView, textView5, separator);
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
        // Only reached after a null lookup. The message carries the resource name of the ID in i,
        // which is the first one found missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BaseDialogStoragePermissionRefuseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the inflated root is detached and has no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BaseDialogStoragePermissionRefuseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the returned view is the layout root that bind expects, not the
        // parent.
        View inflate = layoutInflater.inflate(2131492941, viewGroup, false);
        // viewGroup is dereferenced only here, so it may be null only while z is false.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Attaching happens before bind, so a missing child throws after the root is already in
        // the parent.
        return bind(inflate);
    }
}
