/*
 * Runnable that calls askTiming2 when the router returns a setting provider;
 * PermissionFlowController posts it with a one-second delay.
 */
package app.permission2;

import app.m3u8.AppRouter;

import com.talvelor.bases.router.provider.SettingProvider;

public final class SettingsTimingTask implements Runnable {
  @Override
  public void run() {

    SettingProvider settingProvider =
        AppRouter.getSettingProvider();
    if (settingProvider != null) {
      settingProvider.askTiming2();
    }
  }
}
