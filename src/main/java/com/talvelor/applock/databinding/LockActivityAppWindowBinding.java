/*
 * View binding for the lock_activity_app_window layout. It looks up no children: bind only rejects
 * a null view and casts the root to FrameLayout. Both fields then hold that same root, and inflate
 * follows the same inflate, optional attach, then bind sequence.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talvelor.applock.R;
import androidx.viewbinding.ViewBinding;

public final class LockActivityAppWindowBinding implements ViewBinding {
    public final FrameLayout recyclerView;
    public final FrameLayout rootLayout;

    public LockActivityAppWindowBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootLayout = frameLayout;
        this.recyclerView = frameLayout2;
    }

    public static LockActivityAppWindowBinding bind(View view) {
        // Here a null root gets an explicit NullPointerException with the message rootView.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the inflated root is not a FrameLayout.
        FrameLayout frameLayout = (FrameLayout) view;
        return new LockActivityAppWindowBinding(frameLayout, frameLayout);
    }

    public static LockActivityAppWindowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    public final View getRoot() {
        // rootLayout and recyclerView refer to the same view, so either would serve as the root.
        return this.rootLayout;
    }

    public static LockActivityAppWindowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout root that bind
        // expects.
        View inflate = layoutInflater.inflate(R.layout.lock_activity_app_window, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
