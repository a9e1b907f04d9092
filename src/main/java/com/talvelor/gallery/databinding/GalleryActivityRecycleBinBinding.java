/*
 * Turns the gallery_activity_recycle_bin layout into a binding with five icons, three linear
 * layouts, a list and three text views. inflate builds the tree from the layout resource, attaches
 * it to a parent if asked, then calls bind. bind resolves twelve required descendants in a fixed
 * order and throws on the first one missing. It passes every found view, in lookup order, with the
 * root to the constructor.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.gallery.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryActivityRecycleBinBinding implements ViewBinding {
    /**
     * Taken by casting the view passed to bind, so the layout's top element must be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the image view under ID 2131296916; the other icons use 2131296800, 2131296809,
     * 2131296880 and 2131296915, numbered in lookup order.
     */
    @NonNull
    public final AppCompatImageView iconFive;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconTwo;

    /**
     * Holds the LinearLayout under ID 2131296988; layoutTwo and layoutThree use 2131297030 and
     * 2131297031.
     */
    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final LinearLayout layoutThree;

    @NonNull
    public final LinearLayout layoutTwo;

    /**
     * Found under ID 2131297329, which differs from the list ID 2131297304 used by the other
     * bindings here.
     */
    @NonNull
    public final NoAnimatorRecyclerView recyclerView;

    /**
     * Typed as TextView, so any TextView subclass under ID 2131297667 passes the cast; textTwo and
     * textThree use 2131297674 and 2131297777.
     */
    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public static GalleryActivityRecycleBinBinding bind(@NonNull View view) {
        // i is set before each lookup, so the throw names the first missing ID; e.g. if all five
        // icons are found but layout 2131296988 is not, the message is built from 2131296988.
        int i = 2131296800;
        // findChildViewById returns null when no descendant has the ID; its generic result is cast
        // at this assignment, so a wrong widget class throws ClassCastException.
        AppCompatImageView iconOne = ViewBindings.findChildViewById(view, 2131296800);
        if(iconOne != null) {
            i = 2131296809;
            AppCompatImageView iconTwo = ViewBindings.findChildViewById(view, 2131296809);
            if(iconTwo != null) {
                i = 2131296880;
                AppCompatImageView iconThree = ViewBindings.findChildViewById(view, 2131296880);
                if(iconThree != null) {
                    i = 2131296915;
                    AppCompatImageView iconFour = ViewBindings.findChildViewById(view, 2131296915);
                    if(iconFour != null) {
                        i = 2131296916;
                        AppCompatImageView iconFive = ViewBindings.findChildViewById(view, 2131296916);
                        if(iconFive != null) {
                            i = 2131296988;
                            LinearLayout layoutOne = ViewBindings.findChildViewById(view, 2131296988);
                            if(layoutOne != null) {
                                i = 2131297030;
                                LinearLayout layoutTwo = ViewBindings.findChildViewById(view, 2131297030);
                                if(layoutTwo != null) {
                                    i = 2131297031;
                                    LinearLayout layoutThree = ViewBindings.findChildViewById(view, 2131297031);
                                    if(layoutThree != null) {
                                        i = 2131297329;
                                        // Later code reaches the list through recyclerView; a
                                        // layout without this ID fails here after the icon and
                                        // layout lookups have passed.
                                        NoAnimatorRecyclerView noAnimatorRecyclerView = ViewBindings.findChildViewById(view, 2131297329);
                                        if(noAnimatorRecyclerView != null) {
                                            i = 2131297667;
                                            TextView textOne = ViewBindings.findChildViewById(view, 2131297667);
                                            if(textOne != null) {
                                                i = 2131297674;
                                                TextView textTwo = ViewBindings.findChildViewById(view, 2131297674);
                                                if(textTwo != null) {
                                                    i = 2131297777;
                                                    TextView textThree = ViewBindings.findChildViewById(view, 2131297777);
                                                    if(textThree != null) {
                                                        // Arguments run in the same order as the lookups and
                                                        // the constructor parameters; reordering views of
                                                        // the same type would compile but swap fields.
                                                        return new GalleryActivityRecycleBinBinding((ConstraintLayout) view, iconOne, iconTwo, iconThree, iconFour, iconFive, layoutOne, layoutTwo, layoutThree, noAnimatorRecyclerView, textOne, textTwo, textThree);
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
        // Reached from any failed lookup; the message uses the resource name of the ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GalleryActivityRecycleBinBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, leaving the root detached and without parent layout params.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryActivityRecycleBinBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false; a given parent only supplies layout params, and attaching
        // happens below when requested.
        View inflate = layoutInflater.inflate(R.layout.gallery_activity_recycle_bin, viewGroup, false);
        // When z is true, viewGroup must be non-null because addView is called on it; the view is
        // attached before bind runs, so a failing bind leaves it attached.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public GalleryActivityRecycleBinBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView iconOne,@NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour, @NonNull AppCompatImageView iconFive, @NonNull LinearLayout layoutOne, @NonNull LinearLayout layoutTwo, @NonNull LinearLayout layoutThree, @NonNull NoAnimatorRecyclerView recyclerView, @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree) {
        this.rootView = constraintLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.recyclerView = recyclerView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }
}
