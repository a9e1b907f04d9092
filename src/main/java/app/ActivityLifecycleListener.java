/*
 * Tracks every activity the process creates, except the two components held in ignoredComponent
 * and ignoredComponent2, by feeding Android lifecycle callbacks into ActivityStackManager. Created
 * activities are pushed on its stack and destroyed ones are removed. Started and stopped callbacks
 * keep startedCount, so the first start marks the app as foreground and the last stop marks it as
 * background. Both transitions notify the optional UserRecallHelper. The foreground transition
 * also calls the lock LiveData's onForeground, and the background transition can finish the whole
 * stack when the stopping BaseActivity asks for it.
 */
package app;

import app.log.AppLogger;
import app.recall.UserRecallHelper;
import app.util4.ResourceUtil;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;

import app.tool360.common.core.activity.PolicyActivity;

import com.talvelor.bases.component.activitys.BaseActivity;

import java.util.AbstractCollection;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * All bookkeeping is written into this manager, so it must be the same instance that
     * ScreenStateReceiver and LockStateLiveData read through ActivityStackManager.instance, or
     * their views of foreground state will disagree.
     */
    public final ActivityStackManager manager;

    public ActivityLifecycleListener(ActivityStackManager activityStackManager) {
        this.manager = activityStackManager;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // initFlutterEngine is also called from onActivityPreCreated, so on platforms that deliver
        // the pre-created callback it is reached twice per creation.
        MainApplication.initFlutterEngine();
        ComponentName componentName = activity.getComponentName();
        ActivityStackManager activityStackManager = this.manager;
        // Ignored components are never pushed, so getTopActivity and getCurrentActivity never
        // return them.
        if (!componentName.equals(activityStackManager.ignoredComponent) && !activity.getComponentName().equals(activityStackManager.ignoredComponent2)) {
            activityStackManager.activities.push(activity);
            // Only PolicyActivity windows have their window flags and status bar color changed;
            // the color is looked up from a resource id.
            if (activity instanceof PolicyActivity) {
                int colorRes = ResourceUtil.getColorRes(2131165209);
                activity.getWindow().addFlags(Integer.MIN_VALUE);
                activity.getWindow().clearFlags(67108864);
                activity.getWindow().setStatusBarColor(colorRes);
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Removal is not filtered by the ignored components, and removing an activity that was
        // never pushed leaves the stack unchanged.
        AbstractCollection abstractCollection = this.manager.activities;
        abstractCollection.remove(activity);
        abstractCollection.isEmpty();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        MainApplication.initFlutterEngine();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        AppLogger.log("ActivityStackManager.onActivityResumed: ".concat(activity.getClass().getSimpleName()));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        ComponentName componentName = activity.getComponentName();
        ActivityStackManager activityStackManager = this.manager;
        if (!componentName.equals(activityStackManager.ignoredComponent) && !activity.getComponentName().equals(activityStackManager.ignoredComponent2)) {
            // startedCount counts started, non-ignored activities, and only the step from 0 to 1
            // counts as entering the foreground. Example: A starts (1, foreground), B starts (2,
            // nothing), A stops (1), B stops (0, background).
            int i = activityStackManager.startedCount + 1;
            activityStackManager.startedCount = i;
            if (i == 1) {
                activityStackManager.foreground = true;
                UserRecallHelper userRecallHelper = activityStackManager.stateListener;
                if (userRecallHelper != null) {
                    boolean initialized = AppLogger.initialized;
                    // This passes false on entering the foreground; onActivityStopped passes true
                    // on leaving it.
                    userRecallHelper.onVisibilityChanged(false);
                }
                activityStackManager.getLockLiveData().onForeground(activity);
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ComponentName componentName = activity.getComponentName();
        ActivityStackManager activityStackManager = this.manager;
        if (!componentName.equals(activityStackManager.ignoredComponent) && !activity.getComponentName().equals(activityStackManager.ignoredComponent2)) {
            // This mirrors onActivityStarted with the same ignore filter, so each counted start is
            // matched by a counted stop, and reaching 0 means no counted activity is still
            // started.
            int i = activityStackManager.startedCount - 1;
            activityStackManager.startedCount = i;
            if (i == 0) {
                activityStackManager.foreground = false;
                UserRecallHelper userRecallHelper = activityStackManager.stateListener;
                if (userRecallHelper != null) {
                    boolean initialized = AppLogger.initialized;
                    userRecallHelper.onVisibilityChanged(true);
                }
                activityStackManager.getLockLiveData();
                // The whole stack is finished only when the activity whose stop brought the count
                // to 0 is a BaseActivity that requests it.
                if ((activity instanceof BaseActivity) && ((BaseActivity) activity).finishAllActivityWhenApplicationStop()) {
                    activityStackManager.finishAll();
                }
            }
        }
    }
}
