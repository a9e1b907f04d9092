/*
 * Turns the gallery_activity_file_import layout into a checked view binding. inflate builds the
 * view tree from the layout resource, attaches it to a parent if asked, then passes it to bind.
 * bind looks up ten required descendants by resource ID in a fixed order and throws on the first
 * one it cannot find. Only the root ConstraintLayout is stored, and getRoot returns it.
 */
package com.talvelor.gallery.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryActivityFileImportBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it receives to this type, so a layout whose top
     * element is not a ConstraintLayout fails with ClassCastException even after every lookup
     * succeeds.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static GalleryActivityFileImportBinding bind(@NonNull View view) {
        // i is set to the ID about to be looked up before each lookup, so when a lookup returns
        // null the exception names exactly that ID; e.g. if the first Group is found but
        // 2131296727 is not, i already holds 2131296727 when the throw runs.
        int i = 2131296725;
        // findChildViewById returns null when no matching view sits below the given view, and the
        // first null skips every later lookup.
        Group group = ViewBindings.findChildViewById(view, 2131296725);
        if (group != null) {
            i = 2131296727;
            Group group2 = ViewBindings.findChildViewById(view, 2131296727);
            if (group2 != null) {
                i = 2131296828;
                AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, 2131296828);
                if (appCompatImageView != null) {
                    i = 2131296881;
                    AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, 2131296881);
                    if (appCompatImageView2 != null) {
                        i = 2131296935;
                        AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(view, 2131296935);
                        if (appCompatImageView3 != null) {
                            i = 2131296964;
                            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, 2131296964);
                            if (constraintLayout != null) {
                                i = 2131297304;
                                FastScrollRecyclerView fastScrollRecyclerView = ViewBindings.findChildViewById(view, 2131297304);
                                if (fastScrollRecyclerView != null) {
                                    i = 2131297594;
                                    AppCommonTitleBar appCommonTitleBar = ViewBindings.findChildViewById(view, 2131297594);
                                    if (appCommonTitleBar != null) {
                                        i = 2131297691;
                                        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, 2131297691);
                                        if (appCompatTextView != null) {
                                            i = 2131297728;
                                            AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, 2131297728);
                                            if (appCompatTextView2 != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null views.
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
        // getResourceName turns the saved ID into its resource name for the message, so the
        // failure reads as a name rather than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GalleryActivityFileImportBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryActivityFileImportBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here; a given parent only supplies layout params, and
        // attaching, if wanted, happens by hand below.
        View inflate = layoutInflater.inflate(R.layout.gallery_activity_file_import, viewGroup, false);
        // When z is true, viewGroup must be non-null because addView is called on it; the view is
        // attached before bind runs, so if bind throws the view stays in the parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Stores only the root; bind is the path that checks the children before calling this.
     */
    public GalleryActivityFileImportBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }
}
