/*
 * Binds the custom time dialog layout, whose root is a FrameLayout. The layout holds four
 * container frames, three NumberPickerView pickers and two ShapeTextViews. inflate creates the
 * tree and passes it to bind. bind requires ten children in a fixed order and stores nine of them;
 * the last one must exist but is not kept. A missing child makes bind throw, naming its resource,
 * and no binding is created. A caller that gets a binding can therefore use every picker and
 * container without null checks.
 */
package com.talvelor.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.bases.R;
import com.talvelor.bases.widge.NumberPickerView;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseDialogCustomTimeBinding implements ViewBinding {
    /**
     * Root frame that getRoot returns; bind obtains it by casting the view it receives.
     */
    public final FrameLayout rootView;
    public final FrameLayout hourContainer;
    public final FrameLayout minuteContainer;
    public final FrameLayout secondContainer;
    public final FrameLayout unitDayContainer;
    /**
     * The three pickers are filled by lookups five, six and seven in that order.
     */
    public final NumberPickerView hourPicker;
    public final NumberPickerView minutePicker;
    public final NumberPickerView secondPicker;
    public final ShapeTextView tvConfirm;
    public final ShapeTextView tvEmptyTitle;

    public BaseDialogCustomTimeBinding(final FrameLayout rootView, final FrameLayout hourContainer,
            final FrameLayout minuteContainer, final FrameLayout secondContainer,
            final FrameLayout unitDayContainer, final NumberPickerView hourPicker,
            final NumberPickerView minutePicker, final NumberPickerView secondPicker,
            final ShapeTextView tvConfirm, final ShapeTextView tvEmptyTitle) {
        this.rootView = rootView;
        this.hourContainer = hourContainer;
        this.minuteContainer = minuteContainer;
        this.secondContainer = secondContainer;
        this.unitDayContainer = unitDayContainer;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.secondPicker = secondPicker;
        this.tvConfirm = tvConfirm;
        this.tvEmptyTitle = tvEmptyTitle;
    }

    // Root view of the binding.
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static BaseDialogCustomTimeBinding inflate(final LayoutInflater layoutInflater) {
        // Inflates without a parent, so the result is detached and its root layout_ attributes are
        // not applied.
        return inflate(layoutInflater, null, false);
    }

    public static BaseDialogCustomTimeBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
            final boolean attachToParent) {
        // false keeps the layout root as the return value; attaching, if requested, happens in the
        // next step.
        final View inflate = layoutInflater.inflate(R.layout.base_dialog_custom_time, viewGroup, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, and viewGroup must then be non-null or
            // addView throws.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Looks up each required child in turn and reports the first missing ID.
    public static BaseDialogCustomTimeBinding bind(final View view) {
        // missingId always names the lookup currently being tried; for example, if the first nine
        // lookups succeed and the tenth returns null, the exception reports the tenth ID.
        int missingId = 2131296674;
        final FrameLayout frameLayout = ViewBindings.findChildViewById(view, 2131296674);
        if (frameLayout != null) {
            missingId = 2131296675;
            final FrameLayout frameLayout2 = ViewBindings.findChildViewById(view, 2131296675);
            if (frameLayout2 != null) {
                missingId = 2131296691;
                final FrameLayout frameLayout3 = ViewBindings.findChildViewById(view, 2131296691);
                if (frameLayout3 != null) {
                    missingId = 2131296692;
                    final FrameLayout frameLayout4 = ViewBindings.findChildViewById(view, 2131296692);
                    if (frameLayout4 != null) {
                        missingId = 2131297177;
                        final NumberPickerView numberPickerView = ViewBindings.findChildViewById(view, 2131297177);
                        if (numberPickerView != null) {
                            missingId = 2131297178;
                            final NumberPickerView numberPickerView2 = ViewBindings.findChildViewById(view, 2131297178);
                            if (numberPickerView2 != null) {
                                missingId = 2131297179;
                                final NumberPickerView numberPickerView3 = ViewBindings.findChildViewById(view, 2131297179);
                                if (numberPickerView3 != null) {
                                    missingId = 2131297648;
                                    final ShapeTextView shapeTextView = ViewBindings.findChildViewById(view, 2131297648);
                                    if (shapeTextView != null) {
                                        missingId = 2131297659;
                                        final ShapeTextView shapeTextView2 = ViewBindings.findChildViewById(view, 2131297659);
                                        if (shapeTextView2 != null) {
                                            missingId = 2131297828;
                                            // The final child only has to be present, and its cast
                                            // means a view of another type under this ID throws
                                            // ClassCastException.
                                            if (((AppCompatTextView) ViewBindings.findChildViewById(view, 2131297828)) != null) {
                                                // Lookups one to four fill hourContainer,
                                                // minuteContainer, secondContainer and
                                                // unitDayContainer; five to seven fill the pickers;
                                                // eight and nine fill tvConfirm and tvEmptyTitle.
                                                return new BaseDialogCustomTimeBinding((FrameLayout) view, frameLayout, frameLayout2, frameLayout3, frameLayout4, numberPickerView, numberPickerView2, numberPickerView3, shapeTextView, shapeTextView2);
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
        // getResourceName converts the failed ID into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
