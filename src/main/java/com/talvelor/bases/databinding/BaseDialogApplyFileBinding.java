/*
 * Turns the file-apply dialog layout into a ViewBinding that holds typed references to its views.
 * inflate builds the view tree from the layout resource, optionally adds it to a parent, and hands
 * the result to bind. bind looks up each required child under the root and passes the typed views
 * to the constructor, which stores them in public final fields. Callers then read those fields and
 * getRoot instead of searching the tree themselves. If any required child is absent, bind throws
 * and no binding is created, so an instance made by bind has a non-null view in every field.
 */
package com.talvelor.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.bases.R;
import com.talvelor.bases.widge.shape.ShapeConstraintLayout;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseDialogApplyFileBinding implements ViewBinding {
    /**
     * Layout root, also returned by getRoot; bind fills it by casting the view it receives, so
     * that view has to be a ShapeConstraintLayout.
     */
    public final ShapeConstraintLayout rootView;
    public final ShapeTextView btnConfirm;
    public final AppCompatImageView ivIcon;
    public final AppCompatTextView tvTitle;
    public final TextView tvContent;
    public final AppCompatImageView close;
    public final AppCompatTextView tvCloseTitle;

    public BaseDialogApplyFileBinding(final ShapeConstraintLayout rootView, final ShapeTextView btnConfirm,
            final AppCompatImageView ivIcon, final AppCompatTextView tvTitle, final TextView tvContent,
            final AppCompatImageView close, final AppCompatTextView tvCloseTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.close = close;
        this.tvCloseTitle = tvCloseTitle;
    }

    // Root view of the binding.
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static BaseDialogApplyFileBinding inflate(final LayoutInflater layoutInflater) {
        // With no parent the root's layout_ attributes are not turned into LayoutParams, and
        // nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    public static BaseDialogApplyFileBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
            final boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's own root rather than
        // the parent, which bind needs for its cast; the parent only supplies LayoutParams, and
        // attaching is done by hand below.
        final View inflate = layoutInflater.inflate(R.layout.base_dialog_apply_file, viewGroup, false);
        // If attachToParent is true while viewGroup is null, addView is called on null and throws
        // a NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Looks up each required child in turn and reports the first missing ID.
    public static BaseDialogApplyFileBinding bind(final View view) {
        // missingId is set before each lookup, so when the nesting falls through it holds the ID
        // of the first child not found; for example, if three lookups succeed and the fourth
        // returns null, the message names the fourth ID.
        int missingId = 2131296450;
        final ShapeTextView shapeTextView = ViewBindings.findChildViewById(view, 2131296450);
        if (shapeTextView != null) {
            missingId = 2131296574;
            final AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, 2131296574);
            if (appCompatImageView != null) {
                missingId = 2131296575;
                final AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, 2131296575);
                if (appCompatTextView != null) {
                    missingId = 2131296577;
                    // This child only has to exist; no field keeps it.
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296577) != null) {
                        missingId = 2131296580;
                        final TextView textView = ViewBindings.findChildViewById(view, 2131296580);
                        if (textView != null) {
                            missingId = 2131296901;
                            final AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, 2131296901);
                            if (appCompatImageView2 != null) {
                                missingId = 2131297862;
                                final AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, 2131297862);
                                if (appCompatTextView2 != null) {
                                    // Lookups one to three become btnConfirm, ivIcon and tvTitle,
                                    // and lookups five to seven become tvContent, close and
                                    // tvCloseTitle; the cast throws ClassCastException if view is
                                    // not a ShapeConstraintLayout.
                                    return new BaseDialogApplyFileBinding((ShapeConstraintLayout) view, shapeTextView, appCompatImageView, appCompatTextView, textView, appCompatImageView2, appCompatTextView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
