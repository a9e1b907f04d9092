/*
 * View binding for the full native ad layout, rooted at a ConstraintLayout. bind checks ten
 * required child views in a fixed order and keeps two of them, titleView and closeView, alongside
 * the root; the inflate overloads inflate the layout and give its root to bind. The first child
 * that cannot be found is reported by resource name in the exception.
 */
package com.talvelor.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.R;
import com.talvelor.bases.ads.AdWeakIconImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseAdFullNativeBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * Holds the child found by the second lookup in bind, typed only as View.
     */
    public final View titleView;
    /**
     * Holds the child found by the last lookup in bind, typed only as View.
     */
    public final View closeView;


    public BaseAdFullNativeBinding(ConstraintLayout constraintLayout, View view, View view2) {
        rootView = constraintLayout;
        titleView = view;
        closeView = view2;
    }

    /**
     * i is set to each ID just before its lookup and the code descends only on a non-null result,
     * so when a lookup fails i names that child. For example, if the second lookup returns null, i
     * is 2131296349 and that resource is named in the message. Eight of the ten found children are
     * only checked; the second and tenth are passed to the constructor.
     */
    public static BaseAdFullNativeBinding bind(View view) {
        int i = 2131296348;
        TextView textView = ViewBindings.findChildViewById(view, 2131296348);
        if (textView != null) {
            i = 2131296349;
            View titleView = ViewBindings.findChildViewById(view, 2131296349);
            if (titleView != null) {
                i = 2131296353;
                ImageView imageView = ViewBindings.findChildViewById(view, 2131296353);
                if (imageView != null) {
                    i = 2131296355;
                    LinearLayout linearLayout = ViewBindings.findChildViewById(view, 2131296355);
                    if (linearLayout != null) {
                        i = 2131296356;
                        LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, 2131296356);
                        if (linearLayout2 != null) {
                            i = 2131296357;
                            TextView textView2 = ViewBindings.findChildViewById(view, 2131296357);
                            if (textView2 != null) {
                                i = 2131296361;
                                ImageView imageView2 = ViewBindings.findChildViewById(view, 2131296361);
                                if (imageView2 != null) {
                                    i = 2131296364;
                                    // The declared AdWeakIconImageView type sets the cast inside
                                    // findChildViewById, so a child of another class throws
                                    // ClassCastException.
                                    AdWeakIconImageView adWeakIconImageView = ViewBindings.findChildViewById(view, 2131296364);
                                    if (adWeakIconImageView != null) {
                                        i = 2131296369;
                                        TextView textView3 = ViewBindings.findChildViewById(view, 2131296369);
                                        if (textView3 != null) {
                                            i = 2131297615;
                                            View closeView = ViewBindings.findChildViewById(view, 2131297615);
                                            if (closeView != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // root must be a ConstraintLayout or the cast
                                                // throws.
                                                return new BaseAdFullNativeBinding((ConstraintLayout) view, titleView, closeView);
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
        // Reached only after a null lookup; the resource name of the ID held in i goes into the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static BaseAdFullNativeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BaseAdFullNativeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates without attaching so the parent's layout params apply, then adds the view only
        // when z is true; a true z with a null parent throws.
        View inflate = layoutInflater.inflate(R.layout.base_ad_full_native, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }


    @Override
    public final View getRoot() {
        return rootView;
    }
}
