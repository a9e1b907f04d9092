/*
 * Binds the light notification progress layout. Both inflate overloads build the view tree from
 * the layout resource and then pass its root to bind. bind walks through the required child ids in
 * a fixed order and builds the binding only when every one of them resolves. Only the root
 * RelativeLayout and the content frame are kept; the other views are checked for presence and then
 * dropped. A missing required view surfaces as an exception naming its resource id.
 */
package com.talvelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvelor.browser.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationProgressLightBinding implements ViewBinding {
    /**
     * Frame under the content_frame id; because bind throws when it is absent, a binding made by
     * bind always holds a real frame here.
     */
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * Root of the light layout, typed as RelativeLayout since bind casts the inflated root to that
     * class.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Takes both views as given and checks nothing; bind performs the layout checks before it
     * calls this constructor.
     */
    public NotificationProgressLightBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    /**
     * Returns rootView, the view the caller places in its own hierarchy.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attachment, so the new tree
     * carries no parent layout params.
     */
    @NonNull
    public static NotificationProgressLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is never requested from the inflater; the parent only shapes layout params, and
     * the view is added manually when asked. Passing true with a null parent makes the addView
     * call throw a NullPointerException. Either way the new root goes through bind before it is
     * returned.
     */
    @NonNull
    public static NotificationProgressLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification_progress_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return NotificationProgressLightBinding.bind(root);
    }

    /**
     * Each required child is fetched in turn, and the next check runs only if the previous view
     * was found. Any null result skips every later check and drops to the throw at the end. For
     * example, if progress_pre_4 is absent, id is set to progress_pre_4 just before its lookup
     * returns null, and the exception message names that id.
     */
    @NonNull
    public static NotificationProgressLightBinding bind(@NonNull View rootView) {
        // id tracks the id under test at each step, which lets the final exception report the
        // first required view that was not found.
        int id = R.id.connecting;
        ImageView connecting = (ImageView)ViewBindings.findChildViewById(rootView, R.id.connecting);
        if (connecting != null) {
            id = R.id.connecting_green;
            ImageView connectingGreen = (ImageView)ViewBindings.findChildViewById(rootView, R.id.connecting_green);
            if (connectingGreen != null) {
                id = R.id.container;
                RelativeLayout container = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.container);
                if (container != null) {
                    id = R.id.content_frame;
                    FrameLayout contentFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.content_frame);
                    if (contentFrame != null) {
                        // No null check follows this lookup, so the layout may omit extra_layout,
                        // and id is left at content_frame while it runs.
                        LinearLayout extraLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.extra_layout);
                        id = R.id.extra_layout_2;
                        RelativeLayout extraLayout2 = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.extra_layout_2);
                        if (extraLayout2 != null) {
                            // The cast runs only once the checks above have passed; a root of
                            // another class throws ClassCastException at this point instead of the
                            // missing-view exception.
                            RelativeLayout rt = (RelativeLayout)rootView;
                            id = R.id.progress_cancel;
                            TextView progressCancel = (TextView)ViewBindings.findChildViewById(rootView, R.id.progress_cancel);
                            if (progressCancel != null) {
                                id = R.id.progress_container;
                                LinearLayout progressContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.progress_container);
                                if (progressContainer != null) {
                                    id = R.id.progress_down;
                                    ProgressBar progressDown = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.progress_down);
                                    if (progressDown != null) {
                                        id = R.id.progress_down_00;
                                        ProgressBar progressDown00 = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.progress_down_00);
                                        if (progressDown00 != null) {
                                            id = R.id.progress_down_01;
                                            ProgressBar progressDown01 = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.progress_down_01);
                                            if (progressDown01 != null) {
                                                id = R.id.progress_down_02;
                                                ProgressBar progressDown02 = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.progress_down_02);
                                                if (progressDown02 != null) {
                                                    id = R.id.progress_layout_1;
                                                    LinearLayout progressLayout1 = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.progress_layout_1);
                                                    if (progressLayout1 != null) {
                                                        id = R.id.progress_pre_1;
                                                        ProgressBar progressPre1 = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.progress_pre_1);
                                                        if (progressPre1 != null) {
                                                            id = R.id.progress_pre_2;
                                                            ProgressBar progressPre2 = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.progress_pre_2);
                                                            if (progressPre2 != null) {
                                                                id = R.id.progress_pre_3;
                                                                ProgressBar progressPre3 = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.progress_pre_3);
                                                                if (progressPre3 != null) {
                                                                    id = R.id.progress_pre_4;
                                                                    ProgressBar progressPre4 = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.progress_pre_4);
                                                                    if (progressPre4 != null) {
                                                                        id = R.id.progress_pre_5;
                                                                        ProgressBar progressPre5 = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.progress_pre_5);
                                                                        if (progressPre5 != null) {
                                                                            id = R.id.progress_pre_6;
                                                                            ProgressBar progressPre6 = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.progress_pre_6);
                                                                            if (progressPre6 != null) {
                                                                                id = R.id.progress_pre_done;
                                                                                TextView progressPreDone = (TextView)ViewBindings.findChildViewById(rootView, R.id.progress_pre_done);
                                                                                if (progressPreDone != null) {
                                                                                    id = R.id.progress_size;
                                                                                    TextView progressSize = (TextView)ViewBindings.findChildViewById(rootView, R.id.progress_size);
                                                                                    if (progressSize != null) {
                                                                                        // Reached only after all required lookups succeed;
                                                                                        // just the root and the content frame are stored.
                                                                                        return new NotificationProgressLightBinding(rt, contentFrame);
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
                    }
                }
            }
        }
        // Every failed lookup ends here; getResourceName gives the full package:type/name string
        // for the id held at the moment of failure.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
