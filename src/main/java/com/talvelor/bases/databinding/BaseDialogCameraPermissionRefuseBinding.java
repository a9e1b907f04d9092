package com.talvelor.bases.databinding;

import T1.D_2;

import Y2.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.R;
import com.talvelor.bases.widge.shape.ShapeTextView;

/**
 * bind requires eleven children but keeps only five of them plus the root. The rest must exist in
 * the layout and are only checked for presence.
 */
public final class BaseDialogCameraPermissionRefuseBinding implements a_2 {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivCur;
    public final ShapeTextView btnGoSetting;
    public final TextView tvMsgTop;
    public final TextView tvMsgSubTop;
    public final TextView tvMsgTitle;

    public BaseDialogCameraPermissionRefuseBinding(final ConstraintLayout rootView,
            final AppCompatImageView ivCur, final ShapeTextView btnGoSetting, final TextView tvMsgTop,
            final TextView tvMsgSubTop, final TextView tvMsgTitle) {
        this.rootView = rootView;
        this.ivCur = ivCur;
        this.btnGoSetting = btnGoSetting;
        this.tvMsgTop = tvMsgTop;
        this.tvMsgSubTop = tvMsgSubTop;
        this.tvMsgTitle = tvMsgTitle;
    }

    // Root view of the binding.
    @Override
    public final View b() {
        return this.rootView;
    }

    public static BaseDialogCameraPermissionRefuseBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BaseDialogCameraPermissionRefuseBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
            final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.base_dialog_camera_permission_refuse, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Looks up each required child in turn and reports the first missing ID.
    public static BaseDialogCameraPermissionRefuseBinding bind(final View view) {
        // missingId tracks the lookup in progress. The chain stops at the first null, so only one
        // missing child is reported even if several are absent.
        int missingId = 2131296809;
        final AppCompatImageView appCompatImageView = (AppCompatImageView) D_2.c(2131296809, view);
        if (appCompatImageView != null) {
            missingId = 2131296887;
            // This image view and the next two are required but not stored.
            if (((AppCompatImageView) D_2.c(2131296887, view)) != null) {
                missingId = 2131296933;
                if (((AppCompatImageView) D_2.c(2131296933, view)) != null) {
                    missingId = 2131296941;
                    if (((AppCompatImageView) D_2.c(2131296941, view)) != null) {
                        missingId = 2131297659;
                        final ShapeTextView shapeTextView = (ShapeTextView) D_2.c(2131297659, view);
                        if (shapeTextView != null) {
                            missingId = 2131297758;
                            final TextView textView = (TextView) D_2.c(2131297758, view);
                            if (textView != null) {
                                missingId = 2131297820;
                                final TextView textView2 = (TextView) D_2.c(2131297820, view);
                                if (textView2 != null) {
                                    missingId = 2131297826;
                                    // Checked only, as are the two lookups after it.
                                    if (((TextView) D_2.c(2131297826, view)) != null) {
                                        missingId = 2131297828;
                                        if (((TextView) D_2.c(2131297828, view)) != null) {
                                            missingId = 2131297832;
                                            if (((AppCompatTextView) D_2.c(2131297832, view)) != null) {
                                                missingId = 2131297843;
                                                final TextView textView3 = (TextView) D_2.c(2131297843, view);
                                                if (textView3 != null) {
                                                    // ivCur is the first lookup and btnGoSetting the
                                                    // ShapeTextView. tvMsgTop and tvMsgSubTop are the
                                                    // next two TextViews in order, and tvMsgTitle is the
                                                    // last lookup.
                                                    return new BaseDialogCameraPermissionRefuseBinding((ConstraintLayout) view, appCompatImageView, shapeTextView, textView, textView2, textView3);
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
        // getResourceName turns missingId into a readable name. An ID unknown to the resources
        // would throw Resources.NotFoundException here instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
