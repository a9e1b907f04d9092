/*
 * Holds the logo area of the lock window and the state that LockLogoClickListener reads and
 * writes: the stub, the close panel inflated from it, the LogoListener and the last orientation.
 * updateCloseWidth records an orientation and resizes the panel's content to match.
 */
package com.talvelor.applock.lockwindow.component;

import app.lock.callbacks2.LogoListener;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import com.talvelor.applock.databinding.LockWindowLogoViewBinding;

public class LockLogoViewComponent extends ConstraintLayout {
    public LockWindowLogoViewBinding binding;
    /**
     * -1 means no orientation has been recorded yet; it is not portrait, so it resolves to the
     * fixed panel width.
     */
    public int orientation = -1;
    public ViewStub closeStub;
    public LockCloseLogoViewComponent closeView;

    public LogoListener listener;

    public LockLogoViewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockWindowLogoViewBinding getViewBinding() {
        return binding;
    }

    public final void updateCloseWidth(int orientation) {
        // The orientation is stored before the null checks, so a call made before the panel exists
        // is still applied by the later call in LockLogoClickListener.
        this.orientation = orientation;
        if (null == closeView) {
            return;
        }
        View targetView = closeView.findViewById(R.id.close_content);
        if (null == targetView) {
            return;
        }
        // ORIENTATION_PORTRAIT gives MATCH_PARENT; landscape or the initial -1 gives
        // closeView.fullWidth.
        int newWidth = orientation == Configuration.ORIENTATION_PORTRAIT ? ViewGroup.LayoutParams.MATCH_PARENT : closeView.fullWidth;
        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        // Layout params are null until the content view is attached to a parent, and the width is
        // left unchanged in that case.
        if (params != null) {
            params.width = newWidth;
            targetView.setLayoutParams(params);
        }
    }

    /**
     * The close panel and the logo click listener use this pair of methods for the outcome of the
     * close prompt.
     */
    public interface CloseCallback {
        void onCancel();

        void onConfirm();

    }
}
