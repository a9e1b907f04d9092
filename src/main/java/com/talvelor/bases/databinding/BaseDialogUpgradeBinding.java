/*
 * Wraps the upgrade dialog layout, with a ConstraintLayout at its root. inflate creates the tree
 * and hands the root to bind. bind resolves eight child IDs one after another and keeps seven of
 * those views in fields. The eighth, a text view, only has to be present. Construction happens
 * only when every lookup succeeds; otherwise the first missing ID is named in a
 * NullPointerException.
 */
package com.talvelor.bases.databinding;

import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class BaseDialogUpgradeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView upgradeIvClose;

    @NonNull
    public final AppCompatImageView upgradeIvDownload;

    /**
     * A Material ShapeableImageView; bind casts its lookup to that type, so the layout view must
     * be one.
     */
    @NonNull
    public final ShapeableImageView upgradeIvImg;

    @NonNull
    public final AppCompatTextView upgradeTvContent;

    @NonNull
    public final AppCompatTextView upgradeTvCurrentVersion;

    @NonNull
    public final AppCompatTextView upgradeTvNewVersion;

    @NonNull
    public final AppCompatTextView upgradeTvTitle;

    /**
     * Parameters are in the same order as the fields, and bind passes them positionally in that
     * order.
     */
    public BaseDialogUpgradeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull ShapeableImageView shapeableImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4) {
        this.rootView = constraintLayout;
        this.upgradeIvClose = appCompatImageView;
        this.upgradeIvDownload = appCompatImageView2;
        this.upgradeIvImg = shapeableImageView;
        this.upgradeTvContent = appCompatTextView;
        this.upgradeTvCurrentVersion = appCompatTextView2;
        this.upgradeTvNewVersion = appCompatTextView3;
        this.upgradeTvTitle = appCompatTextView4;
    }

    @NonNull
    public static BaseDialogUpgradeBinding bind(@NonNull View view) {
        // i is overwritten before each lookup so that, on failure, it names the view that was
        // missing. The first ID here is also the first ID the relock settings binding checks.
        int i = 2131296809;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(i, view);
        if (appCompatImageView != null) {
            i = 2131296845;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(i, view);
            if (appCompatImageView2 != null) {
                i = 2131296937;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(i, view);
                if (shapeableImageView != null) {
                    i = 2131297676;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(i, view);
                    if (appCompatTextView != null) {
                        i = 2131297677;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(i, view);
                        if (appCompatTextView2 != null) {
                            // Required for bind to succeed, though only null-checked and not kept
                            // in a field.
                            i = 2131297828;
                            if (((AppCompatTextView) ViewFinder.findChildViewById(i, view)) != null) {
                                i = 2131297853;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findChildViewById(i, view);
                                if (appCompatTextView3 != null) {
                                    i = 2131297854;
                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewFinder.findChildViewById(i, view);
                                    if (appCompatTextView4 != null) {
                                        // Casts the root to ConstraintLayout; another root type
                                        // throws ClassCastException.
                                        return new BaseDialogUpgradeBinding((ConstraintLayout) view, appCompatImageView, appCompatImageView2, shapeableImageView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs after any null lookup and turns the ID left in i into a resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BaseDialogUpgradeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BaseDialogUpgradeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the inflater returns the layout root that bind needs.
        View inflate = layoutInflater.inflate(2131492942, viewGroup, false);
        // z set to true with a null viewGroup would dereference null, so a parent is required
        // whenever z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
