package app.share2;

import app.common.UserProfile;

import android.content.Context;

public final class ConfigUtil {

  // Reads the profile value only; nothing is done with it
  public static void loadConfig(Context context, boolean isReload) {
    // isReload has no effect; the profile is loaded either way.
    long num = UserProfile.load(context).addDownloadNums;
  }
}
