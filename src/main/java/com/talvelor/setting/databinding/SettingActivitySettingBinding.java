/*
 * Gives typed access to the settings screen's views. inflate turns the layout resource into a view
 * tree and passes its root to bind, which fetches six child views by id in a fixed order and
 * builds the binding only if all are present. The binding holds the root, which must be a
 * ConstraintLayout, plus those six views as final fields, and getRoot hands the root back for
 * display. A missing view makes bind throw instead of returning a binding.
 */
package com.talvelor.setting.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.setting.R;

public final class SettingActivitySettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final LinearLayout itemContainer;

    @NonNull
    public final View dividerView;

    @NonNull
    public final NoAnimatorRecyclerView settingList;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameters follow bind's lookup order rather than field declaration order, and bind passes
     * views positionally. A change to one list has to be mirrored in the other.
     */
    public SettingActivitySettingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backButton,
            @NonNull LinearLayout itemContainer,
            @NonNull NoAnimatorRecyclerView settingList,
            @NonNull AppCompatTextView titleText,
            @NonNull TextView versionText,
            @NonNull View dividerView
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.itemContainer = itemContainer;
        this.settingList = settingList;
        this.titleText = titleText;
        this.versionText = versionText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so the inflater returns the layout root itself, which bind needs
     * for its lookups and cast. The manual addView attaches it when asked and needs a non-null
     * parent in that case.
     */
    @NonNull
    public static SettingActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.setting_activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingActivitySettingBinding bind(@NonNull View rootView) {
        // Each successful lookup goes one level deeper into the nesting. When a view is missing,
        // id keeps that view's id and control drops straight to the throw. For example, id is
        // 2131297332 if settingList is absent.
        int id = 2131296800;
        AppCompatImageView backButton = ViewBindings.findChildViewById(id, rootView);
        if (backButton != null) {
            id = 2131297020;
            LinearLayout itemContainer = ViewBindings.findChildViewById(id, rootView);
            if (itemContainer != null) {
                id = 2131297332;
                NoAnimatorRecyclerView settingList = ViewBindings.findChildViewById(id, rootView);
                if (settingList != null) {
                    id = 2131297779;
                    AppCompatTextView titleText = ViewBindings.findChildViewById(id, rootView);
                    if (titleText != null) {
                        id = 2131297828;
                        TextView versionText = ViewBindings.findChildViewById(id, rootView);
                        if (versionText != null) {
                            id = 2131297892;
                            View dividerView = ViewBindings.findChildViewById(id, rootView);
                            if (dividerView != null) {
                                // Casting to ConstraintLayout throws ClassCastException if the
                                // given root is of another type.
                                return new SettingActivitySettingBinding((ConstraintLayout) rootView, backButton, itemContainer, settingList, titleText, versionText, dividerView);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; id still names the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
