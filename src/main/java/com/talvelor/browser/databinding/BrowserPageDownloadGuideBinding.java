/*
 * Binds a layout rooted in a ConstraintLayout that contains one image, four text views and two
 * plain divider views. inflate creates the tree and passes it to bind. bind looks up all seven
 * children by id in a fixed order and passes each one into a field. If a lookup returns null, bind
 * stops and throws an exception naming that id, so the layout must keep all seven ids for binding
 * to work.
 */
package com.talvelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrowserPageDownloadGuideBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView guideImage;
    public final View guideDividerBottom;
    public final View guideDividerTop;
    public final AppCompatTextView stepOneText;
    public final AppCompatTextView stepTwoText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * The arguments go in this order: image, title, subtitle, the two step texts, then the top and
     * bottom dividers. bind passes them in exactly this sequence, so any change here must be
     * matched there.
     */
    public BrowserPageDownloadGuideBinding(ConstraintLayout rootLayout, AppCompatImageView guideImage, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView stepOneText, AppCompatTextView stepTwoText, View guideDividerTop, View guideDividerBottom) {
        this.rootLayout = rootLayout;
        this.guideImage = guideImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.stepOneText = stepOneText;
        this.stepTwoText = stepTwoText;
        this.guideDividerTop = guideDividerTop;
        this.guideDividerBottom = guideDividerBottom;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static BrowserPageDownloadGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false and then adds the root to parent by hand. This means
     * parent must not be null whenever attachToParent is true.
     */
    public static BrowserPageDownloadGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492987, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BrowserPageDownloadGuideBinding bind(View rootView) {
        // id tracks the lookup in progress. For example, if guideStep1 is missing, id holds the
        // fourth id, and the step-two text and both dividers are never searched.
        int id = 2131296865;
        AppCompatImageView guideIcon = ViewBindings.findChildViewById(rootView, 2131296865);
        if (guideIcon != null) {
            id = 2131297661;
            AppCompatTextView guideTitle = ViewBindings.findChildViewById(rootView, 2131297661);
            if (guideTitle != null) {
                id = 2131297679;
                AppCompatTextView guideSubtitle = ViewBindings.findChildViewById(rootView, 2131297679);
                if (guideSubtitle != null) {
                    id = 2131297826;
                    AppCompatTextView guideStep1 = ViewBindings.findChildViewById(rootView, 2131297826);
                    if (guideStep1 != null) {
                        id = 2131297828;
                        AppCompatTextView guideStep2 = ViewBindings.findChildViewById(rootView, 2131297828);
                        if (guideStep2 != null) {
                            id = 2131297887;
                            View guideDividerTop = ViewBindings.findChildViewById(rootView, 2131297887);
                            if (guideDividerTop != null) {
                                id = 2131297890;
                                View guideDividerBottom = ViewBindings.findChildViewById(rootView, 2131297890);
                                if (guideDividerBottom != null) {
                                    // The views found under local names move into differently
                                    // named fields. guideIcon becomes guideImage, guideTitle
                                    // becomes titleText, guideSubtitle becomes subtitleText, and
                                    // guideStep1 and guideStep2 become stepOneText and
                                    // stepTwoText. The root is cast only after every lookup has
                                    // succeeded.
                                    return new BrowserPageDownloadGuideBinding((ConstraintLayout) rootView, guideIcon, guideTitle, guideSubtitle, guideStep1, guideStep2, guideDividerTop, guideDividerBottom);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the readable form of the id that failed for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
