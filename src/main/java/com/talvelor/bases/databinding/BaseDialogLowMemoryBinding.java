/*
 * Binds the low-memory dialog layout, exposing its root and three clean-button text views. inflate
 * creates the tree and calls bind. bind requires six children in a fixed order: the first and the
 * fourth and fifth are only checked for presence, while the second, third and sixth are stored. If
 * any child is missing, bind throws naming the first absent ID, so a binding made by bind has no
 * null fields.
 */
package com.talvelor.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.bases.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseDialogLowMemoryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView btnClean;
    public final AppCompatTextView btnCleanLeft;
    public final AppCompatTextView btnCleanRight;

    public BaseDialogLowMemoryBinding(final LinearLayout rootView,
            final AppCompatTextView btnClean, final AppCompatTextView btnCleanLeft,
            final AppCompatTextView btnCleanRight) {
        this.rootView = rootView;
        this.btnClean = btnClean;
        this.btnCleanLeft = btnCleanLeft;
        this.btnCleanRight = btnCleanRight;
    }

    // Root view of the binding.
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static BaseDialogLowMemoryBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BaseDialogLowMemoryBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
            final boolean attachToParent) {
        // With attachToRoot false the inflater hands back the layout's own root, which is later
        // cast to LinearLayout.
        final View inflate = layoutInflater.inflate(R.layout.base_dialog_low_memory, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Looks up each required child in turn and reports the first missing ID.
    public static BaseDialogLowMemoryBinding bind(final View view) {
        // missingId moves forward before each lookup; for example, if lookups one and two succeed
        // and the third returns null, the message names the third ID.
        int missingId = 2131296577;
        // The first image view has to exist but no field keeps it.
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296577)) != null) {
            missingId = 2131296578;
            final AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, 2131296578);
            if (appCompatTextView != null) {
                missingId = 2131296579;
                final AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, 2131296579);
                if (appCompatTextView2 != null) {
                    missingId = 2131297826;
                    // The next two text views are likewise required only for presence.
                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, 2131297826)) != null) {
                        missingId = 2131297828;
                        if (((AppCompatTextView) ViewBindings.findChildViewById(view, 2131297828)) != null) {
                            missingId = 2131297869;
                            final AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(view, 2131297869);
                            if (appCompatTextView3 != null) {
                                // btnClean comes from lookup two, btnCleanLeft from three and
                                // btnCleanRight from six; the root must be a LinearLayout.
                                return new BaseDialogLowMemoryBinding((LinearLayout) view, appCompatTextView, appCompatTextView2, appCompatTextView3);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts missingId for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
