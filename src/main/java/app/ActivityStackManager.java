/*
 * Holds the process-wide activity stack and the foreground state that ActivityLifecycleListener
 * maintains, and answers lookups over it: the top activity, the current non-ad activity, and
 * whether an activity with a given simple class name is present. It lazily owns the single
 * LockStateLiveData that foreground transitions and screen broadcasts drive. It can also finish
 * all activities or those of one class, removing them from the stack as it goes.
 */
package app;

import ad.data.AdPathDataParser;

import android.app.Activity;
import android.content.ComponentName;

import app.recall.UserRecallHelper;

import java.util.Iterator;
import java.util.Stack;

public final class ActivityStackManager {
    public static final ActivityStackManager instance = new ActivityStackManager();

    public static ActivityStackManager getInstance() {
        return instance;
    }
    /**
     * The newest created activity is at the top; the listener pushes entries on create and removes
     * them on destroy.
     */
    public final Stack<Activity> activities = new Stack<>();
    public ComponentName ignoredComponent;
    public ComponentName ignoredComponent2;
    public LockStateLiveData lockLiveData;
    public boolean foreground = false;
    public int startedCount = 0;
    public UserRecallHelper stateListener;

    /**
     * This matches by simple class name, so any class named UnlockSelfActivity counts, whatever
     * its package.
     */
    public final boolean hasUnlockSelfActivity() {
        Iterator<Activity> it = this.activities.iterator();
        while (it.hasNext()) {
            if ("UnlockSelfActivity".equals(it.next().getClass().getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    public final void finishActivitiesOf(Class<?> cls) {
        Iterator<Activity> it = this.activities.iterator();
        while (it.hasNext()) {
            Activity next = it.next();
            if (next.getClass().equals(cls)) {
                // Removing through the iterator keeps the loop valid, and the later destroy
                // callback's remove then finds nothing to remove.
                it.remove();
                if (!next.isFinishing() && !next.isDestroyed()) {
                    next.finish();
                }
            }
        }
    }

    public final void finishAll() {
        while (!this.activities.empty()) {
            Activity pop = this.activities.pop();
            if (pop != null) {
                pop.finish();
            }
        }
    }

    /**
     * The instance is created on the first call and reused, so every caller shares one
     * LockStateLiveData and its fields.
     */
    public final LockStateLiveData getLockLiveData() {
        if (this.lockLiveData == null) {
            this.lockLiveData = new LockStateLiveData();
        }
        return this.lockLiveData;
    }

    public final Activity getTopActivity() {
        Stack<Activity> stack = this.activities;
        if (stack.isEmpty()) {
            return null;
        }
        return stack.peek();
    }

    public final Activity getCurrentActivity() {
        Stack<Activity> stack = this.activities;
        if (stack.isEmpty()) {
            return null;
        }
        Activity peek = stack.peek();
        // When the top entry is an ad activity, the entry just beneath it is returned; with a
        // single entry, the ad activity itself is returned. Example: stack [Main, Ad] gives Main,
        // and [Ad] gives Ad.
        if (peek == null || !AdPathDataParser.isAdActivity(peek)) {
            return peek;
        }
        int size = stack.size() - 2;
        return size >= 0 ? stack.get(size) : peek;
    }
}
