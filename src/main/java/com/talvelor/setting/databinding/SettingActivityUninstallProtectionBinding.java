/*
 * Maps the uninstall protection screen's layout onto typed fields. The inflate overloads build the
 * tree from its layout resource and call bind, which checks thirteen child views by id one after
 * another. Only when all thirteen are found does it create the binding from the LinearLayout root
 * and ten of them: a title bar, a confirm button, six tip texts and two divider views. bind stops
 * at the first missing view and throws with that view's resource name.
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

import com.talvelor.bases.widge.AppCommonTitleBar;
import com.talvelor.bases.widge.shape.ShapeTextView;
import com.talvelor.setting.R;

public final class SettingActivityUninstallProtectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final TextView tipText1;

    @NonNull
    public final TextView tipText2;

    @NonNull
    public final TextView tipText3;

    @NonNull
    public final TextView tipText4;

    @NonNull
    public final TextView tipText5;

    @NonNull
    public final TextView tipText6;

    @NonNull
    public final AppCommonTitleBar titleBar;

    /**
     * Parameter order matches the arguments bind passes. Six TextView parameters sit side by side,
     * followed by two View parameters. Reordering them would still compile but would attach texts
     * or dividers to the wrong fields.
     */
    public SettingActivityUninstallProtectionBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCommonTitleBar titleBar,
            @NonNull ShapeTextView confirmButton,
            @NonNull TextView tipText1,
            @NonNull TextView tipText2,
            @NonNull TextView tipText3,
            @NonNull TextView tipText4,
            @NonNull TextView tipText5,
            @NonNull TextView tipText6,
            @NonNull View dividerTop,
            @NonNull View dividerBottom
    ) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.confirmButton = confirmButton;
        this.tipText1 = tipText1;
        this.tipText2 = tipText2;
        this.tipText3 = tipText3;
        this.tipText4 = tipText4;
        this.tipText5 = tipText5;
        this.tipText6 = tipText6;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingActivityUninstallProtectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so the returned view is the layout root that bind casts. The manual
     * addView runs only when asked, and then needs a non-null parent.
     */
    @NonNull
    public static SettingActivityUninstallProtectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.setting_activity_uninstall_protection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingActivityUninstallProtectionBinding bind(@NonNull View rootView) {
        // id tracks the view currently sought. For example, if the first two image views exist but
        // titleBar does not, id is 2131297611 when the chain fails, and that id's name is
        // reported.
        int id = 2131296887;
        // backIcon and circleIcon1 only have to be present for bind to continue; neither is passed
        // to the constructor.
        AppCompatImageView backIcon = ViewBindings.findChildViewById(id, rootView);
        if (backIcon != null) {
            id = 2131296941;
            AppCompatImageView circleIcon1 = ViewBindings.findChildViewById(id, rootView);
            if (circleIcon1 != null) {
                id = 2131297611;
                AppCommonTitleBar titleBar = ViewBindings.findChildViewById(id, rootView);
                if (titleBar != null) {
                    id = 2131297645;
                    ShapeTextView confirmButton = ViewBindings.findChildViewById(id, rootView);
                    if (confirmButton != null) {
                        id = 2131297661;
                        TextView tipText1 = ViewBindings.findChildViewById(id, rootView);
                        if (tipText1 != null) {
                            id = 2131297759;
                            TextView tipText2 = ViewBindings.findChildViewById(id, rootView);
                            if (tipText2 != null) {
                                id = 2131297760;
                                TextView tipText3 = ViewBindings.findChildViewById(id, rootView);
                                if (tipText3 != null) {
                                    id = 2131297826;
                                    // tipTitle likewise has to exist for the chain to go on, but
                                    // it is not kept in the binding.
                                    TextView tipTitle = ViewBindings.findChildViewById(id, rootView);
                                    if (tipTitle != null) {
                                        id = 2131297828;
                                        TextView tipText4 = ViewBindings.findChildViewById(id, rootView);
                                        if (tipText4 != null) {
                                            id = 2131297844;
                                            TextView tipText5 = ViewBindings.findChildViewById(id, rootView);
                                            if (tipText5 != null) {
                                                id = 2131297845;
                                                TextView tipText6 = ViewBindings.findChildViewById(id, rootView);
                                                if (tipText6 != null) {
                                                    id = 2131297878;
                                                    // viewOfUp and viewOfDown become dividerTop and
                                                    // dividerBottom in the constructor call below.
                                                    View viewOfUp = ViewBindings.findChildViewById(id, rootView);
                                                    if (viewOfUp != null) {
                                                        id = 2131297879;
                                                        View viewOfDown = ViewBindings.findChildViewById(id, rootView);
                                                        if (viewOfDown != null) {
                                                            // The cast to LinearLayout throws ClassCastException
                                                            // if the root has another type, even after all
                                                            // thirteen lookups succeed.
                                                            return new SettingActivityUninstallProtectionBinding((LinearLayout) rootView, titleBar, confirmButton, tipText1, tipText2, tipText3, tipText4, tipText5, tipText6, viewOfUp, viewOfDown);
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
            }
        }
        // id holds the first of the thirteen ids whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
