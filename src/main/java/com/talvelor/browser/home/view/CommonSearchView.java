/*
 * Search box that offers suggestions for any input and tells the browser activity about short taps
 * before normal touch handling runs. onTouchEvent times each press, and filterAndShowDropdown
 * forces the suggestion list open when it is closed.
 */
package com.talvelor.browser.home.view;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.core.CallbackDispatcher;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.talvelor.browser.home.PrivacyBrowserActivity;

public class CommonSearchView extends AppCompatAutoCompleteTextView {
    public OnPreFocusListener preFocusListener;
    public boolean pressPending;
    public long touchDownTime;

    public void setOnPreFocusListener(OnPreFocusListener l) {
        preFocusListener = l;
    }

    /**
     * Returning true lets filtering run at every text length, empty text included.
     */
    @Override
    public final boolean enoughToFilter() {
        return true;
    }

    public interface OnPreFocusListener {
    }

    public CommonSearchView(Context context, AttributeSet attribute) {
        super(context, attribute);
    }

    /**
     * A press counts as a tap when the up event comes within the long-press timeout of the down
     * event. For example, down at 1000 ms and up at 1150 ms is 150 ms, which counts if the timeout
     * is longer. The listener must be a CallbackDispatcher whose target is a
     * PrivacyBrowserActivity, or the casts throw.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = System.currentTimeMillis();
                pressPending = true;
                break;
            case MotionEvent.ACTION_UP:
                if (pressPending) {
                    long upTime = System.currentTimeMillis();
                    if ((upTime - touchDownTime) < ViewConfiguration.getLongPressTimeout()) {
                        if (preFocusListener != null) {
                            PrivacyBrowserActivity.onSearchBoxPreFocus((PrivacyBrowserActivity) ((CallbackDispatcher) preFocusListener).target);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                pressPending = false;
                break;
        }

        // An exception from the base handler is printed and the event reported as not handled
        // instead of being thrown to the caller.
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Does nothing while the popup is already showing; passes keyCode 0 to performFiltering and
     * prints any exception it catches.
     */
    public final void filterAndShowDropdown(Editable s) {
        try {
            if (!isPopupShowing()) {
                performFiltering(s, 0);
                showDropDown();
                requestFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
