/*
 * Turns a finished pattern drawn on the inherited grid into one of two flows chosen by
 * currentMode: in UNLOCK mode the encoded pattern is checked against the password held by
 * gestureManager, and in any other mode except NORMAL a pattern is entered twice and the second
 * must match the first, kept in inputList. Results go out through the indicator listener stored
 * under key 1 and the gesture callback in gestureManager.state, while setViewMode switches the
 * grid between 0 and 2. NORMAL mode ignores both touches and patterns, and the view sits in the
 * inherited lifecycleListeners only while attached to a window.
 */
package android.ac.be.core.component;

import tasks.PatternRunnable;

import android.ac.be.core.GestureViewManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;

import app.core3.Destroyable;
import app.core3.TaskRunnable;
import gesture.GestureMode;
import callback.GestureCallback;
import callback.IndicatorListener;
import pattern.GestureHost;
import pattern.PatternEncoder;
import pattern.PatternViewBase;

public class PatternViewComponent extends PatternViewBase implements GestureHost, Destroyable
{

    /**
     * Holds the first entry of a two-step setting; the reference is final, so it is cleared and
     * refilled rather than replaced.
     */
    public final
    ArrayList<Integer> inputList = new ArrayList<>();
    public GestureViewManager gestureManager;
    public static final int MODE_DEFAULT = 0;
    public static int callCount;
    /**
     * Starts null; a null mode is neither NORMAL nor UNLOCK, so patterns then take the two-step
     * setting path.
     */
    public GestureMode currentMode;

    public PatternViewComponent(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    /**
     * 根據不同mode，產生不同行為。會判斷路徑點個數和密碼是否正確等。
     *
     * 輸入密碼 : 執行密碼儲存
     */
    @Override
    public final void onPatternChanged(ArrayList<Integer> arrayList)
    {
        if(currentMode == GestureMode.NORMAL)
        {
            return;
        }
        // Patterns under four points are rejected before any password check; e.g. a three-point
        // swipe on a first setting entry, with inputList empty and a non-UNLOCK mode, gives
        // showWarning(false) and no state callback.
        if(arrayList.size() < 4)
        {
            setViewMode(2);
            final boolean indicatorWaitInput = !inputList.isEmpty();
            GestureMode mode ;
            mode = GestureMode.UNLOCK;
            // The warning flag is true during an unlock or once a first setting entry is stored.
            boolean needIndicatorWaitInput = indicatorWaitInput || mode == currentMode;
            if(gestureManager != null)
            {
                GestureViewManager.ManagerState params = gestureManager.state;
                IndicatorListener listener = params.indicatorListeners.get(1);
                if(listener != null)
                    listener.showWarning(needIndicatorWaitInput);
                if(params.mode == mode && needIndicatorWaitInput)
                {
                    GestureCallback callback = params.gestureCallback;
                    if(callback != null)
                        callback.onStateChanged(1, 1);
                }
            }
            return;
        }
        setViewMode(0);
        GestureMode mode = GestureMode.UNLOCK;
        if(mode == currentMode)
        {
            String password;
            if(gestureManager == null || (mode != currentMode))
                password = "";
            else
                password = gestureManager.getPassword();
            // An empty stored password, or no manager, means an UNLOCK pattern does nothing at
            // all, not even the error state.
            if(!TextUtils.isEmpty(password))
                if((TextUtils.equals(PatternEncoder.encode(this, arrayList), password)))
                {
                    // On a match the grid and any stored entry are reset before the password is
                    // handed to the posted task.
                    this.clearPattern();
                    this.inputList.clear();
                    post(new TaskRunnable(this, password));
                }
                else
                {
                    setViewMode(2);
                    if(gestureManager != null)
                    {
                        GestureViewManager.ManagerState params = gestureManager.state;
                        IndicatorListener listener = params.indicatorListeners.get(1);
                        if(listener != null)
                            listener.showError();
                        GestureCallback callback = params.gestureCallback;
                        if(callback != null)
                            callback.onStateChanged(1, 2);
                    }
                }
        }
        else if(inputList.isEmpty())
        {
            // First setting entry: the points are copied into inputList, a task with argument 2 is
            // posted to run 10 ms later, and the manager is told a first input arrived.
            this.inputList.addAll(arrayList);
            postDelayed(new PatternRunnable(this, 2), 10L);
            if(gestureManager != null)
                gestureManager.onFirstInput(1);
        }else if (TextUtils.equals(PatternEncoder.toPatternString(this, arrayList), PatternEncoder.toPatternString(this, inputList)))
        {
            // Comparison uses the pattern strings, but the value passed on is the encoded form,
            // the same form UNLOCK mode compares with the stored password.
            String pwd = PatternEncoder.encode(this, arrayList);
            if (gestureManager != null)
                this.gestureManager.onInputComplete(1, pwd, currentMode);
        }else
        {
            // On a mismatch inputList keeps the first entry, so the next attempt is compared
            // against it again.
            setViewMode(2);
            if (gestureManager != null)
            {
                GestureViewManager.ManagerState params = gestureManager.state;
                IndicatorListener listener = params.indicatorListeners.get(1);
                if(listener != null)
                    listener.showError();
                GestureCallback callback = params.gestureCallback;
                if(callback != null)
                    callback.onStateChanged(1, 2);
            }
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event)
    {
        // Returning false reports the event unhandled, so the grid gets no touch input in NORMAL
        // mode.
        return currentMode == GestureMode.NORMAL ? false : super.dispatchTouchEvent(event);
    }

    @Override
    public final boolean isTouchEnabled()
    {
        return touchEnabled;
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        lifecycleListeners.add(this);
    }

    @Override
    public final void onDestroy()
    {
        // Drops a stored first entry, so a setting flow starts over from its first step.
        inputList.clear();
    }

    @Override
    public final void onDetachedFromWindow()
    {
        lifecycleListeners.remove(this);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onStarted()
    {
        if(gestureManager != null)
        {
            IndicatorListener listener = gestureManager.state.indicatorListeners.get(1);
            if(listener != null)
                listener.activate();
        }
    }

    public void setCurrentMode(GestureMode mode) {
        currentMode = mode;
    }
}
