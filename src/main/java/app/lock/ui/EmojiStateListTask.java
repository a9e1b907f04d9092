/*
 * Completion task for one emoji key of a PIN pad. Two Glide targets fill the normal and pressed
 * drawable slots, and each target runs this task. Once both slots hold drawables, it builds a
 * StateListDrawable, stores it in the shared map under the key and bumps a counter shared across
 * all keys. When that counter reaches total, the whole map goes to the PIN code view as button
 * backgrounds.
 */
package app.lock.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.talvelor.applock.lockwindow.component.LinearLockContainerComponent;
import com.talvelor.applock.widge.LockPinCodeView;

import java.util.HashMap;

public final class EmojiStateListTask implements Runnable {
    public final Drawable[] normalDrawables;
    public final Drawable[] pressedDrawables;
    public final HashMap stateMap;
    public final String stateKey;
    public final int[] counter;
    public final int total;
    public final PinEmojiCallback callback;

    public EmojiStateListTask(Drawable[] normalDrawables, Drawable[] pressedDrawables,
                              HashMap stateMap, String stateKey, int[] counter, int total, PinEmojiCallback callback) {
        this.normalDrawables = normalDrawables;
        this.pressedDrawables = pressedDrawables;
        this.stateMap = stateMap;
        this.stateKey = stateKey;
        this.counter = counter;
        this.total = total;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int defaultIndex = LinearLockContainerComponent.DEFAULT_INDEX;
        Drawable drawable = this.normalDrawables[0];
        if (drawable != null) {
            Drawable drawable2 = this.pressedDrawables[0];
            if (drawable2 != null) {
                StateListDrawable stateListDrawable = new StateListDrawable();
                int[] pressedState = {android.R.attr.state_pressed};
                // The pressed entry is added before the empty default state because
                // StateListDrawable picks the first matching entry, and an empty state set matches
                // every state.
                stateListDrawable.addState(pressedState, drawable2);
                int[] defaultState = new int[0];
                stateListDrawable.addState(defaultState, drawable);
                HashMap map = this.stateMap;
                map.put(this.stateKey, stateListDrawable);
                // Only runs that find both drawables present reach this increment. The first
                // target to finish sees the other slot null and returns, so each fully loaded key
                // counts once. A key with a null slot never counts.
                int count = this.counter[0] + 1;
                this.counter[0] = count;
                // Applies the backgrounds once every button's drawables are ready
                if (count == this.total) {
                    if (!map.isEmpty()) {
                        ((LockPinCodeView) this.callback.target).setEmojiBtnBackground(map);
                    }
                }
            }
        }
    }
}
