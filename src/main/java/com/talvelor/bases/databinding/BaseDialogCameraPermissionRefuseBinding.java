/*
 * Wraps the camera-permission-refusal dialog layout in a ViewBinding. inflate builds the tree and
 * calls bind. bind walks eleven child lookups in a fixed order and requires all of them. Only five
 * children plus the root are kept in fields; the other six are checked for presence only. If any
 * lookup fails, bind throws with the resource name of the first missing child, so a binding made
 * by bind never holds a null view.
 */
package com.talvelor.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.R;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseDialogCameraPermissionRefuseBinding implements ViewBinding {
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
    public final View getRoot() {
        return this.rootView;
    }

    public static BaseDialogCameraPermissionRefuseBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BaseDialogCameraPermissionRefuseBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
            final boolean attachToParent) {
        // With attachToRoot false the returned view is the layout root itself, which is the view
        // bind goes on to cast.
        final View inflate = layoutInflater.inflate(R.layout.base_dialog_camera_permission_refuse, viewGroup, false);
        if (attachToParent) {
            // A true attachToParent together with a null viewGroup throws here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Looks up each required child in turn and reports the first missing ID.
    public static BaseDialogCameraPermissionRefuseBinding bind(final View view) {
        // missingId advances before every lookup so the message names the first absent child; for
        // example, if lookups one to four succeed and the fifth is null, the fifth ID is reported.
        int missingId = 2131296809;
        final AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, 2131296809);
        if (appCompatImageView != null) {
            missingId = 2131296887;
            // The second, third and fourth image views have to exist but are not stored.
            if (((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296887)) != null) {
                missingId = 2131296933;
                if (((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296933)) != null) {
                    missingId = 2131296941;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296941)) != null) {
                        missingId = 2131297659;
                        final ShapeTextView shapeTextView = ViewBindings.findChildViewById(view, 2131297659);
                        if (shapeTextView != null) {
                            missingId = 2131297758;
                            final TextView textView = ViewBindings.findChildViewById(view, 2131297758);
                            if (textView != null) {
                                missingId = 2131297820;
                                final TextView textView2 = ViewBindings.findChildViewById(view, 2131297820);
                                if (textView2 != null) {
                                    missingId = 2131297826;
                                    // These three views are also required without being kept, and
                                    // the AppCompatTextView cast makes a view of another type
                                    // under that ID throw ClassCastException.
                                    if (((TextView) ViewBindings.findChildViewById(view, 2131297826)) != null) {
                                        missingId = 2131297828;
                                        if (((TextView) ViewBindings.findChildViewById(view, 2131297828)) != null) {
                                            missingId = 2131297832;
                                            if (((AppCompatTextView) ViewBindings.findChildViewById(view, 2131297832)) != null) {
                                                missingId = 2131297843;
                                                final TextView textView3 = ViewBindings.findChildViewById(view, 2131297843);
                                                if (textView3 != null) {
                                                    // ivCur comes from lookup one, btnGoSetting from
                                                    // five, tvMsgTop from six, tvMsgSubTop from seven
                                                    // and tvMsgTitle from eleven; the root must be a
                                                    // ConstraintLayout.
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
        // Every failed nesting level ends here, carrying the ID set just before its lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
