/*
 * Wraps the password settings screen's layout in typed references. bind checks four child views by
 * id in sequence and constructs the binding from the ConstraintLayout root and three of them. The
 * inflate overloads create the view tree first and route its root through bind. Any absent view
 * stops the chain and raises an exception naming the missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.setting.R;

public final class SettingActivitySettingPasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final View dividerView;

    @NonNull
    public final NoAnimatorRecyclerView passwordList;

    public SettingActivitySettingPasswordBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backButton,
            @NonNull NoAnimatorRecyclerView passwordList,
            @NonNull View dividerView
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.passwordList = passwordList;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root itself, which keeps
        // bind's lookups and cast valid. Parent is still passed so the inflater can derive layout
        // params from it. Parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.setting_activity_setting_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingActivitySettingPasswordBinding bind(@NonNull View rootView) {
        // The sequence stops at the first null, and id then holds that view's id. For instance, id
        // is 2131297828 if backButton and passwordList exist but the text view does not.
        int id = 2131296800;
        AppCompatImageView backButton = ViewBindings.findChildViewById(id, rootView);
        if (backButton != null) {
            id = 2131297332;
            NoAnimatorRecyclerView passwordList = ViewBindings.findChildViewById(id, rootView);
            if (passwordList != null) {
                id = 2131297828;
                // Required for bind to return, though the binding keeps no reference to it.
                TextView titleText = ViewBindings.findChildViewById(id, rootView);
                if (titleText != null) {
                    id = 2131297892;
                    View dividerView = ViewBindings.findChildViewById(id, rootView);
                    if (dividerView != null) {
                        return new SettingActivitySettingPasswordBinding((ConstraintLayout) rootView, backButton, passwordList, dividerView);
                    }
                }
            }
        }
        // id names whichever of the four lookups failed first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
