/*
 * Turns the gallery_activity_move layout into a binding exposing a Group, a shaped container, a
 * list, a title bar and one text view. inflate builds the view tree from the layout resource,
 * attaches it to a parent when asked, then calls bind. bind checks nine required descendants by
 * resource ID in a fixed order and throws on the first one missing. It passes the root and five of
 * the found views to the constructor, which stores them.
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
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.bases.widge.shape.ShapeConstraintLayout;
import com.talvelor.gallery.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryActivityMoveBinding implements ViewBinding {
    /**
     * Taken by casting the view passed to bind, so the layout's top element must be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found first in bind, under ID 2131296727.
     */
    @NonNull
    public final Group group;

    /**
     * Found under ID 2131296958 and typed as the shape-drawing ConstraintLayout subclass, so a
     * plain ConstraintLayout under that ID throws ClassCastException.
     */
    @NonNull
    public final ShapeConstraintLayout shapeLayout;

    @NonNull
    public final NoAnimatorRecyclerView recyclerView;

    @NonNull
    public final AppCommonTitleBar titleBar;

    /**
     * Holds the text view under ID 2131297757, the second of the two text lookups in bind.
     */
    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public static GalleryActivityMoveBinding bind(@NonNull View view) {
        // i is set before each lookup, so the throw names the first missing ID; e.g. if the Group
        // is found but the image view 2131296790 is not, the message is built from 2131296790.
        int i = 2131296727;
        // findChildViewById returns null when no descendant has the ID, and its generic result is
        // cast to the declared type at this assignment.
        Group group = ViewBindings.findChildViewById(view, 2131296727);
        if (group != null) {
            i = 2131296790;
            // The three image lookups and the first text lookup must succeed for bind to return,
            // though none of them is passed to the constructor.
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, 2131296790);
            if (appCompatImageView != null) {
                i = 2131296828;
                AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, 2131296828);
                if (appCompatImageView2 != null) {
                    i = 2131296832;
                    AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(view, 2131296832);
                    if (appCompatImageView3 != null) {
                        i = 2131296958;
                        ShapeConstraintLayout shapeConstraintLayout = ViewBindings.findChildViewById(view, 2131296958);
                        if (shapeConstraintLayout != null) {
                            i = 2131297304;
                            NoAnimatorRecyclerView noAnimatorRecyclerView = ViewBindings.findChildViewById(view, 2131297304);
                            if (noAnimatorRecyclerView != null) {
                                i = 2131297594;
                                AppCommonTitleBar appCommonTitleBar = ViewBindings.findChildViewById(view, 2131297594);
                                if (appCommonTitleBar != null) {
                                    i = 2131297691;
                                    AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, 2131297691);
                                    if (appCompatTextView != null) {
                                        i = 2131297757;
                                        AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, 2131297757);
                                        if (appCompatTextView2 != null) {
                                            // Argument order must match the constructor: group,
                                            // shaped layout, list, title bar, then the second text
                                            // view.
                                            return new GalleryActivityMoveBinding((ConstraintLayout) view, group, shapeConstraintLayout, noAnimatorRecyclerView, appCommonTitleBar, appCompatTextView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; the message uses the resource name of the ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GalleryActivityMoveBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, leaving the root detached and without parent layout params.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryActivityMoveBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false; a given parent only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.gallery_activity_move, viewGroup, false);
        // When z is true, viewGroup must be non-null because addView is called on it; bind runs
        // after attaching, so a bind failure leaves the view in the parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public GalleryActivityMoveBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Group group, @NonNull ShapeConstraintLayout shapeConstraintLayout, @NonNull NoAnimatorRecyclerView noAnimatorRecyclerView, @NonNull AppCommonTitleBar appCommonTitleBar, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.group = group;
        this.shapeLayout = shapeConstraintLayout;
        this.recyclerView = noAnimatorRecyclerView;
        this.titleBar = appCommonTitleBar;
        this.textView = appCompatTextView;
    }
}
