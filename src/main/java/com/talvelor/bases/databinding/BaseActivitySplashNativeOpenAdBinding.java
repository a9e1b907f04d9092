/*
 * View binding for the splash ad layout, whose root is a FrameLayout and which exposes no child
 * views. Both inflate overloads inflate the layout and pass the root to bind, which only wraps it.
 */
package com.talvelor.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talvelor.bases.R;
import androidx.viewbinding.ViewBinding;

public final class BaseActivitySplashNativeOpenAdBinding implements ViewBinding {

    public final FrameLayout rootView;

    public BaseActivitySplashNativeOpenAdBinding(FrameLayout frameLayout) {
        rootView = frameLayout;
    }


    public static BaseActivitySplashNativeOpenAdBinding bind(View view) {
        // A null view fails at once with an exception naming rootView; a root that is not a
        // FrameLayout fails at the cast instead.
        if (view == null) {
            throw new NullPointerException("rootView");
        } else {
            return new BaseActivitySplashNativeOpenAdBinding((FrameLayout) view);
        }
    }

    public static BaseActivitySplashNativeOpenAdBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BaseActivitySplashNativeOpenAdBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean flag) {
        // Inflates with attachToRoot false so the parent's layout params apply, then adds the view
        // manually only when the flag is set; with the flag true the parent must be non-null.
        View view = layoutInflater.inflate(R.layout.base_activity_splash_native_open_ad, viewGroup, false);
        if (flag) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }


}
