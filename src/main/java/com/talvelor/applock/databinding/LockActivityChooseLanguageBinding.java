/*
 * View binding for the lock_activity_choose_language layout. bind looks up nine children in a
 * fixed order, and all nine are kept together with the ConstraintLayout root. The first missing
 * child aborts the bind with a NullPointerException naming that child's resource. getRoot returns
 * the root, which is held in hintText. inflate inflates the layout without attaching it, adds it
 * to the parent only when asked, and then binds.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.applock.R;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockActivityChooseLanguageBinding implements ViewBinding {
    public final LottieAnimationView animationView;
    public final TextView bottomFrame;
    public final AppCompatTextView closeIcon;
    public final ShapeTextView confirmButton;
    public final FrameLayout divider;
    public final ConstraintLayout hintText;
    public final FrameLayout languageFrame;
    public final NoAnimatorRecyclerView languageList;
    public final View root;
    public final AppCompatImageView titleText;

    /**
     * Values are assigned by position. The root ConstraintLayout goes to hintText and the
     * LottieAnimationView to animationView. The FrameLayouts 2131296663 and 2131296667 go to
     * divider and languageFrame. The image view goes to titleText and the NoAnimatorRecyclerView
     * to languageList. The AppCompatTextView goes to closeIcon, the ShapeTextView to confirmButton
     * and the plain TextView to bottomFrame. The generic child View goes to root, which is not the
     * layout root.
     */
    public LockActivityChooseLanguageBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, FrameLayout frameLayout, FrameLayout frameLayout2, AppCompatImageView appCompatImageView, NoAnimatorRecyclerView noAnimatorRecyclerView, AppCompatTextView appCompatTextView, ShapeTextView shapeTextView, TextView textView, View view) {
        this.hintText = constraintLayout;
        this.animationView = lottieAnimationView;
        this.divider = frameLayout;
        this.languageFrame = frameLayout2;
        this.titleText = appCompatImageView;
        this.languageList = noAnimatorRecyclerView;
        this.closeIcon = appCompatTextView;
        this.confirmButton = shapeTextView;
        this.bottomFrame = textView;
        this.root = view;
    }

    public static LockActivityChooseLanguageBinding bind(View view) {
        // id always holds the id being looked up. If the TextView 2131297828 is missing, id was
        // set to 2131297828 just before the lookup, and the throw below reports that child's
        // resource name.
        int id = 2131296363;
        LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(view, 2131296363);
        if (lottieAnimationView != null) {
            id = 2131296663;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, 2131296663);
            if (frameLayout != null) {
                id = 2131296667;
                FrameLayout frameLayout2 = ViewBindings.findChildViewById(view, 2131296667);
                if (frameLayout2 != null) {
                    id = 2131296940;
                    AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, 2131296940);
                    if (appCompatImageView != null) {
                        id = 2131297315;
                        NoAnimatorRecyclerView noAnimatorRecyclerView = ViewBindings.findChildViewById(view, 2131297315);
                        if (noAnimatorRecyclerView != null) {
                            id = 2131297659;
                            AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, 2131297659);
                            if (appCompatTextView != null) {
                                id = 2131297826;
                                ShapeTextView shapeTextView = ViewBindings.findChildViewById(view, 2131297826);
                                if (shapeTextView != null) {
                                    id = 2131297828;
                                    TextView textView = ViewBindings.findChildViewById(view, 2131297828);
                                    if (textView != null) {
                                        id = 2131297887;
                                        // This last child is typed only as View, so any widget
                                        // class with this id is accepted.
                                        View childView = ViewBindings.findChildViewById(view, 2131297887);
                                        if (childView != null) {
                                            // The nested checks mean this line runs only when all
                                            // nine children were found. The root must be a
                                            // ConstraintLayout, or the cast throws.
                                            return new LockActivityChooseLanguageBinding((ConstraintLayout) view, lottieAnimationView, frameLayout, frameLayout2, appCompatImageView, noAnimatorRecyclerView, appCompatTextView, shapeTextView, textView, childView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is built from the failing id, so it names the missing child rather than a
        // generic error.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LockActivityChooseLanguageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    public final View getRoot() {
        // The root lives in hintText; the field named root holds the child 2131297887.
        return this.hintText;
    }

    public static LockActivityChooseLanguageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflated view, not the parent, is returned and bound.
        View inflate = layoutInflater.inflate(R.layout.lock_activity_choose_language, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true, or this throws.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
