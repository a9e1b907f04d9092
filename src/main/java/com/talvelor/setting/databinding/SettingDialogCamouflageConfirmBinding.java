/*
 * Binds the camouflage confirmation dialog's layout. bind checks five child views by id and, when
 * all are present, builds the binding from the ConstraintLayout root, two ShapeTextView buttons, a
 * ShapeableImageView and a message TextView. The inflate overloads create the view tree and pass
 * its root to bind. If any view is missing, bind throws with that view's resource name.
 */
package com.talvelor.setting.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.bases.widge.shape.ShapeTextView;
import com.talvelor.setting.R;

public final class SettingDialogCamouflageConfirmBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView cancelButton;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final ShapeableImageView iconImage;

    @NonNull
    public final TextView messageText;

    /**
     * cancelButton and confirmButton share a type and sit next to each other, so only the argument
     * order in bind decides which view each field gets.
     */
    public SettingDialogCamouflageConfirmBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeTextView cancelButton,
            @NonNull ShapeTextView confirmButton,
            @NonNull ShapeableImageView iconImage,
            @NonNull TextView messageText
    ) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.iconImage = iconImage;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingDialogCamouflageConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so the returned view is the dialog layout's root, which bind casts.
     * A non-null parent is needed when attachToParent is true.
     */
    @NonNull
    public static SettingDialogCamouflageConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.setting_dialog_camouflage_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingDialogCamouflageConfirmBinding bind(@NonNull View rootView) {
        // The five ids are tried in sequence, and id keeps the one being sought. For example, if
        // cancelButton exists but confirmButton does not, id is 2131296511 at the throw.
        int id = 2131296509;
        ShapeTextView cancelButton = ViewBindings.findChildViewById(id, rootView);
        if (cancelButton != null) {
            id = 2131296511;
            ShapeTextView confirmButton = ViewBindings.findChildViewById(id, rootView);
            if (confirmButton != null) {
                id = 2131296512;
                // This view must be present for bind to succeed, but it is not passed to the
                // constructor.
                TextView titleText = ViewBindings.findChildViewById(id, rootView);
                if (titleText != null) {
                    id = 2131296513;
                    ShapeableImageView iconImage = ViewBindings.findChildViewById(id, rootView);
                    if (iconImage != null) {
                        id = 2131296514;
                        TextView messageText = ViewBindings.findChildViewById(id, rootView);
                        if (messageText != null) {
                            // The cast to ConstraintLayout fails with ClassCastException for any
                            // other root type.
                            return new SettingDialogCamouflageConfirmBinding((ConstraintLayout) rootView, cancelButton, confirmButton, iconImage, messageText);
                        }
                    }
                }
            }
        }
        // The message names the first of the five ids whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
