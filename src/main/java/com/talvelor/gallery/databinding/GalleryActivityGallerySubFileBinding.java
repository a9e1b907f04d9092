/*
 * Turns the gallery_activity_gallery_sub_file layout into a binding whose final fields hold its
 * widgets. inflate creates the tree from the layout resource, adds it to a parent if asked, and
 * then calls bind. bind resolves sixteen required descendants by resource ID in a fixed order and
 * throws on the first one that is absent. It then passes the root and thirteen of the found views
 * to the constructor, which keeps them in fields for the binding's lifetime.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.talvelor.bases.widge.AppCommonTitleBar;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.gallery.R;
import com.talvelor.gallery.view.BottomEditActionView;
import com.talvelor.gallery.view.EditSelectTopView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryActivityGallerySubFileBinding implements ViewBinding {
    /**
     * Taken by casting the view passed to bind, so the layout's root element must be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found last in bind, under ID 2131297903; it is the last lookup a layout must satisfy before
     * a binding is built.
     */
    @NonNull
    public final BottomEditActionView bottomActionView;

    @NonNull
    public final View dividerView;

    /**
     * A ConstraintLayout Group found under ID 2131296725; visibility set on a Group is applied to
     * the views it references.
     */
    @NonNull
    public final Group firstGroup;

    @NonNull
    public final FrameLayout firstFrame;

    /**
     * Holds the view found under ID 2131296923, the fifth of the five image lookups in bind.
     */
    @NonNull
    public final AppCompatImageView iconFour;

    /**
     * Holds the view found under ID 2131296841, the second of the five image lookups in bind;
     * iconTwo and iconThree take the third and fourth.
     */
    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconTwo;

    /**
     * Found under ID 2131297304, the same ID used for the list in the file-import binding.
     */
    @NonNull
    public final NoAnimatorRecyclerView recyclerView;

    @NonNull
    public final EditSelectTopView selectTopView;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final AppCommonTitleBar titleBar;

    @NonNull
    public static GalleryActivityGallerySubFileBinding bind(@NonNull View view) {
        // i always holds the ID of the lookup in progress, so the throw below reports the first
        // missing view; e.g. if the two frames are found but the Group 2131296725 is not, the
        // message names 2131296725.
        int i = 2131296616;
        // findChildViewById returns null when no descendant has the ID; its generic result is cast
        // to the declared type here, so a view of another class throws ClassCastException instead
        // of returning null.
        EditSelectTopView selectTopView = ViewBindings.findChildViewById(view, 2131296616);
        if(selectTopView != null) {
            i = 2131296663;
            FrameLayout firstFrame = ViewBindings.findChildViewById(view, 2131296663);
            if(firstFrame != null) {
                i = 2131296693;
                FrameLayout secondFrame = ViewBindings.findChildViewById(view, 2131296693);
                if(secondFrame != null) {
                    i = 2131296725;
                    Group firstGroup = ViewBindings.findChildViewById(view, 2131296725);
                    if(firstGroup != null) {
                        i = 2131296727;
                        Group secondGroup = ViewBindings.findChildViewById(view, 2131296727);
                        if(secondGroup != null) {
                            i = 2131296728;
                            // Required like every other lookup; a layout without a view under
                            // 2131296728 fails bind.
                            Group group3 = ViewBindings.findChildViewById(view, 2131296728);
                            if(group3 != null) {
                                i = 2131296828;
                                // First of five image lookups; the constructor receives the second
                                // to fifth as iconOne to iconFour, e.g. iconOne is the view under
                                // 2131296841.
                                AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, 2131296828);
                                if(appCompatImageView != null) {
                                    i = 2131296841;
                                    AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, 2131296841);
                                    if(appCompatImageView2 != null) {
                                        i = 2131296868;
                                        AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(view, 2131296868);
                                        if(appCompatImageView3 != null) {
                                            i = 2131296880;
                                            AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(view, 2131296880);
                                            if(appCompatImageView4 != null) {
                                                i = 2131296923;
                                                AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(view, 2131296923);
                                                if(appCompatImageView5 != null) {
                                                    i = 2131296975;
                                                    View dividerView = ViewBindings.findChildViewById(view, 2131296975);
                                                    if(dividerView != null) {
                                                        i = 2131297304;
                                                        NoAnimatorRecyclerView noAnimatorRecyclerView = ViewBindings.findChildViewById(view, 2131297304);
                                                        if(noAnimatorRecyclerView != null) {
                                                            i = 2131297594;
                                                            AppCommonTitleBar appCommonTitleBar = ViewBindings.findChildViewById(view, 2131297594);
                                                            if(appCommonTitleBar != null) {
                                                                i = 2131297691;
                                                                AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, 2131297691);
                                                                if(appCompatTextView != null) {
                                                                    i = 2131297903;
                                                                    BottomEditActionView bottomEditActionView = ViewBindings.findChildViewById(view, 2131297903);
                                                                    if(bottomEditActionView != null) {
                                                                        // Arguments must follow the constructor's parameter
                                                                        // order: frames come before groups, then the four
                                                                        // icons, divider, list, title bar and bottom bar;
                                                                        // swapping two of the same type would still compile
                                                                        // but fill the wrong fields.
                                                                        return new GalleryActivityGallerySubFileBinding((ConstraintLayout) view, selectTopView, firstFrame, secondFrame, firstGroup, secondGroup, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, dividerView, noAnimatorRecyclerView, appCommonTitleBar, bottomEditActionView);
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
        }
        // Reached from any failed lookup; the message uses the resource name of the ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GalleryActivityGallerySubFileBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryActivityGallerySubFileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false; the parent, when given, supplies layout params, and
        // attaching is done below only on request.
        View inflate = layoutInflater.inflate(R.layout.gallery_activity_gallery_sub_file, viewGroup, false);
        // When z is true, viewGroup must be non-null, since addView is called on it; attaching
        // happens before bind, so a bind failure leaves the view in the parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public GalleryActivityGallerySubFileBinding(@NonNull ConstraintLayout constraintLayout, @NonNull  EditSelectTopView selectTopView, @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame, @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour, @NonNull View dividerView, @NonNull NoAnimatorRecyclerView recyclerView, @NonNull AppCommonTitleBar titleBar, @NonNull BottomEditActionView bottomActionView) {
        this.rootView = constraintLayout;
        this.selectTopView = selectTopView;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.dividerView = dividerView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.bottomActionView = bottomActionView;
    }
}
