/*
 * Receives each finished pattern from the base pattern view and decides what it means from
 * currentMode: a pattern that is too short, an unlock attempt, or one of the two entries that set
 * a new pattern. Results go to the manager reached through viewManager. Component 1 of its state
 * is told about short inputs, mismatches and the start of drawing, its listener receives error
 * codes, and accepted input is passed on through onFirstInput or onInputComplete. The first entry
 * of a new pattern stays in points until it is confirmed or the view is destroyed. Attached
 * instances are tracked in the shared activeViews collection.
 */
package com.talvelor.gesture.core.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.talvelor.gesture.core.GestureViewManager;

import java.util.ArrayList;

import callback.LockViewComponent;
import callback.LockViewListener;
import callback.LockViewManager;

import mode.LockMode;

import pattern.BasePatternView;
import pattern.PatternListener;
import pattern.PatternUtils;

import widget.Destroyable;
import widget.PatternResetRunnable;
import widget.PatternUnlockRunnable;

public class PatternViewComponent extends BasePatternView implements PatternListener, Destroyable {
    public static final int DEFAULT_VIEW_MODE = 0;
    /**
     * Set through setCurrentMode. NORMAL makes onComplete ignore every pattern.
     */
    public LockMode currentMode;
    /**
     * Holds the first entry while a new pattern is being set. When it is empty, the next valid
     * pattern is treated as a first entry.
     */
    public final ArrayList points;
    public LockViewManager viewManager;

    public PatternViewComponent(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.points = new ArrayList();
    }

    public void setCurrentMode(final LockMode currentMode) {
        this.currentMode = currentMode;
    }

    @Override
    public final void onComplete(final ArrayList list) {
        if (LockMode.NORMAL == this.currentMode) {
            return;
        }
        final int size = list.size();
        //手势锁不支持3点解锁
        if (size < 4) {
            // View mode 2 is the one every error path here switches to. A pattern of valid length
            // restores DEFAULT_VIEW_MODE.
            this.setViewMode(2);

            // When setting a pattern, a short first entry reaches the component with false and
            // sends no listener error. Once a first entry is stored, or while unlocking, a short
            // pattern counts as an error. For example, 3 points on a first entry passes false.
            boolean reportError = !this.points.isEmpty() || LockMode.UNLOCK == this.currentMode;

            LockViewManager lockViewManager = this.viewManager;
            if (lockViewManager != null) {
                GestureViewManager.ManagerState managerState = ((GestureViewManager) lockViewManager).state;
                LockViewComponent component = managerState.components.get(1);
                if (component != null) {
                    component.onInputTooShort(reportError);
                }
                // This checks the manager's mode, not currentMode, so the listener error is sent
                // only when the manager's mode is UNLOCK.
                if (managerState.mode == LockMode.UNLOCK) {
                    if (reportError) {
                        LockViewListener lockViewListener = managerState.listener;
                        if (lockViewListener != null) {
                            lockViewListener.onInputError(1, 1);
                        }
                    }
                }
            }
        } else {
            this.setViewMode(PatternViewComponent.DEFAULT_VIEW_MODE);
            if (LockMode.UNLOCK == this.currentMode) {
                LockViewManager lockViewManager2 = this.viewManager;
                // Stays null without a manager. An empty or missing password skips the comparison,
                // so nothing at all is reported.
                String unlockPassword = null;
                if (lockViewManager2 != null && (LockMode.UNLOCK == this.currentMode || false)) {
                    unlockPassword = lockViewManager2.getPassword();
                }
                if (!TextUtils.isEmpty(unlockPassword)) {
                    // On a match the drawing and points are cleared before the unlock runnable is
                    // posted.
                    if (TextUtils.equals(PatternUtils.toPassword(this, list), unlockPassword)) {
                        this.clearPattern();
                        this.points.clear();
                        this.post(new PatternUnlockRunnable(this, unlockPassword));
                    } else {
                        this.setViewMode(2);
                        LockViewManager lockViewManager3 = this.viewManager;
                        if (lockViewManager3 != null) {
                            GestureViewManager.ManagerState managerState2 = ((GestureViewManager) lockViewManager3).state;
                            LockViewComponent component2 = managerState2.components.get(1);
                            if (component2 != null) {
                                component2.onInputMismatch();
                            }
                            LockViewListener lockViewListener2 = managerState2.listener;
                            if (lockViewListener2 != null) {
                                lockViewListener2.onInputError(1, 2);
                            }
                        }
                    }
                }
            } else {
                // Setting a pattern: a first entry of, say, 5 points is copied into points, a
                // reset runnable is posted 10 ms later, and the manager's onFirstInput(1) is
                // called.
                if (this.points.isEmpty()) {
                    this.points.addAll(list);
                    this.postDelayed(new PatternResetRunnable(this), 10L);
                    LockViewManager lockViewManager4 = this.viewManager;
                    if (lockViewManager4 != null) {
                        ((GestureViewManager) lockViewManager4).onFirstInput(1);
                    }
                } else {
                    // The second entry is compared by compare key, while the password passed on is
                    // built from the new list with toPassword.
                    final boolean matches = TextUtils.equals(PatternUtils.toCompareKey(this, list), PatternUtils.toCompareKey(this, this.points));
                    if (matches) {
                        final String password = PatternUtils.toPassword(this, list);
                        LockViewManager lockViewManager5 = this.viewManager;
                        if (lockViewManager5 != null) {
                            ((GestureViewManager) lockViewManager5).onInputComplete(1, password, this.currentMode);
                        }
                    } else {
                        // On a mismatch points is left as it is, so the next entry is again
                        // compared against the stored first one.
                        this.setViewMode(2);
                        LockViewManager lockViewManager6 = this.viewManager;
                        if (lockViewManager6 != null) {
                            GestureViewManager.ManagerState managerState3 = ((GestureViewManager) lockViewManager6).state;
                            LockViewComponent component3 = managerState3.components.get(1);
                            if (component3 != null) {
                                component3.onInputMismatch();
                            }
                            LockViewListener lockViewListener3 = managerState3.listener;
                            if (lockViewListener3 != null) {
                                lockViewListener3.onInputError(1, 2);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCleared() {
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final boolean isTactileFeedbackEnabled() {
        LockViewManager lockViewManager = this.viewManager;
        if (lockViewManager != null) {
            // A manager's answer takes precedence. Without a manager, the inherited field decides.
            return ((GestureViewManager) lockViewManager).isTactileFeedbackEnabled();
        }
        return tactileFeedbackEnabled;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view stays in the static activeViews collection while it is on a window.
        // onDetachedFromWindow removes it before calling the superclass.
        PatternViewComponent.activeViews.add(this);
    }

    @Override
    public final void onDestroy() {
        // Emptying points makes the next valid pattern start over as a first entry.
        this.points.clear();
    }

    @Override
    public final void onDetachedFromWindow() {
        PatternViewComponent.activeViews.remove(this);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onStarted() {
        LockViewManager viewManager = this.viewManager;
        if (viewManager != null) {
            // The start of drawing is forwarded only to component 1 of the manager's state.
            LockViewComponent component = ((GestureViewManager) viewManager).state.components.get(1);
            if (component != null) {
                component.onStarted();
            }
        }
    }
}
