/*
 * Wraps the relock settings dialog layout. inflate builds the view tree from a layout resource and
 * passes its root to bind. bind looks up eleven child IDs in a fixed order and keeps ten of those
 * views, plus the root, in final fields. The object is built only when every lookup returns
 * non-null; the first missing ID stops the chain and is named in a NullPointerException. Callers
 * can either inflate a new tree or bind one whose root is a ConstraintLayout, then reach the
 * widgets through the public fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;

public final class BaseDialogRelockSettingsBinding implements ViewBinding {

    /**
     * The view handed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView selectIv1;

    @NonNull
    public final AppCompatImageView selectIv2;

    @NonNull
    public final AppCompatImageView selectIv3;

    @NonNull
    public final AppCompatImageView selectIv4;

    @NonNull
    public final LinearLayout selectLl1;

    @NonNull
    public final LinearLayout selectLl2;

    @NonNull
    public final LinearLayout selectLl3;

    @NonNull
    public final AppCompatTextView selectTv1;

    @NonNull
    public final AppCompatTextView selectTv2;

    @NonNull
    public final AppCompatTextView selectTv3;

    /**
     * Arguments are assigned by position, and bind passes them in this exact order, so reordering
     * parameters means changing the call in bind too.
     */
    public BaseDialogRelockSettingsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatImageView appCompatImageView4, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3) {
        this.rootView = constraintLayout;
        this.selectIv1 = appCompatImageView;
        this.selectIv2 = appCompatImageView2;
        this.selectIv3 = appCompatImageView3;
        this.selectIv4 = appCompatImageView4;
        this.selectLl1 = linearLayout;
        this.selectLl2 = linearLayout2;
        this.selectLl3 = linearLayout3;
        this.selectTv1 = appCompatTextView;
        this.selectTv2 = appCompatTextView2;
        this.selectTv3 = appCompatTextView3;
    }

    @NonNull
    public static BaseDialogRelockSettingsBinding bind(@NonNull View view) {
        // i is reused for every ID so that a failed lookup leaves the failing ID in i for the
        // message below. For example, if the third lookup returns null, control skips every
        // remaining branch and i still holds that third ID.
        int i = 2131296809;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(i, view);
        if (appCompatImageView != null) {
            i = 2131296817;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(i, view);
            if (appCompatImageView2 != null) {
                i = 2131296836;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findChildViewById(i, view);
                if (appCompatImageView3 != null) {
                    i = 2131296913;
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.findChildViewById(i, view);
                    if (appCompatImageView4 != null) {
                        i = 2131296993;
                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(i, view);
                        if (linearLayout != null) {
                            i = 2131297003;
                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(i, view);
                            if (linearLayout2 != null) {
                                i = 2131297022;
                                LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(i, view);
                                if (linearLayout3 != null) {
                                    i = 2131297669;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(i, view);
                                    if (appCompatTextView != null) {
                                        i = 2131297701;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(i, view);
                                        if (appCompatTextView2 != null) {
                                            i = 2131297791;
                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findChildViewById(i, view);
                                            if (appCompatTextView3 != null) {
                                                // This text view must exist for bind to succeed, but
                                                // its result is only null-checked and no field keeps
                                                // it.
                                                i = 2131297828;
                                                if (((AppCompatTextView) ViewFinder.findChildViewById(i, view)) != null) {
                                                    // The cast assumes the layout root is a
                                                    // ConstraintLayout; any other root type fails here
                                                    // with a ClassCastException instead of the
                                                    // missing-view error.
                                                    return new BaseDialogRelockSettingsBinding((ConstraintLayout) view, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, linearLayout, linearLayout2, linearLayout3, appCompatTextView, appCompatTextView2, appCompatTextView3);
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
        // Reached only after some lookup returned null. getResourceName turns the ID held in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BaseDialogRelockSettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached.
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BaseDialogRelockSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the inflater returns the layout's own root, which bind needs. A
        // given parent still supplies the layout params.
        View inflate = layoutInflater.inflate(2131492940, viewGroup, false);
        // Attaching is done by hand, so viewGroup must be non-null whenever z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after the optional addView, so a missing child throws with the root already
        // added to the parent.
        return bind(inflate);
    }
}
