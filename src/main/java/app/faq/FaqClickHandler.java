/*
 * Handles a tap on a link inside an FAQ answer by opening the matching settings screen. It takes
 * the ResultAdapter from the adapter held in host, casts its delegate to FaqActivity, ignores taps
 * within 500 ms of the last accepted one, then picks a target activity and an extra_faq_guide_type
 * code from the entry's v field. Most paths start the chosen activity with extra_faq_come and
 * finish the FAQ screen; the fingerprint-unsupported and external-page paths return early instead.
 */
package app.faq;

import app.util2.ClickableTagHandler;

import app.storage.model.PersistedSettings;


import app.util4.ExternalPageLauncher;

import app.dialog.DialogHelper;

import app.events.ResultAdapter;

import router.provider.ServiceLocator;


import java.io.Serializable;


import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talvelor.bases.router.provider.LockProvider;
import com.talvelor.setting.faq.FaqActivity;
import com.talvelor.setting.faq.adapter.FaqRvAdapter;
import com.talvelor.setting.settings.SettingActivity;
import com.talvelor.setting.settings.SettingsPasswordActivity;

/**
 * A link tapped in an FAQ answer: host must be the FaqRvAdapter and payload the PersistedSettings
 * entry, or the cast throws ClassCastException.
 */
public final class FaqClickHandler
    implements ClickableTagHandler.ClickCallback {
  public final Object host;
  public final Serializable payload;

  public FaqClickHandler(Object host, Serializable payload) {
    this.host = host;
    this.payload = payload;
  }

  @Override
  public void onLinkClick(String url) {
    ResultAdapter listener =
          ((FaqRvAdapter) host).resultAdapter;
      // A null ResultAdapter drops the tap silently.
      if (listener == null) return;
      PersistedSettings menuState =
            (PersistedSettings) payload;
      int faqGuideType = menuState.v;
      // This local host is the FaqActivity and shadows the field host, which holds the adapter.
      FaqActivity host = ((FaqActivity) listener.delegate);
      // lastClickTime is updated only after a tap passes, so with a tap at 1000 ms, one at 1300 ms
      // is ignored and one at 1600 ms goes through.
      if (SystemClock.uptimeMillis() - host.lastClickTime < 500L) {
        return;
      }
      host.lastClickTime = SystemClock.uptimeMillis();
      // SettingActivity is the default target; cases 5, 6 and 7 keep it and only add a guide code,
      // and unlisted values add none.
      Intent intent = new Intent(host, SettingActivity.class);
      switch (faqGuideType) {
        case 1:
          intent = new Intent(host, SettingsPasswordActivity.class);
          intent.putExtra("extra_faq_guide_type", 101);
          break;
        case 2:
          // the clicked link text decides between the fingerprint guide and the external page
          if (!TextUtils.isEmpty(url)
              && url.toLowerCase()
                  .contains(host.getResources().getString(2131821055).toLowerCase())) {
            // The LockProvider is looked up once via ServiceLocator and cached on the activity; a
            // null lookup counts as no fingerprint support, which shows the dialog.
            if (host.lockProvider == null) {
              host.lockProvider = ServiceLocator.get(LockProvider.class);
            }
            boolean fpSupported =
                host.lockProvider != null
                    && host.lockProvider.isSupportFingerprint(host);
            if (fpSupported) {
              intent = new Intent(host, SettingsPasswordActivity.class);
              intent.putExtra("extra_faq_guide_type", 102);
              break;
            }
            DialogHelper.showGravityDialog(host.thisActivity());
            return;
          }
          // Any other link in a type 2 answer opens the external page and sets skipLockOnce,
          // without starting an activity or finishing.
          ExternalPageLauncher.open(host);
          host.skipLockOnce = (true);
          return;
        case 3:
          if (host.lockProvider == null) {
            host.lockProvider = ServiceLocator.get(LockProvider.class);
          }
          boolean fpSupport =
              host.lockProvider != null
                  && host.lockProvider.isSupportFingerprint(host);
          if (fpSupport) {
            intent = new Intent(host, SettingsPasswordActivity.class);
            intent.putExtra("extra_faq_guide_type", 102);
          } else {
            DialogHelper.showGravityDialog(host.thisActivity());
            return;
          }
          break;
        case 4:
          intent = new Intent(host, SettingsPasswordActivity.class);
          intent.putExtra("extra_faq_guide_type", 103);
          break;
        case 5:
          intent.putExtra("extra_faq_guide_type", 104);
          break;
        case 6:
          intent.putExtra("extra_faq_guide_type", 105);
          break;
        case 7:
          intent.putExtra("extra_faq_guide_type", 107);
          break;
        default:
          break;
      }
      intent.putExtra("extra_faq_come", true); // Is from FAQ
      // The FAQ activity is finished right after launching, so it leaves the back stack.
      host.startActivity(intent);
      host.finish();
  }
}
