package android.ac.be.core;

import android.ac.be.core.component.PatternViewComponent;
import android.ac.be.view.pincode.PinNumberIndicatorView;
import android.ac.be.view.textview.GestureChangeTextView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Random;

import app.core3.Destroyable;
import app.core3.PinCodeView;
import callback.GestureCallback;
import callback.IndicatorListener;
import gesture.GestureMode;
import views.BaseItem;

/**
 * Coordinates the views of one pattern or PIN input that share int type keys, and relays their
 * input events to the host's callback. It also registers as a lifecycle observer so it can tear
 * everything down on destroy.
 */
public class GestureViewManager implements GestureCallback, LifecycleEventObserver {
    public final ManagerState state;

    /**
     * Holds the state shared by the manager, its tips and its views. The getters fix the view keys
     * (1 and 2 tip texts, 4 pattern view, 8 keypad, 16 PIN indicator); a tip listener is kept
     * under its own type (1 pattern, 2 PIN).
     */
    public static final class ManagerState {
        public final SparseArray<View> views = new SparseArray<>(4);
        public final SparseArray<IndicatorListener> indicatorListeners = new SparseArray<>(2);
        public GestureCallback gestureCallback;
        public GestureMode mode;
        public boolean randomKeyboard;
        public boolean hidePath;

        public final boolean isUnlockMode() {
            return GestureMode.UNLOCK == this.mode;
        }

        /** What the tip texts show: the unlock wording or the set-password one. */
        public final boolean getSettings() {
            return isUnlockMode();
        }

        public final BaseItem getBaseItem() {
            return gestureCallback instanceof BaseItem ? (BaseItem) gestureCallback : null;
        }

        public final PatternViewComponent getPatternView() {
            View view = this.views.get(4);
            return view instanceof PatternViewComponent ? (PatternViewComponent) view : null;
        }

        public final PinCodeView getPinCodeView() {
            View view = this.views.get(8);
            return view instanceof PinCodeView ? (PinCodeView) view : null;
        }

        public final PinNumberIndicatorView getIndicatorView() {
            View view = this.views.get(16);
            return view instanceof PinNumberIndicatorView ? (PinNumberIndicatorView) view : null;
        }

        public final GestureChangeTextView getTextView(int type) {
            View view = this.views.get(type);
            return view instanceof GestureChangeTextView ? (GestureChangeTextView) view : null;
        }
    }

    public static final class Builder {
        public final ManagerState state = new ManagerState();

        /**
         * A TextView that is not a GestureChangeTextView is dropped silently. Any other view
         * replaces whatever was registered under the same type.
         */
        public final void setView(int type, View view) {
            if (view instanceof TextView && !(view instanceof GestureChangeTextView)) {
                return;
            }
            this.state.views.put(type, view);
        }

        /** A second tip of the same type replaces the first. */
        public final void setTimer(IndicatorListener listener) {
            this.state.indicatorListeners.put(listener.getType(), listener);
        }

        public final GestureViewManager build() {
            if (state.mode == null) {
                state.mode = GestureMode.LOCK;
            }
            return new GestureViewManager(this);
        }
    }

    /**
     * Tips are attached and views are wired only if at least one view was registered.
     */
    public GestureViewManager(Builder builder) {
        this.state = builder.state;
        if (state.views.size() > 0) {
            for (int i = 0; i < state.indicatorListeners.size(); i++) {
                state.indicatorListeners.valueAt(i).attach(state);
            }
            configureViews();
        }
    }

    /**
     * Wires the pattern view, the keypad and the indicator back to this manager and pushes the mode
     * and the key order into them. Calling it again re-applies the current state.
     */
    public final void configureViews() {
        PatternViewComponent patternView = state.getPatternView();
        if (patternView != null) {
            patternView.gestureManager = this;
            patternView.setCurrentMode(state.mode);
            patternView.setInStealthMode(state.hidePath);
        }
        PinNumberIndicatorView indicator = state.getIndicatorView();
        if (indicator != null) {
            indicator.setResultCallback(this);
        }
        PinCodeView keypad = state.getPinCodeView();
        if (keypad != null) {
            keypad.gestureManager = this;
            keypad.setIndicator(indicator);
            keypad.setCurrentMode(state.mode);
            // Keys 1 to 9 then 0, shuffled (Fisher-Yates) for the random keyboard.
            int[] numbers = {1, 2, 3, 4, 5, 6, 7, 8, 9, 0};
            if (state.randomKeyboard) {
                Random random = new Random();
                for (int i = numbers.length - 1; i > 0; i--) {
                    int j = random.nextInt(i + 1);
                    int swap = numbers[j];
                    numbers[j] = numbers[i];
                    numbers[i] = swap;
                }
            }
            keypad.assignNumbers(numbers);
        }
    }

    /**
     * Only the tip of type i is reset, but the keypad and the pattern view are cleared whatever i
     * is.
     */
    public final void resetInput(int type) {
        IndicatorListener listener = state.indicatorListeners.get(type);
        if (listener != null) {
            listener.reset();
        }
        PinCodeView keypad = state.getPinCodeView();
        if (keypad != null) {
            keypad.reset(true);
        }
        PatternViewComponent patternView = state.getPatternView();
        if (patternView != null) {
            patternView.clearPattern();
            patternView.inputList.clear();
        }
    }

    @Override
    public final void onStateChanged(int type) {
        if (state.gestureCallback != null) {
            state.gestureCallback.onStateChanged(type);
        }
    }

    @Override
    public final void onStateChanged(int type, int errorType) {
        if (state.gestureCallback != null) {
            state.gestureCallback.onStateChanged(type, errorType);
        }
    }

    @Override
    public final boolean isVibrationEnabled() {
        return state.gestureCallback != null && state.gestureCallback.isVibrationEnabled();
    }

    @Override
    public final boolean isReversed() {
        return state.gestureCallback != null && state.gestureCallback.isReversed();
    }

    /**
     * Without a callback this is empty, and the views then skip the unlock comparison.
     */
    @Override
    public final String getPassword() {
        return state.gestureCallback != null ? state.gestureCallback.getPassword() : "";
    }

    public final String getStoredPassword() {
        return getPassword();
    }

    /** A PIN keypad reports its new input length. */
    public final void onInputChanged(int length) {
        onStateChanged(length);
    }

    @Override
    public final void onInputComplete(int type, String password, GestureMode mode) {
        IndicatorListener listener = state.indicatorListeners.get(type);
        if (listener != null) {
            listener.reset();
        }
        if (state.gestureCallback != null) {
            state.gestureCallback.onInputComplete(type, password, mode);
        }
    }

    public final void dispatchMode(int type, String password, GestureMode mode) {
        onInputComplete(type, password, mode);
    }

    @Override
    public final void onFirstInput(int type) {
        if (state.gestureCallback != null) {
            state.gestureCallback.onFirstInput(type);
        }
        IndicatorListener listener = state.indicatorListeners.get(type);
        if (listener != null) {
            listener.activate();
        }
    }

    public final void notifyInputCleared(int type) {
        onFirstInput(type);
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Runs once, on the event that leads to DESTROYED: tips are destroyed first, then any view
        // implementing Destroyable, and only then are the maps and the callback dropped.
        if (event.getTargetState() == Lifecycle.State.DESTROYED) {
            for (int i = 0; i < state.indicatorListeners.size(); i++) {
                state.indicatorListeners.valueAt(i).onDestroy();
            }
            for (int i = 0; i < state.views.size(); i++) {
                View view = state.views.valueAt(i);
                if (view instanceof Destroyable) {
                    ((Destroyable) view).onDestroy();
                }
            }
            state.views.clear();
            state.indicatorListeners.clear();
            state.gestureCallback = null;
        }
    }
}
