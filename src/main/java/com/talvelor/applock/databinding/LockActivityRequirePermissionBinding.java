/*
 * Binds a permission-request layout whose root is a ConstraintLayout. bind looks up sixteen
 * required child views by resource ID in a fixed nested order. It passes thirteen of them, plus
 * the root, to the constructor, which stores them in final public fields. Both inflate overloads
 * end in bind, so any binding they return has every field non-null. The first lookup that comes
 * back null stops the chain, and its ID is turned into a resource name for the error. getRoot
 * hands back the same root view that bind received.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.bases.widge.shape.ShapeConstraintLayout;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Field names follow the constructor's parameter order, not the local names in bind. For example,
 * firstTextView holds the view found with ID 2131297561, sixthTextView the one with 2131297681,
 * and firstSwitch and secondSwitch those with 2131297434 and 2131297435.
 */
public final class LockActivityRequirePermissionBinding implements ViewBinding {
    public final AppCompatTextView firstTextView;
    public final SwitchCompat firstSwitch;
    public final ShapeConstraintLayout primaryShapeLayout;
    public final ShapeConstraintLayout secondaryShapeLayout;
    public final AppCompatTextView fifthTextView;
    public final AppCompatTextView fourthTextView;
    public final LottieAnimationView animationView;
    public final SwitchCompat secondSwitch;
    public final ShapeTextView shapeTextView;
    public final AppCompatTextView sixthTextView;
    public final ProgressBar progressBar;
    public final AppCompatTextView secondTextView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView thirdTextView;

    /**
     * Arguments are positional and are stored as given, without checks. bind is the path that
     * guarantees they are all non-null before this runs.
     */
    public LockActivityRequirePermissionBinding(ConstraintLayout rootView, ShapeConstraintLayout primaryShapeLayout, ShapeConstraintLayout secondaryShapeLayout, ShapeTextView shapeTextView, LottieAnimationView animationView, ProgressBar progressBar, SwitchCompat firstSwitch, SwitchCompat secondSwitch, AppCompatTextView firstTextView, AppCompatTextView secondTextView, AppCompatTextView thirdTextView, AppCompatTextView fourthTextView, AppCompatTextView fifthTextView, AppCompatTextView sixthTextView) {
        this.rootLayout = rootView;
        this.primaryShapeLayout = primaryShapeLayout;
        this.secondaryShapeLayout = secondaryShapeLayout;
        this.shapeTextView = shapeTextView;
        this.animationView = animationView;
        this.progressBar = progressBar;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
    }

    /**
     * Each lookup must succeed before the next is tried, so only the first missing view is ever
     * reported. findChildViewById returns a generic type, so a view found under the right ID but
     * of another class fails at the implicit cast with ClassCastException, not with the
     * missing-view error.
     */
    public static LockActivityRequirePermissionBinding bind(View rootView) {
        // id always holds the ID of the lookup being attempted. When control falls out of the
        // nested ifs, it therefore names the view that was absent. For example, if 2131296476
        // resolves but 2131296482 does not, id is 2131296482 when the error is built.
        int id = 2131296476;
        ShapeConstraintLayout primaryShapeLayout = ViewBindings.findChildViewById(rootView, 2131296476);
        if (primaryShapeLayout != null) {
            id = 2131296482;
            ShapeConstraintLayout secondaryShapeLayout = ViewBindings.findChildViewById(rootView, 2131296482);
            if (secondaryShapeLayout != null) {
                id = 2131296520;
                // This view must be present or bind throws, yet it is not passed to the
                // constructor. The same holds for the views at 2131297525 and 2131297635, so the
                // binding keeps no reference to any of the three.
                ConstraintLayout sixthLayout = ViewBindings.findChildViewById(rootView, 2131296520);
                if (sixthLayout != null) {
                    id = 2131296682;
                    ShapeTextView slideToStartTextView = ViewBindings.findChildViewById(rootView, 2131296682);
                    if (slideToStartTextView != null) {
                        id = 2131297003;
                        LottieAnimationView starImage = ViewBindings.findChildViewById(rootView, 2131297003);
                        if (starImage != null) {
                            id = 2131297161;
                            ProgressBar tipsProgressBar = ViewBindings.findChildViewById(rootView, 2131297161);
                            if (tipsProgressBar != null) {
                                id = 2131297434;
                                SwitchCompat usageAccessSwitch = ViewBindings.findChildViewById(rootView, 2131297434);
                                if (usageAccessSwitch != null) {
                                    id = 2131297435;
                                    SwitchCompat usageDrawOverSwitch = ViewBindings.findChildViewById(rootView, 2131297435);
                                    if (usageDrawOverSwitch != null) {
                                        id = 2131297525;
                                        AppCompatTextView usageTextView = ViewBindings.findChildViewById(rootView, 2131297525);
                                        if (usageTextView != null) {
                                            id = 2131297561;
                                            AppCompatTextView usageTipsTextView = ViewBindings.findChildViewById(rootView, 2131297561);
                                            if (usageTipsTextView != null) {
                                                id = 2131297633;
                                                AppCompatTextView usageUsageTextView = ViewBindings.findChildViewById(rootView, 2131297633);
                                                if (usageUsageTextView != null) {
                                                    id = 2131297635;
                                                    AppCompatTextView usageUsageTipsTextView = ViewBindings.findChildViewById(rootView, 2131297635);
                                                    if (usageUsageTipsTextView != null) {
                                                        id = 2131297636;
                                                        AppCompatTextView usageView = ViewBindings.findChildViewById(rootView, 2131297636);
                                                        if (usageView != null) {
                                                            id = 2131297674;
                                                            AppCompatTextView usageWindowTextView = ViewBindings.findChildViewById(rootView, 2131297674);
                                                            if (usageWindowTextView != null) {
                                                                id = 2131297676;
                                                                AppCompatTextView usageWindowTipsTextView = ViewBindings.findChildViewById(rootView, 2131297676);
                                                                if (usageWindowTipsTextView != null) {
                                                                    id = 2131297681;
                                                                    AppCompatTextView sixthTextView = ViewBindings.findChildViewById(rootView, 2131297681);
                                                                    if (sixthTextView != null) {
                                                                        // The root is cast to ConstraintLayout only here,
                                                                        // after every child lookup has succeeded. A root of
                                                                        // another class therefore throws ClassCastException
                                                                        // only when all sixteen children were found.
                                                                        return new LockActivityRequirePermissionBinding((ConstraintLayout) rootView, primaryShapeLayout, secondaryShapeLayout, slideToStartTextView, starImage, tipsProgressBar, usageAccessSwitch, usageDrawOverSwitch, usageTipsTextView, usageUsageTextView, usageView, usageWindowTextView, usageWindowTipsTextView, sixthTextView);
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
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its package:type/entry form so the message identifies the view, and it throws
        // Resources.NotFoundException if the ID is not a known resource.
        String resourceName = rootView.getResources().getResourceName(id);
        // No partly filled binding is ever returned; failure always ends in this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes a null parent, so the inflated root is not attached anywhere and its own layout_
     * attributes are not turned into parent layout params.
     */
    public static LockActivityRequirePermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it.
     */
    public static LockActivityRequirePermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets its layout params be generated for the root, while the false
        // argument keeps the inflater from attaching. Attachment is then decided below.
        View root = inflater.inflate(2131493103, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after a possible addView. If a required view is missing, the exception is
        // thrown while the root is already a child of parent.
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
