/*
 * Abstract base whose subclasses must provide init, play, pause, stop, release and setMuted. The
 * view-like members default to no-ops that return null or false. A static check marks a build as
 * non-standard by its version name.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

public abstract class VideoPlayerBase {
	public static Boolean standardBuild;

	public VideoPlayerBase() {
	}

	public VideoPlayerBase(int variant) {
	}

	public abstract void init(Context context);

	// The player members below have no role in the ad listeners that extend this class.
	public void setVisibility(int visibility) {
	}

	public View findViewById(int id) {
		return null;
	}

	public boolean isPlaying() {
		return false;
	}

	public abstract void play();
	public abstract void pause();
	public abstract void stop();
	public abstract void release();


	public abstract void setMuted(boolean muted);

	public void setFont(Typeface font, boolean isDisabled) {
	}

	// builds whose version name ends with ".HW" are not standard
	public static boolean isStandardBuild(Context context) {
		// Computed once and cached. If the package info cannot be read, the version stays null and
		// the build counts as standard; a name ending in ".HW" gives false.
		if(standardBuild == null) {
			String     version     = null;
			try {
				PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				version = pInfo.versionName;
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(!TextUtils.isEmpty(version) && version.endsWith(".HW"))
				standardBuild = false;
			else
				standardBuild = true;
		}
		return standardBuild;
	}

	public void onAttach() {
	}
}
