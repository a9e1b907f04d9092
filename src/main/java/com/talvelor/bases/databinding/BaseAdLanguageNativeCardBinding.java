/*
 * View binding for the language native card layout, rooted at a RelativeLayout. bind checks
 * thirteen required child views in a fixed order, starting with a ShapeTextView and including an
 * AdWeakIconImageView, and keeps only the root once every one is present. The inflate overloads
 * inflate the layout and hand the root to bind, and a missing child ends in an exception naming
 * its resource.
 */
package com.talvelor.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvelor.bases.R;
import com.talvelor.bases.ads.AdWeakIconImageView;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseAdLanguageNativeCardBinding implements ViewBinding {

    /**
     * The layout root, the only view kept after bind.
     */
    public final RelativeLayout rootView;

    public BaseAdLanguageNativeCardBinding(RelativeLayout relativeLayout) {
        rootView = relativeLayout;
    }

    /**
     * For the first twelve lookups the ID is stored in i before the lookup, and the code descends
     * only on a non-null result, so on failure i holds the missing child's ID. For example, if the
     * ShapeTextView is found but the next lookup returns null, i is 2131296351 in the message. The
     * last lookup is ordered differently.
     */
    public static BaseAdLanguageNativeCardBinding bind(View view) {
        int i = 2131296348;
        // findChildViewById casts to the declared ShapeTextView, so a child of another class
        // throws ClassCastException here.
        ShapeTextView shapeTextView = ViewBindings.findChildViewById(view, 2131296348);
        if (shapeTextView != null) {
            i = 2131296351;
            LinearLayout linearLayout = ViewBindings.findChildViewById(view, 2131296351);
            if (linearLayout != null) {
                i = 2131296353;
                ImageView imageView = ViewBindings.findChildViewById(view, 2131296353);
                if (imageView != null) {
                    i = 2131296354;
                    RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, 2131296354);
                    if (relativeLayout != null) {
                        i = 2131296355;
                        LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, 2131296355);
                        if (linearLayout2 != null) {
                            i = 2131296356;
                            LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, 2131296356);
                            if (linearLayout3 != null) {
                                i = 2131296357;
                                TextView textView = ViewBindings.findChildViewById(view, 2131296357);
                                if (textView != null) {
                                    i = 2131296359;
                                    AdWeakIconImageView adWeakIconImageView = ViewBindings.findChildViewById(view, 2131296359);
                                    if (adWeakIconImageView != null) {
                                        i = 2131296360;
                                        LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, 2131296360);
                                        if (linearLayout4 != null) {
                                            i = 2131296361;
                                            ImageView imageView2 = ViewBindings.findChildViewById(view, 2131296361);
                                            if (imageView2 != null) {
                                                i = 2131296362;
                                                RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(view, 2131296362);
                                                if (relativeLayout2 != null) {
                                                    i = 2131296366;
                                                    RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(view, 2131296366);
                                                    if (relativeLayout3 != null) {
                                                        // The root is cast before the final lookup, so a
                                                        // root that is not a RelativeLayout throws even when
                                                        // the last child is missing.
                                                        RelativeLayout rootLayout = (RelativeLayout) view;
                                                        // Here i still holds the previous ID while this
                                                        // lookup runs; it is updated only after the lookup
                                                        // fails.
                                                        TextView textView2 = ViewBindings.findChildViewById(view, 2131296369);
                                                        if (textView2 != null) {
                                                            return new BaseAdLanguageNativeCardBinding(rootLayout);
                                                        }
                                                        // Set only after the final lookup returned null, so
                                                        // the exception names this child and not the one
                                                        // checked before it.
                                                        i = 2131296369;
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
        // Reached only after a null lookup; the ID in i is turned into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static BaseAdLanguageNativeCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BaseAdLanguageNativeCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot false lets the parent supply layout params without attaching; the view is
        // added only when z is true, which then needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.base_ad_language_native_card, viewGroup, false);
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
