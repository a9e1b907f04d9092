/*
 * Binds a permission-plan layout whose root is a ConstraintLayout. bind performs fifteen required
 * lookups in nested order and hands fourteen of them, plus the root, to the constructor for
 * storage in final public fields. On the first null lookup, the ID then being tried is resolved to
 * a resource name and thrown as a NullPointerException. The inflate overloads inflate the layout,
 * optionally add it to a parent, and then run the same bind. getRoot returns the root view bind
 * was given.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields receive views by constructor position. For example, firstLinearLayout is the view at
 * 2131296932, recyclerView the one at 2131297239, shapeTextView the one at 2131297674, and
 * viewPager the one at 2131297774.
 */
public final class LockActivityRequirePermissionPlanBinding implements ViewBinding {
    public final AppCompatTextView fifthTextView;
    public final AppCompatTextView firstTextView;
    public final AppCompatImageView firstImage;
    public final LinearLayout firstLinearLayout;
    public final AppCompatTextView fourthTextView;
    public final LinearLayout secondLinearLayout;
    public final AppCompatImageView secondImage;
    public final ShapeTextView shapeTextView;
    public final ProgressBar progressBar;
    public final NoAnimatorRecyclerView recyclerView;
    public final AppCompatTextView secondTextView;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView thirdImage;
    public final AppCompatTextView thirdTextView;
    public final ViewPager2 viewPager;

    /**
     * Stores each argument as given; only bind ensures they are non-null and of the declared
     * classes.
     */
    public LockActivityRequirePermissionPlanBinding(ConstraintLayout rootView, AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thirdImage, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, ProgressBar progressBar, NoAnimatorRecyclerView recyclerView, AppCompatTextView firstTextView, AppCompatTextView secondTextView, AppCompatTextView thirdTextView, ShapeTextView shapeTextView, AppCompatTextView fourthTextView, AppCompatTextView fifthTextView, ViewPager2 viewPager) {
        this.rootLayout = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.shapeTextView = shapeTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.viewPager = viewPager;
    }

    /**
     * Lookups are nested, so a later view is never searched for once an earlier one is missing,
     * and only that earlier one is reported. A view found with the wrong class throws
     * ClassCastException at the implicit cast of findChildViewById's generic result.
     */
    public static LockActivityRequirePermissionPlanBinding bind(View rootView) {
        // id tracks the lookup in progress. If 2131296520 and 2131296766 resolve but 2131296848
        // does not, id is 2131296848 when control reaches the error.
        int id = 2131296520;
        // Required for bind to succeed but not passed to the constructor, so no field refers to
        // it.
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131296520);
        if (contentLayout != null) {
            id = 2131296766;
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, 2131296766);
            if (firstImage != null) {
                id = 2131296848;
                AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, 2131296848);
                if (secondImage != null) {
                    id = 2131296874;
                    AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, 2131296874);
                    if (thirdImage != null) {
                        id = 2131296932;
                        LinearLayout usageAccessLinearLayout = ViewBindings.findChildViewById(rootView, 2131296932);
                        if (usageAccessLinearLayout != null) {
                            id = 2131296940;
                            LinearLayout usageDrawOverLinearLayout = ViewBindings.findChildViewById(rootView, 2131296940);
                            if (usageDrawOverLinearLayout != null) {
                                id = 2131297161;
                                ProgressBar usageProgressBar = ViewBindings.findChildViewById(rootView, 2131297161);
                                if (usageProgressBar != null) {
                                    id = 2131297239;
                                    NoAnimatorRecyclerView usageRecyclerView = ViewBindings.findChildViewById(rootView, 2131297239);
                                    if (usageRecyclerView != null) {
                                        id = 2131297561;
                                        AppCompatTextView usageTextView = ViewBindings.findChildViewById(rootView, 2131297561);
                                        if (usageTextView != null) {
                                            id = 2131297597;
                                            AppCompatTextView usageTipsTextView = ViewBindings.findChildViewById(rootView, 2131297597);
                                            if (usageTipsTextView != null) {
                                                id = 2131297633;
                                                AppCompatTextView usageUsageTextView = ViewBindings.findChildViewById(rootView, 2131297633);
                                                if (usageUsageTextView != null) {
                                                    id = 2131297674;
                                                    // In this layout the view at 2131297674 must be a
                                                    // ShapeTextView. Any other class fails the implicit
                                                    // cast before the remaining lookups run.
                                                    ShapeTextView usageUsageTipsTextView = ViewBindings.findChildViewById(rootView, 2131297674);
                                                    if (usageUsageTipsTextView != null) {
                                                        id = 2131297676;
                                                        AppCompatTextView usageView = ViewBindings.findChildViewById(rootView, 2131297676);
                                                        if (usageView != null) {
                                                            id = 2131297681;
                                                            AppCompatTextView usageWindowTextView = ViewBindings.findChildViewById(rootView, 2131297681);
                                                            if (usageWindowTextView != null) {
                                                                id = 2131297774;
                                                                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, 2131297774);
                                                                if (viewPager != null) {
                                                                    // The root is cast to ConstraintLayout only after
                                                                    // all fifteen children were found. The argument
                                                                    // order must match the constructor's parameter list,
                                                                    // because the positions decide which field each view
                                                                    // lands in.
                                                                    return new LockActivityRequirePermissionPlanBinding((ConstraintLayout) rootView, firstImage, secondImage, thirdImage, usageAccessLinearLayout, usageDrawOverLinearLayout, usageProgressBar, usageRecyclerView, usageTextView, usageTipsTextView, usageUsageTextView, usageUsageTipsTextView, usageView, usageWindowTextView, viewPager);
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
        // Only reached after a null lookup. The resolved name of id makes the message point at the
        // missing view, and getResourceName itself throws if the ID is not a known resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * With no parent, the root's layout_ attributes are not applied and nothing is attached.
     */
    public static LockActivityRequirePermissionPlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The inflater is always told not to attach, so
     * addView is the only place the root joins parent.
     */
    public static LockActivityRequirePermissionPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493104, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any addView, so a missing view throws with the root already added
        // to parent.
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
