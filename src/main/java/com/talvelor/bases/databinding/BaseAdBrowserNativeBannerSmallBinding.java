package com.talvelor.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvelor.bases.R;
import com.talvelor.bases.ads.AdIconImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the small browser native banner layout, rooted at a RelativeLayout. bind walks
 * eleven required children in a fixed order, including an AdIconImageView, and keeps only the root
 * once all are present; the inflate overloads inflate the layout and pass the root to bind. A
 * missing child ends the walk with an exception naming that child's resource.
 */
public final class BaseAdBrowserNativeBannerSmallBinding implements ViewBinding {

    /**
     * The layout root and the only view kept by this binding.
     */
    public final RelativeLayout rootView;

    public BaseAdBrowserNativeBannerSmallBinding(RelativeLayout relativeLayout) {
        rootView = relativeLayout;
    }

    /**
     * Before each lookup its ID is written to i, and the next level is entered only when the
     * lookup is non-null, so a failure leaves i at the first missing ID. For example, if the first
     * three children are found but the text view is absent, i is 2131296357 when the exception is
     * built. The found children are only checked, never stored.
     */
    public static BaseAdBrowserNativeBannerSmallBinding bind(View view) {
        int i = 2131296348;
        Button button = ViewBindings.findChildViewById(view, 2131296348);
        if (button != null) {
            i = 2131296350;
            ImageView imageView = ViewBindings.findChildViewById(view, 2131296350);
            if (imageView != null) {
                i = 2131296351;
                LinearLayout linearLayout = ViewBindings.findChildViewById(view, 2131296351);
                if (linearLayout != null) {
                    i = 2131296357;
                    TextView textView = ViewBindings.findChildViewById(view, 2131296357);
                    if (textView != null) {
                        i = 2131296359;
                        // The declared type fixes the cast made by findChildViewById, so a child
                        // of another class throws ClassCastException here.
                        AdIconImageView adIconImageView = ViewBindings.findChildViewById(view, 2131296359);
                        if (adIconImageView != null) {
                            i = 2131296360;
                            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, 2131296360);
                            if (linearLayout2 != null) {
                                i = 2131296361;
                                ImageView imageView2 = ViewBindings.findChildViewById(view, 2131296361);
                                if (imageView2 != null) {
                                    i = 2131296362;
                                    RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, 2131296362);
                                    if (relativeLayout != null) {
                                        i = 2131296369;
                                        TextView textView2 = ViewBindings.findChildViewById(view, 2131296369);
                                        if (textView2 != null) {
                                            i = 2131297146;
                                            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(view, 2131297146);
                                            if (relativeLayout2 != null) {
                                                i = 2131297584;
                                                LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, 2131297584);
                                                if (linearLayout3 != null) {
                                                    // Runs only when every lookup succeeded; a root that
                                                    // is not a RelativeLayout fails at the cast.
                                                    return new BaseAdBrowserNativeBannerSmallBinding((RelativeLayout) view);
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
        // Only reached after a null lookup; the stored ID is resolved to its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static BaseAdBrowserNativeBannerSmallBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BaseAdBrowserNativeBannerSmallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the parent supplies layout params without attaching; the view
        // is added manually only when z is true, which needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.base_ad_browser_native_banner_small, viewGroup, false);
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
