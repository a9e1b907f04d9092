package com.talvelor.gesture.core;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talvelor.gesture.core.component.PatternViewComponent;
import com.talvelor.gesture.view.pincode.PinNumberIndicatorView;
import com.talvelor.gesture.view.textview.GestureChangeTextView;

import java.util.Arrays;
import java.util.Random;

import callback.LockViewComponent;
import callback.LockViewListener;
import callback.LockViewManager;

import components.LockComponent;
import components.PatternLockComponent;
import components.PinLockComponent;

import keypad.Keypad;

import mode.LockMode;

import widget.Destroyable;
import widget.PinKeypadView;

/**
 * Coordinates lock views and lock components that share int type keys, and relays their input
 * events to the listener. It also registers as a lifecycle observer so it can tear everything down
 * on destroy.
 */
public class GestureViewManager implements LockViewManager, LifecycleEventObserver {
    public final ManagerState state;

    /**
     * Holds the state shared by the manager, its components and its views. The getters fix the
     * view keys (4 pattern view, 8 keypad, 16 PIN indicator), and build() fixes the component keys
     * (1 pattern, 2 PIN).
     */
    public static final class ManagerState {
        public final SparseArray<View> views;
        public final SparseArray<LockViewComponent> components;
        public LockViewListener listener;
        public LockMode mode;
        public boolean shuffle;
        public final int sizeLimit;
        public boolean stealthMode;

        public ManagerState() {
            this.views = new SparseArray<>(4);
            this.components = new SparseArray<>(4);
            this.shuffle = false;
            this.stealthMode = false;
            // Copied into keypad.sizeLimit each time configureViews runs.
            this.sizeLimit = 100;
        }

        public final boolean isUnlockMode() {
            return LockMode.UNLOCK == this.mode;
        }

        public final PatternViewComponent getPatternView() {
            SparseArray<View> views = this.views;
            View v = views.get(4);
            return v instanceof PatternViewComponent ? (PatternViewComponent) v : null;
        }

        public final PinNumberIndicatorView getPinIndicator() {
            View view = this.views.get(16);
            if (view instanceof PinNumberIndicatorView) {
                return (PinNumberIndicatorView) view;
            }
            return null;
        }

        public final PinKeypadView getKeypad() {
            View view = this.views.get(8);
            if (view instanceof PinKeypadView) {
                return (PinKeypadView) view;
            }
            return null;
        }

        public final GestureChangeTextView getTextView(int type) {
            View view = this.views.get(type);
            if (view instanceof GestureChangeTextView) {
                return (GestureChangeTextView) view;
            }
            return null;
        }
    }

    public static final class Builder {
        public final ManagerState state = new ManagerState();
        public boolean pinEnabled = true;
        public boolean patternEnabled = true;

        /**
         * Supplying a type 1 or type 2 component stops build() from creating its default for that
         * type, so this instance is not overwritten. A second component with the same type
         * replaces the first.
         */
        public final void addComponent(LockComponent component) {
            if (component.getType() == 2) {
                this.pinEnabled = false;
            } else if (component.getType() == 1) {
                this.patternEnabled = false;
            }
            ManagerState managerState = this.state;
            // Adding any component makes the mode NORMAL unless a mode was already set, so build()
            // defaults to LOCK only when no component was added.
            if (managerState.mode == null) {
                managerState.mode = LockMode.NORMAL;
            }
            managerState.components.put(component.getType(), component);
        }

        /**
         * A TextView that is not a GestureChangeTextView is dropped silently. Any other view
         * replaces whatever was registered under the same type.
         */
        public final void registerView(View view, int type) {
            if (view instanceof TextView) {
                if (!(view instanceof GestureChangeTextView)) {
                    return;
                }
            }
            this.state.views.put(type, view);
        }

        public final GestureViewManager build() {
            ManagerState managerState = this.state;
            managerState.views.size();
            if (managerState.mode == null) {
                managerState.mode = LockMode.LOCK;
            }
            ManagerState managerState2 = this.state;
            // The default components go in last, so they only fill type keys that addComponent
            // left enabled.
            if (this.patternEnabled) {

                PatternLockComponent patternComponent = new PatternLockComponent();
                managerState2.components.put(1, patternComponent);
            }
            ManagerState managerState3 = this.state;
            if (this.pinEnabled) {

                PinLockComponent pinComponent = new PinLockComponent();
                managerState3.components.put(2, pinComponent);
            }
            return new GestureViewManager(this);
        }
    }

    /**
     * Components are bound and views are wired only if at least one view was registered. With no
     * views, nothing is bound and configureViews is not run.
     */
    public GestureViewManager(Builder builder) {
        ManagerState managerState = builder.state;
        this.state = managerState;
        ManagerState managerState2 = builder.state;
        if (managerState2.views.size() > 0) {
            for (int i = 0; i < managerState2.components.size(); i++) {
                LockViewComponent valueAt = managerState2.components.valueAt(i);
                if (valueAt != null) {
                    valueAt.bind(managerState2);
                }
            }
            configureViews();
        }
    }

    @Override
    public final void onInputEvent(final int type) {
        if (state.listener != null) {
            state.listener.onInputEvent(type);
        }
    }

    @Override
    public final boolean isTactileFeedbackEnabled() {
        if (state.listener != null) {
            return state.listener.isTactileFeedbackEnabled();
        }
        return false;
    }

    @Override
    public final boolean isReverseOrder() {
        if (state.listener != null) {
            return state.listener.isReverseOrder();
        }
        return false;
    }

    /**
     * Without a listener this is empty, and PatternViewComponent then skips the unlock comparison
     * altogether.
     */
    @Override
    public final String getPassword() {
        if (state.listener != null) {
            return state.listener.getPassword();
        }
        return "";
    }

    @Override
    public final void onInputComplete(int type, String text, LockMode currentMode) {
        LockViewComponent component = this.state.components.get(type);
        if (component != null) {
            component.onInputComplete();
        }
        if (this.state.listener != null) {
            this.state.listener.onInputComplete(type, text, currentMode);
        }
    }

    @Override
    public final void onInputError(int type, int errorType) {
    }

    @Override
    public final void onFirstInput(int type) {
        if (this.state.listener != null) {
            this.state.listener.onFirstInput(type);
        }
        LockViewComponent component = this.state.components.get(type);
        if (component != null) {
            component.onFirstInput();
        }
    }

    /**
     * Wires the pattern view and the keypad back to this manager and pushes mode, stealth, shuffle
     * and sizeLimit into them. Calling it again re-applies the current state values.
     */
    public final void configureViews() {
        if (this.state == null) {
            return;
        }
        ManagerState managerState = state;
        PatternViewComponent patternView = managerState.getPatternView();
        if (patternView != null) {
            LockMode mode = managerState.mode;
            patternView.viewManager = this;
            patternView.setCurrentMode(mode);
            ManagerState managerState1 = state;
            boolean stealthMode = managerState1.stealthMode;
            patternView.setInStealthMode(stealthMode);
        }
        ManagerState managerState2 = state;
        PinKeypadView keypad = managerState2.getKeypad();
        ManagerState managerState3 = state;
        PinNumberIndicatorView pinIndicator = managerState3.getPinIndicator();
        if (keypad != null) {
            // The indicator may be null; the keypad is given null in that case.
            keypad.setIndicator(pinIndicator);
            if (pinIndicator != null) {
                pinIndicator.setResultCallback(this);
            }
            ManagerState managerState4 = state;
            boolean shuffle2 = managerState4.shuffle;
            Keypad.Config mKeypadConfig = keypad.config;
            if (mKeypadConfig != null) {
                int[] numbers = mKeypadConfig.numbers;
                if (numbers != null) {
                    try {
                        // Shuffles the config's own numbers array in place. nextInt(i--) draws
                        // from the bound before decrementing, so with 10 keys the first pass picks
                        // an index in 0..9 and swaps it into index 9.
                        if (shuffle2) {
                            // Fisher-Yates shuffle of the key numbers
                            Random random = new Random();
                            for (int i = numbers.length; i > 0; ) {
                                int intValue = random.nextInt(i--);
                                int resource2 = numbers[intValue];
                                numbers[intValue] = numbers[i];
                                numbers[i] = resource2;
                            }
                            keypad.shuffled = true;
                            keypad.setNumbers(numbers);
                        } else {
                            // The order is only restored after an earlier shuffle, so an order
                            // that was never shuffled is left untouched.
                            if (keypad.shuffled) {
                                keypad.shuffled = false;
                                // Restore sorted order with the smallest number moved to the end
                                Arrays.sort(numbers);
                                // Rotating left by one after the sort turns 0..9 into 1,2,...,9,0.
                                // An empty array throws here, and the catch discards it after
                                // shuffled has already been reset.
                                int temp = numbers[0];
                                System.arraycopy(numbers, 1, numbers, 0, numbers.length - 1);
                                numbers[numbers.length - 1] = temp;
                                keypad.setNumbers(numbers);
                            }
                        }
                    } catch (Exception exception) {
                        exception.toString();
                    }
                }
            }
            ManagerState managerState5 = state;
            managerState5.getClass();
            managerState5.getClass();


            LockMode mode = managerState5.mode;
            keypad.lockViewManager = this;
            keypad.setCurrentMode(mode);
            keypad.sizeLimit = state.sizeLimit;
        }

    }

    /**
     * Only the component for type i is reset, but the keypad and the pattern view are cleared
     * whatever i is.
     */
    public final void resetInput(int i) {
        ManagerState managerState = this.state;
        LockViewComponent component = managerState.components.get(i);
        if (component != null) {
            component.reset();
        }
        PinKeypadView keypad = managerState.getKeypad();
        if (keypad != null) {
            keypad.clear(true);
        }
        PatternViewComponent patternView = managerState.getPatternView();
        if (patternView != null) {
            patternView.clearPattern();
            patternView.points.clear();
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Runs once, on the event that leads to DESTROYED. Components are destroyed first, then
        // any view implementing Destroyable, and only then are the maps and the listener dropped.
        // After that, the forwarding methods return their no-listener defaults.
        if (event.getTargetState() == Lifecycle.State.DESTROYED) {
            ManagerState managerState = this.state;
            if (managerState != null) {
                if (managerState.components.size() > 0) {
                    for (int i = 0; i < managerState.components.size(); i++) {
                        LockViewComponent onDestroy = managerState.components.valueAt(i);
                        if (onDestroy != null) {
                            onDestroy.onDestroy();
                        }
                    }
                }
                if (managerState.views.size() > 0) {
                    for (int i2 = 0; i2 < managerState.views.size(); i2++) {
                        View valueAt2 = managerState.views.valueAt(i2);
                        if (valueAt2 instanceof Destroyable) {
                            ((Destroyable) valueAt2).onDestroy();
                        }
                    }
                }
                managerState.views.clear();
                managerState.components.clear();
                managerState.listener = null;
            }
        }
    }
}
