/*
 * Gives typed access to the views of the common bottom dialog layout. The inflate overloads create
 * the view tree and call bind on it. bind fetches six required children in a fixed order, builds
 * the binding from them, and keeps the layout root for getRoot. If a child is missing, bind throws
 * instead of returning a partly filled binding, so every field of a binding made by bind holds a
 * view.
 */
package com.talvelor.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.R;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseDialogBottomCommonBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ShapeTextView btnCancel;
    public final AppCompatImageView ivIcon;
    public final ShapeTextView btnOK;
    public final TextView tvContent;
    public final AppCompatImageView btnClose;
    public final TextView tvTitle;

    /**
     * Parameter order is not field order: the text views come first, then the image views, the
     * root, and the two ShapeTextViews, so a direct caller must match arguments by position.
     */
    public BaseDialogBottomCommonBinding(final TextView tvContent, final TextView tvTitle,
            final AppCompatImageView ivIcon, final AppCompatImageView btnClose, final ConstraintLayout rootView,
            final ShapeTextView btnCancel, final ShapeTextView btnOK) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.ivIcon = ivIcon;
        this.btnOK = btnOK;
        this.tvContent = tvContent;
        this.btnClose = btnClose;
        this.tvTitle = tvTitle;
    }

    // Root view of the binding.
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static BaseDialogBottomCommonBinding inflate(final LayoutInflater layoutInflater) {
        // The one-argument form inflates with no parent and leaves the view detached.
        return inflate(layoutInflater, null, false);
    }

    public static BaseDialogBottomCommonBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
            final boolean attachToParent) {
        // Passing false keeps the returned view as the layout root that bind casts, and the parent
        // is used only for layout parameters.
        final View inflate = layoutInflater.inflate(R.layout.base_dialog_bottom_common, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Looks up each required child in turn and reports the first missing ID.
    public static BaseDialogBottomCommonBinding bind(final View view) {
        // Each failed lookup leaves missingId at its own ID; for example, if the first two succeed
        // and the third is null, the message reports the third ID.
        int missingId = 2131296509;
        final ShapeTextView shapeTextView = ViewBindings.findChildViewById(view, 2131296509);
        if (shapeTextView != null) {
            missingId = 2131296510;
            final AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, 2131296510);
            if (appCompatImageView != null) {
                missingId = 2131296511;
                final ShapeTextView shapeTextView2 = ViewBindings.findChildViewById(view, 2131296511);
                if (shapeTextView2 != null) {
                    missingId = 2131296512;
                    final TextView textView = ViewBindings.findChildViewById(view, 2131296512);
                    if (textView != null) {
                        missingId = 2131296513;
                        final AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, 2131296513);
                        if (appCompatImageView2 != null) {
                            missingId = 2131296514;
                            final TextView textView2 = ViewBindings.findChildViewById(view, 2131296514);
                            if (textView2 != null) {
                                // Lookups map to btnCancel, ivIcon, btnOK, tvContent, btnClose and
                                // tvTitle in that order; the root has to be a ConstraintLayout or
                                // the cast throws.
                                return new BaseDialogBottomCommonBinding(textView, textView2, appCompatImageView, appCompatImageView2, (ConstraintLayout) view, shapeTextView, shapeTextView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null, with missingId naming the first one that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
