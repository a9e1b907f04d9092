/*
 * Binds the security question-and-answer screen's layout to typed view references. inflate builds
 * the view tree from the layout resource and hands its root to bind. bind looks up ten child views
 * by id and, only when every one is found, passes nine of them with the LinearLayout root to the
 * constructor. The resulting object exposes each view as a final public field and returns the root
 * through getRoot. If any lookup comes back null, bind stops there and throws, naming the id it
 * was seeking.
 */
package com.talvelor.setting.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.setting.R;

public final class SettingActivitySetSecurityQaBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final AppCompatEditText answerInput;

    @NonNull
    public final AppCompatImageView clearAnswerButton;

    @NonNull
    public final AppCompatImageView clearQuestionButton;

    @NonNull
    public final NoAnimatorRecyclerView listView;

    @NonNull
    public final AppCompatTextView saveButton;

    @NonNull
    public final AppCompatEditText questionInput;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView backButton;

    /**
     * Arguments arrive in this order, not in field declaration order. Two parameters are
     * AppCompatEditText, three are AppCompatImageView and two are AppCompatTextView, so swapping
     * same-typed arguments still compiles but wires the wrong view to a field.
     */
    public SettingActivitySetSecurityQaBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatEditText questionInput,
            @NonNull AppCompatEditText answerInput,
            @NonNull FrameLayout containerLayout,
            @NonNull AppCompatImageView clearQuestionButton,
            @NonNull AppCompatImageView clearAnswerButton,
            @NonNull AppCompatImageView backButton,
            @NonNull NoAnimatorRecyclerView listView,
            @NonNull AppCompatTextView saveButton,
            @NonNull AppCompatTextView titleText
    ) {
        this.rootView = rootView;
        this.questionInput = questionInput;
        this.answerInput = answerInput;
        this.containerLayout = containerLayout;
        this.clearQuestionButton = clearQuestionButton;
        this.clearAnswerButton = clearAnswerButton;
        this.backButton = backButton;
        this.listView = listView;
        this.saveButton = saveButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is left detached and the inflater has no container to
     * derive layout params from.
     */
    @NonNull
    public static SettingActivitySetSecurityQaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it returns the layout's own root rather than
     * the parent. Attaching is then done by hand, so bind still receives that root. When
     * attachToParent is true, parent must be non-null or addView throws a NullPointerException.
     */
    @NonNull
    public static SettingActivitySetSecurityQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.setting_activity_set_security_qa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingActivitySetSecurityQaBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and left unchanged on failure, so when a check fails
        // it still holds the missing view's id for the exception below. For example, if
        // containerLayout is absent, id is 2131296669 when control falls through.
        int id = 2131296630;
        AppCompatEditText questionInput = ViewBindings.findChildViewById(id, rootView);
        if (questionInput != null) {
            id = 2131296634;
            AppCompatEditText answerInput = ViewBindings.findChildViewById(id, rootView);
            if (answerInput != null) {
                id = 2131296669;
                FrameLayout containerLayout = ViewBindings.findChildViewById(id, rootView);
                if (containerLayout != null) {
                    id = 2131296794;
                    AppCompatImageView clearQuestionButton = ViewBindings.findChildViewById(id, rootView);
                    if (clearQuestionButton != null) {
                        id = 2131296800;
                        AppCompatImageView clearAnswerButton = ViewBindings.findChildViewById(id, rootView);
                        if (clearAnswerButton != null) {
                            id = 2131296902;
                            AppCompatImageView backButton = ViewBindings.findChildViewById(id, rootView);
                            if (backButton != null) {
                                id = 2131297325;
                                NoAnimatorRecyclerView listView = ViewBindings.findChildViewById(id, rootView);
                                if (listView != null) {
                                    id = 2131297406;
                                    // This view must be present for bind to reach the constructor,
                                    // although no field of the binding holds it.
                                    NestedScrollView scrollView = ViewBindings.findChildViewById(id, rootView);
                                    if (scrollView != null) {
                                        id = 2131297786;
                                        AppCompatTextView saveButton = ViewBindings.findChildViewById(id, rootView);
                                        if (saveButton != null) {
                                            id = 2131297826;
                                            AppCompatTextView titleText = ViewBindings.findChildViewById(id, rootView);
                                            if (titleText != null) {
                                                // The root is cast to LinearLayout here. A layout
                                                // whose root is another type passes every lookup and
                                                // then fails with a ClassCastException.
                                                return new SettingActivitySetSecurityQaBinding((LinearLayout) rootView, questionInput, answerInput, containerLayout, clearQuestionButton, clearAnswerButton, backButton, listView, saveButton, titleText);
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
        // Reached whenever any lookup returns null. The message resolves id to its resource name
        // through the root's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
