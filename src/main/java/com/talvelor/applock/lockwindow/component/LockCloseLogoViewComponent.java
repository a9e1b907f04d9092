/*
 * Shows a close-confirmation panel with confirm and cancel buttons. A tap on either button hides
 * the panel first and then calls the matching method of the CloseCallback given through
 * setCallback. The buttons are wired in onFinishInflate, so the callback may be set at any time
 * before a tap. LockLogoViewComponent.updateCloseWidth reads fullWidth as the content width for
 * orientations other than portrait.
 */
package com.talvelor.applock.lockwindow.component;

import listeners.DebounceClickListener;

import app.util4.ResourceUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.talvelor.applock.R;

public class LockCloseLogoViewComponent extends FrameLayout {

    public final int fullWidth;
    public final DebounceClickListener clickListener;

    public LockCloseLogoViewComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int dialogWidth = ResourceUtil.getDimensionPixelSize(2131100323);
        int dialogPadding = ResourceUtil.getDimensionPixelSize(2131100351);
        // This sum of two dimension resources is the content width that LockLogoViewComponent
        // applies whenever the orientation is not portrait.
        this.fullWidth = dialogWidth + dialogPadding;
        clickListener = new DebounceClickListener() {
            @Override
            public void mFilterClick(View view) {
                if (view.getId() == R.id.close_confirm) {
                    // The panel is hidden before the callback runs, so the callback already sees
                    // it as GONE.
                    setVisibility(GONE);
                    // If setCallback has not been called yet, a tap only hides the panel.
                    if (callback != null) {
                        callback.onConfirm();
                    }
                } else if (view.getId() == R.id.close_cancel) {
                    setVisibility(GONE);
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            }
        };
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        View cancelButton = findViewById(R.id.close_cancel);
        View confirmButton = findViewById(R.id.close_confirm);
        // The inflated layout must contain both button ids; otherwise findViewById returns null
        // and this call throws.
        cancelButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        // A click listener makes the panel's background clickable, so taps on it are consumed and
        // do not reach the views behind it.
        setOnClickListener(new NoopClickListener());
    }

    public LockLogoViewComponent.CloseCallback callback;

    public void setCallback(LockLogoViewComponent.CloseCallback callback) {
        this.callback = callback;
    }

}
