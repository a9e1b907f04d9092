package com.talvelor.gallery.databinding;

import T1.D_2;

import Y2.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.talvelor.bases.widge.AppCommonTitleBar;
import com.talvelor.bases.widge.fastscroll.views.FastScrollRecyclerView;
import com.talvelor.gallery.R;

/**
 * Keeps only the root of the file-import layout. The other views are looked up in bind only to
 * require that they exist; none is stored as a field.
 */
public final class GalleryActivityFileImportBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static GalleryActivityFileImportBinding bind(@NonNull View view) {
        // i always holds the ID being looked up. A failed lookup therefore names the first missing
        // view in the exception, and the later lookups are never run.
        int i = 2131296725;
        Group group = (Group) D_2.c(2131296725, view);
        if (group != null) {
            i = 2131296727;
            Group group2 = (Group) D_2.c(2131296727, view);
            if (group2 != null) {
                i = 2131296828;
                AppCompatImageView appCompatImageView = (AppCompatImageView) D_2.c(2131296828, view);
                if (appCompatImageView != null) {
                    i = 2131296881;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) D_2.c(2131296881, view);
                    if (appCompatImageView2 != null) {
                        i = 2131296935;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) D_2.c(2131296935, view);
                        if (appCompatImageView3 != null) {
                            i = 2131296964;
                            ConstraintLayout constraintLayout = (ConstraintLayout) D_2.c(2131296964, view);
                            if (constraintLayout != null) {
                                i = 2131297304;
                                FastScrollRecyclerView fastScrollRecyclerView = (FastScrollRecyclerView) D_2.c(2131297304, view);
                                if (fastScrollRecyclerView != null) {
                                    i = 2131297594;
                                    AppCommonTitleBar appCommonTitleBar = (AppCommonTitleBar) D_2.c(2131297594, view);
                                    if (appCommonTitleBar != null) {
                                        i = 2131297691;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) D_2.c(2131297691, view);
                                        if (appCompatTextView != null) {
                                            i = 2131297728;
                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) D_2.c(2131297728, view);
                                            if (appCompatTextView2 != null) {
                                                // The root must be a ConstraintLayout, or this cast
                                                // throws ClassCastException, and it runs only after
                                                // all ten lookups have passed.
                                                return new GalleryActivityFileImportBinding((ConstraintLayout) view);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GalleryActivityFileImportBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout attributes are not turned into LayoutParams, so
        // whoever adds this view must supply them.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    @Override
    public final View b() {
        return rootView;
    }

    @NonNull
    public static GalleryActivityFileImportBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed so its LayoutParams apply to the root, but attachment is left to
        // the next step.
        View inflate = layoutInflater.inflate(R.layout.gallery_activity_file_import, viewGroup, false);
        // When z is true, viewGroup must be non-null. The view is added before bind runs, so a
        // missing-view exception leaves it attached.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Public and unchecked: building the binding directly skips every lookup that bind performs.
     */
    public GalleryActivityFileImportBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }
}
