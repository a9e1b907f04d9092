/*
 * Checks a notification guide layout whose root is a ConstraintLayout. bind requires seven
 * descendants by ID but keeps only one of them, the view at 2131297719, alongside the root. The
 * other six are tested only for presence and class, and the first one missing ends in a
 * NullPointerException naming its resource. The inflate overloads inflate the layout, optionally
 * add it to a parent, and bind it.
 */
package com.talvelor.applock.databinding;

import com.talvelor.applock.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockViewHomeHideNotificationGuideBinding implements ViewBinding {
    /**
     * Declared as a plain View, so any view class found under 2131297719 is accepted.
     */
    public final View guideView;
    public final ConstraintLayout rootLayout;

    public LockViewHomeHideNotificationGuideBinding(ConstraintLayout rootView, View guideView) {
        this.rootLayout = rootView;
        this.guideView = guideView;
    }

    /**
     * The explicit casts inside the conditions do not fail on null but throw ClassCastException
     * when a found view has another class. This is raised before any missing-view error for later
     * IDs.
     */
    public static LockViewHomeHideNotificationGuideBinding bind(View rootView) {
        // id tracks the lookup under way. For example, if 2131296813 and 2131296825 are found but
        // 2131296882 is not, the error names 2131296882.
        int id = 2131296813;
        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131296813)) != null) {
            id = 2131296825;
            if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131296825)) != null) {
                id = 2131296882;
                if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131296882)) != null) {
                    // The root is cast here, after only the three image lookups. A root that is
                    // not a ConstraintLayout throws ClassCastException before the remaining four
                    // views are checked.
                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                    id = 2131297612;
                    if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131297612)) != null) {
                        id = 2131297619;
                        if (((TextView) ViewBindings.findChildViewById(rootView, 2131297619)) != null) {
                            id = 2131297674;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131297674)) != null) {
                                id = 2131297719;
                                View guideView = ViewBindings.findChildViewById(rootView, 2131297719);
                                if (guideView != null) {
                                    // Only the root and guideView are stored; the six earlier
                                    // views must exist but are not reachable from the binding.
                                    return new LockViewHomeHideNotificationGuideBinding(rootLayout, guideView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after a null lookup; the resource name of id identifies which required view
        // was missing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LockViewHomeHideNotificationGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. Binding follows addView, so a failed check
     * throws after the root is attached.
     */
    public static LockViewHomeHideNotificationGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lock_view_home_hide_notification_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
