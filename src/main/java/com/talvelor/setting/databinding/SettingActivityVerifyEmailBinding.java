/*
 * Gives the email verification screen typed handles on its views, including an InputCodeView and a
 * CountDownTextView. bind looks up eight child views by id in a fixed sequence. Once all are
 * found, it passes seven of them with the ConstraintLayout root to the constructor. The inflate
 * overloads create the tree from the layout resource and send its root through bind. The first
 * missing view ends the sequence with an exception that names its resource id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.countdown.CountDownTextView;
import com.talvelor.bases.widge.shape.ShapeTextView;
import com.talvelor.setting.R;
import com.talvelor.setting.widge.InputCodeView;

public final class SettingActivityVerifyEmailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final InputCodeView codeInput;

    @NonNull
    public final AppCompatTextView emailText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final CountDownTextView resendButton;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final ShapeTextView submitButton;

    /**
     * Constructor order follows bind's call, not field order. emailText and hintText are adjacent
     * AppCompatTextView parameters, so swapping them would compile and bind each field to the
     * other view.
     */
    public SettingActivityVerifyEmailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backButton,
            @NonNull ShapeTextView submitButton,
            @NonNull AppCompatTextView emailText,
            @NonNull AppCompatTextView hintText,
            @NonNull CountDownTextView resendButton,
            @NonNull TextView tipText,
            @NonNull InputCodeView codeInput
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.emailText = emailText;
        this.hintText = hintText;
        this.resendButton = resendButton;
        this.tipText = tipText;
        this.codeInput = codeInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so bind gets the layout root itself. The manual addView
     * attaches it when requested and needs a non-null parent then.
     */
    @NonNull
    public static SettingActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.setting_activity_verify_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingActivityVerifyEmailBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so a failure leaves it on the missing view. For
        // example, if submitButton is missing, the chain ends with id at 2131297659 and the
        // exception reports that id's name.
        int id = 2131296800;
        AppCompatImageView backButton = ViewBindings.findChildViewById(id, rootView);
        if (backButton != null) {
            id = 2131297659;
            ShapeTextView submitButton = ViewBindings.findChildViewById(id, rootView);
            if (submitButton != null) {
                id = 2131297700;
                AppCompatTextView emailText = ViewBindings.findChildViewById(id, rootView);
                if (emailText != null) {
                    id = 2131297774;
                    AppCompatTextView hintText = ViewBindings.findChildViewById(id, rootView);
                    if (hintText != null) {
                        id = 2131297794;
                        CountDownTextView resendButton = ViewBindings.findChildViewById(id, rootView);
                        if (resendButton != null) {
                            id = 2131297826;
                            // Must exist for bind to succeed, yet it is not among the constructor
                            // arguments.
                            TextView titleText = ViewBindings.findChildViewById(id, rootView);
                            if (titleText != null) {
                                id = 2131297834;
                                TextView tipText = ViewBindings.findChildViewById(id, rootView);
                                if (tipText != null) {
                                    id = 2131297911;
                                    InputCodeView codeInput = ViewBindings.findChildViewById(id, rootView);
                                    if (codeInput != null) {
                                        // The root is cast to ConstraintLayout here; any other
                                        // root type raises ClassCastException.
                                        return new SettingActivityVerifyEmailBinding((ConstraintLayout) rootView, backButton, submitButton, emailText, hintText, resendButton, tipText, codeInput);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown for the first of the eight lookups that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
