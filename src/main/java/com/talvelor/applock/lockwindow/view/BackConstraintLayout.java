/*
 * Provides the root layout of the lock window: it decides what the back key does and hooks the
 * window's attach, detach and focus events. `dispatchKeyEvent` acts only on back key-down. It
 * either sends the user to the home screen or closes the dialog, recovery and logo overlays and
 * clears `enableBack`. Both listener fields are cast to `LockWindow`, so callers must pass
 * `LockWindow` instances. Detaching drops both references and removes the window from the shared
 * `LockCountdownState` listeners.
 */
package com.talvelor.applock.lockwindow.view;

import app.lock.callbacks2.LockWindow;

import listeners.LockViewListener;

import app.lockwindow.LockCountdownState;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adconfig.AdConfig;
import app.db.entity.AppInfo;

import com.talvelor.applock.databinding.LockNewWindowAppBinding;
import com.talvelor.applock.lockwindow.component.LockLogoViewComponent;

public class BackConstraintLayout extends ConstraintLayout {
    /**
     * Cast to `LockWindow` on detach so it can be removed from the countdown listeners; null means
     * nothing to remove.
     */
    public LockViewListener viewLifecycle;

    public BackConstraintLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * When false, back sends the user home. When true, back closes open overlays. This view's
     * value is also what `dispatchKeyEvent` returns for back presses.
     */
    public boolean enableBack = false;
    public void setEnableBack(boolean enableBack) {
        this.enableBack = enableBack;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Removing the window here stops the shared `LockCountdownState` holder from keeping or
        // notifying a lock window whose view has left the screen.
        if(viewLifecycle != null) {
            LockWindow lockWindow = (LockWindow) viewLifecycle;
            LockCountdownState.Holder.INSTANCE.listeners.remove(lockWindow);
        }
        // With both references cleared, later back presses and focus changes do nothing until the
        // setters are called again.
        viewLifecycle = null;
        backActionListener = null;
        super.onDetachedFromWindow();
    }

    public void setViewLifecycle(LockViewListener viewLifecycle) {
        this.viewLifecycle = viewLifecycle;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Keys other than back follow normal dispatch untouched.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        // Back key-up and other back actions are consumed, so each press acts only once, on its
        // down event.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        if (backActionListener != null) {
            LockWindow lockWindow = (LockWindow) backActionListener;
            LockNewWindowAppBinding binding = lockWindow.binding;
            if (binding != null) {
                BackConstraintLayout root = binding.rootLayout;
                // The flag is read from the binding's `rootLayout`, which is not required to be
                // this same instance.
                if (!root.enableBack) {
                    // back while locked sends the user to the home screen
                    AppInfo appInfo = lockWindow.appInfo;
                    // A null `appInfo` still redirects home, while the
                    // "com.applock.prevent.recent" entry never does.
                    if (appInfo == null || !TextUtils.equals("com.applock.prevent.recent", appInfo.packageName)) {
                        Context context = lockWindow.context;
                        // Without this config switch, back while locked has no visible effect
                        // here.
                        if (AdConfig.isThirdLockBackEnabled()) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                // `FLAG_ACTIVITY_NEW_TASK` is needed because the window's context
                                // may not be an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addCategory(Intent.CATEGORY_HOME);
                                context.startActivity(intent);
                            } catch (Exception e) {
                                // A failed home launch is only logged, and dispatch still returns
                                // normally.
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // back closes the overlays that are showing
                    root.setEnableBack(false);
                    // Overlays are checked in order: dialog children, then a visible logo close
                    // view, then recovery children. For example, an empty dialog, a GONE close
                    // view and one recovery child still call `setDialogShown(false)`. If none
                    // match, the dialog state is left as it is.
                    ViewGroup overlayContainer = lockWindow.dialogComponent;
                    if (overlayContainer == null || overlayContainer.getChildCount() <= 0) {
                        LockLogoViewComponent logoComponent = lockWindow.logoComponent;
                        View logoView;
                        if (logoComponent != null && (logoView = logoComponent.closeView) != null
                                && logoView.getVisibility() == View.VISIBLE) {
                            lockWindow.setDialogShown(false);
                        } else {
                            ViewGroup secondaryContainer = lockWindow.recoveryComponent;
                            if (secondaryContainer != null && secondaryContainer.getChildCount() > 0) {
                                lockWindow.setDialogShown(false);
                            }
                        }
                    } else {
                        lockWindow.setDialogShown(false);
                    }
                    // All three overlays are cleared and hidden whatever branch ran above, so the
                    // next back press starts from a clean state.
                    if (lockWindow.dialogComponent != null) {
                        lockWindow.dialogComponent.removeAllViews();
                        lockWindow.dialogComponent.setVisibility(View.GONE);
                    }
                    if (lockWindow.recoveryComponent != null) {
                        lockWindow.recoveryComponent.removeAllViews();
                        lockWindow.recoveryComponent.setVisibility(View.GONE);
                    }
                    LockLogoViewComponent logoComponent = lockWindow.logoComponent;
                    if (logoComponent != null && logoComponent.closeView != null) {
                        logoComponent.closeView.setVisibility(View.GONE);
                    }
                }
            }
        }
        // A back press counts as handled only while this view's flag is true. If `rootLayout` is
        // this view, the overlay branch has just set it to false.
        return enableBack;
    }

    public BackActionListener backActionListener;
    public void setBackActionListener(BackActionListener backActionListener) {
        this.backActionListener = backActionListener;
    }

    /**
     * Marker interface with no methods; implementations are used only after a cast to
     * `LockWindow`.
     */
    public interface BackActionListener {
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Focus reached the lock window, so no activity fallback is needed for this show
        // (showLockWindow clears the flag).
        if(backActionListener != null) {
            LockWindow lockWindow = (LockWindow) backActionListener;
            // Only gaining focus sets the flag; losing focus leaves it as it was.
            if (hasWindowFocus) {
                lockWindow.compensateDisabled = true;
            }
        }
    }
}
