package app.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import app.browser.DownloadCompletedView;
import app.download.activity.BaseDownloadActivity;
import app.ui.UiDelegate;

import collection.IndexIterator;
import collection.SmallArraySet;

import search.SearchFragment;

import sdk.compat.CompatLocaleList;
import sdk.compat.PlatformLocaleList;

import storage.LocaleStorage;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.applock.databinding.LockFragmentSearchBinding;

import java.lang.ref.WeakReference;

public final class LocaleUpdateTask implements Runnable {
  public final int kind;
    public final Object target;

  public LocaleUpdateTask(Object target, int kind) {
      this.kind = kind;
        this.target = target;
    }

  @Override
  public final void run() {
      // The labels are out of order, but 0 still reaches its case below default. Default takes
      // every kind except 0, 1 and 2.
      switch (this.kind) {
          case 2:
              ((LockFragmentSearchBinding) ((SearchFragment) target).binding).recyclerView.scrollToPosition(0);
      break;
          case 1:
              // On API 33+, hands stored app locales to the framework once.
              int sdkInt = Build.VERSION.SDK_INT;
              if (sdkInt >= 33) {
                  Context context = (Context) target;
                  // The holder service's enabled state is a persisted marker. Any state but
                  // ENABLED means the sync has not run yet.
                  ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                  if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                    CompatLocaleList appLocales;
                    if (sdkInt >= 33) {
                      SmallArraySet<WeakReference<UiDelegate>> delegates = UiDelegate.activeDelegates;
                      IndexIterator iterator = delegates.new ElementIterator();
                      // The first live delegate with a context supplies the locale service. With
                      // none, the app locales count as empty.
                      Object localeManager = null;
                      while (iterator.hasNext()) {
                        UiDelegate delegate = (UiDelegate) ((WeakReference) iterator.next()).get();

                        if (delegate != null) {
                          Context delegateContext = delegate.getContext();

                          if (delegateContext != null) {
                            localeManager = delegateContext.getSystemService("locale");
                            break;
                          }
                        }
                      }
                      if (localeManager != null) {
                        LocaleList localeList = UiDelegate.Api33.getApplicationLocales(localeManager);
                        appLocales = new CompatLocaleList(new PlatformLocaleList(localeList));
                      } else {
                        appLocales = CompatLocaleList.EMPTY;
                      }
                    } else {
                      appLocales = UiDelegate.requestedLocales;
                      if (appLocales == null) {
                        appLocales = CompatLocaleList.EMPTY;
                      }
                    }
                    // Stored tags are written only when the framework holds no app locales, so a
                    // framework choice is never overwritten.
                    if (appLocales.impl.isEmpty()) {
                      String tags = LocaleStorage.readLocales(context);
                      Object systemService = context.getSystemService("locale");
                      if (systemService != null) {
                        UiDelegate.Api33.setApplicationLocales(systemService, UiDelegate.Api24.forLanguageTags(tags));
                      }
                    }
                    // ENABLED with DONT_KILL_APP marks the sync as done, so later runs skip it.
                    context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                  }
              }
      // Set on every kind-1 run, including below API 33 and when the sync already ran.
      UiDelegate.frameworkSyncChecked = true;
    break;
          default:
              BaseDownloadActivity activity = (BaseDownloadActivity) this.target;
              DownloadCompletedView completedView = activity.downloadCompletedView;
              if (completedView != null) {
                completedView.detach();
              }
      // The field is cleared even when no view was attached.
      activity.downloadCompletedView = null;
      break;
          case 0:
        // Same as DeferredTask kind 0: only a live, attached view moves to its last frame.
        LottieAnimationView view = (LottieAnimationView) ((WeakReference) this.target).get();
        if (view != null && view.isAttachedToWindow()) {
          view.cancelAnimation();
          view.setProgress(1.0f);
        }
      break;
    }
  }
}
