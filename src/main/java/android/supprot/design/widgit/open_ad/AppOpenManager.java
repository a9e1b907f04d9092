/*
 * Tracks the activity most recently started or resumed, and whether the lifecycle owner it
 * observes is in the foreground, through activity lifecycle callbacks and
 * DefaultLifecycleObserver. For users whose loaded premiumUserType is 0, activity resumes and
 * foreground resumes check the activity against BuildFlags.
 */
package android.supprot.design.widgit.open_ad;

import app.common.UserProfile;

import flags.BuildFlags;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class AppOpenManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

	public Activity currentActivity;
	public boolean isForeground;

	@Override
	public final void onActivityCreated(Activity activity, Bundle bundle) {
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		// Clears only if the destroyed activity is still the current one, so destroying an older
		// activity after a newer one started keeps the newer reference.
		if (activity == currentActivity) {
			currentActivity = null;
		}
	}

	@Override
	public final void onActivityPaused(Activity activity) {
	}

	@Override
	public final void onActivityResumed(Activity activity) {
		this.currentActivity = activity;
		if (UserProfile.load(activity).premiumUserType == 0) {
			if (!(this.currentActivity instanceof BuildFlags)) {
			    throw null;
            }
        }
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		this.currentActivity = activity;
	}

	@Override
	public final void onActivityStopped(Activity activity) {
	}

	@Override
	public final void onCreate(LifecycleOwner lifecycleOwner) {
		DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
	}

	@Override
	public final void onDestroy(LifecycleOwner lifecycleOwner) {
		DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
	}

	@Override
	public final void onPause(LifecycleOwner lifecycleOwner) {
		DefaultLifecycleObserver.super.onPause(lifecycleOwner);
		this.isForeground = false;
	}

	@Override
	public final void onResume(LifecycleOwner lifecycleOwner) {
		DefaultLifecycleObserver.super.onResume(lifecycleOwner);
		// isForeground is set in onStart and cleared in onPause, so this check runs only when
		// onStart came after the last pause; a pause followed directly by a resume skips it, and
		// the && also skips loading the profile.
		if (isForeground && UserProfile.load(this.currentActivity).premiumUserType == 0) {
			Activity activity = this.currentActivity;
			if (activity != null && !(activity instanceof BuildFlags)) {
                throw null;
            }
        }
	}

	@Override
	public final void onStart(LifecycleOwner lifecycleOwner) {
		DefaultLifecycleObserver.super.onStart(lifecycleOwner);
		isForeground = true;
	}

	@Override
	public final void onStop(LifecycleOwner lifecycleOwner) {
		DefaultLifecycleObserver.super.onStop(lifecycleOwner);
	}

}
