/*
 * Binds the question verification screen. bind fetches six child views by id one after another.
 * When none is missing, it constructs the binding from the LinearLayout root and all six, each
 * kept as a final public field. The inflate overloads inflate the layout resource and pass its
 * root to bind, and getRoot returns that root for display. A missing view aborts bind with an
 * exception naming its resource id.
 */
package com.talvelor.setting.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.setting.R;

public final class SettingActivityVerifyQuestionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText answerInput;

    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatTextView nextButton;

    @NonNull
    public final AppCompatTextView questionText;

    /**
     * Three AppCompatTextView parameters follow one another, as do two AppCompatImageView
     * parameters. A reordered call still compiles, so only the argument order in bind fixes which
     * view each field receives.
     */
    public SettingActivityVerifyQuestionBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatEditText answerInput,
            @NonNull AppCompatImageView clearButton,
            @NonNull AppCompatImageView backButton,
            @NonNull AppCompatTextView questionText,
            @NonNull AppCompatTextView hintText,
            @NonNull AppCompatTextView nextButton
    ) {
        this.rootView = rootView;
        this.answerInput = answerInput;
        this.clearButton = clearButton;
        this.backButton = backButton;
        this.questionText = questionText;
        this.hintText = hintText;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingActivityVerifyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so bind receives the layout root rather than the parent. When
     * attachToParent is true, parent must be non-null for addView.
     */
    @NonNull
    public static SettingActivityVerifyQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.setting_activity_verify_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingActivityVerifyQuestionBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so the throw reports the view that failed. For example, if
        // clearButton is absent, id is 2131296794 at the throw.
        int id = 2131296630;
        AppCompatEditText answerInput = ViewBindings.findChildViewById(id, rootView);
        if (answerInput != null) {
            id = 2131296794;
            AppCompatImageView clearButton = ViewBindings.findChildViewById(id, rootView);
            if (clearButton != null) {
                id = 2131296800;
                AppCompatImageView backButton = ViewBindings.findChildViewById(id, rootView);
                if (backButton != null) {
                    id = 2131297774;
                    AppCompatTextView questionText = ViewBindings.findChildViewById(id, rootView);
                    if (questionText != null) {
                        id = 2131297786;
                        AppCompatTextView hintText = ViewBindings.findChildViewById(id, rootView);
                        if (hintText != null) {
                            id = 2131297826;
                            AppCompatTextView nextButton = ViewBindings.findChildViewById(id, rootView);
                            if (nextButton != null) {
                                // Casting to LinearLayout throws ClassCastException when the root
                                // is another type.
                                return new SettingActivityVerifyQuestionBinding((LinearLayout) rootView, answerInput, clearButton, backButton, questionText, hintText, nextButton);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after one of the six lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
