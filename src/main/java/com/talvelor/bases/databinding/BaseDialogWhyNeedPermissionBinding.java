/*
 * Wraps the "why we need permission" dialog layout, whose root is a ShapeConstraintLayout. inflate
 * builds the tree and passes its root to bind. bind looks up eleven child IDs in sequence and
 * keeps ten of those views in fields. One image view is only required to be present. The
 * constructor runs only when every lookup succeeds; the first missing ID is reported by resource
 * name in a NullPointerException.
 */
package com.talvelor.bases.databinding;

import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.bases.widge.shape.ShapeConstraintLayout;
import com.talvelor.bases.widge.shape.ShapeTextView;

public final class BaseDialogWhyNeedPermissionBinding implements ViewBinding {

    /**
     * The view given to bind, cast to ShapeConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final ShapeTextView btnRequest;

    /**
     * Typed as plain View, and bind does not cast its lookup, so any view class with this ID is
     * accepted.
     */
    @NonNull
    public final View ivOpen;

    /**
     * Its ID is the same one the storage refusal binding stores as storagePermissionRefuseLogo.
     */
    @NonNull
    public final AppCompatImageView ivPermission;

    @NonNull
    public final TextView permissionExplain;

    @NonNull
    public final AppCompatTextView permissionPageCall;

    @NonNull
    public final AppCompatTextView permissionPageInstalled;

    @NonNull
    public final AppCompatTextView permissionPageStorage;

    @NonNull
    public final AppCompatTextView permissionPageTitle;

    @NonNull
    public final AppCompatTextView permissionPageUsage;

    @NonNull
    public final ScrollView scrollView;

    /**
     * The image view parameter comes before the plain View even though ivOpen is declared first.
     * bind's call passes appCompatImageView, then openView, to match.
     */
    public BaseDialogWhyNeedPermissionBinding(@NonNull ShapeConstraintLayout shapeConstraintLayout, @NonNull ShapeTextView shapeTextView, @NonNull AppCompatImageView appCompatImageView, @NonNull View view, @NonNull TextView textView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5, @NonNull ScrollView scrollView) {
        this.rootView = shapeConstraintLayout;
        this.btnRequest = shapeTextView;
        this.ivPermission = appCompatImageView;
        this.ivOpen = view;
        this.permissionExplain = textView;
        this.permissionPageCall = appCompatTextView;
        this.permissionPageInstalled = appCompatTextView2;
        this.permissionPageStorage = appCompatTextView3;
        this.permissionPageTitle = appCompatTextView4;
        this.permissionPageUsage = appCompatTextView5;
        this.scrollView = scrollView;
    }

    @NonNull
    public static BaseDialogWhyNeedPermissionBinding bind(@NonNull View view) {
        // i takes each ID in turn so that the final throw names whichever lookup failed. If the
        // scroll view is missing, for example, every earlier check has passed and i holds the
        // scroll view's ID.
        int i = 2131296450;
        ShapeTextView shapeTextView = (ShapeTextView) ViewFinder.findChildViewById(i, view);
        if (shapeTextView != null) {
            i = 2131296574;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(i, view);
            if (appCompatImageView != null) {
                i = 2131296576;
                View openView = ViewFinder.findChildViewById(i, view);
                if (openView != null) {
                    // This image view must exist, but it is only null-checked and no field stores
                    // it.
                    i = 2131296577;
                    if (((AppCompatImageView) ViewFinder.findChildViewById(i, view)) != null) {
                        i = 2131296580;
                        TextView textView = (TextView) ViewFinder.findChildViewById(i, view);
                        if (textView != null) {
                            i = 2131297662;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(i, view);
                            if (appCompatTextView != null) {
                                i = 2131297663;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(i, view);
                                if (appCompatTextView2 != null) {
                                    i = 2131297664;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findChildViewById(i, view);
                                    if (appCompatTextView3 != null) {
                                        i = 2131297665;
                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewFinder.findChildViewById(i, view);
                                        if (appCompatTextView4 != null) {
                                            i = 2131297666;
                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewFinder.findChildViewById(i, view);
                                            if (appCompatTextView5 != null) {
                                                i = 2131297942;
                                                ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(i, view);
                                                if (scrollView != null) {
                                                    // The cast requires the layout root to be a
                                                    // ShapeConstraintLayout; otherwise a
                                                    // ClassCastException is thrown.
                                                    return new BaseDialogWhyNeedPermissionBinding((ShapeConstraintLayout) view, shapeTextView, appCompatImageView, openView, textView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, scrollView);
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
        // Reached only when a lookup returned null. getResourceName converts the ID held in i for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BaseDialogWhyNeedPermissionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BaseDialogWhyNeedPermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the returned view is the layout root rather than the parent.
        View inflate = layoutInflater.inflate(2131492943, viewGroup, false);
        // The parent is used without a null check, so callers passing true must supply a
        // viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
