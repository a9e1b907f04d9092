/*
 * Singleton that loads a lock-screen banner into a container set by the caller, then handles the
 * ad SDK callbacks. Callers set container, activity, adSpaceView and adPlan, then call loadBanner.
 * The mainBanner flag and adPlan choose a placement key, and destroy repeats the same mapping to
 * free the matching ad. onAdLoadSuccess draws the loaded ad according to its concrete type.
 * onAdShow and onAdClick report slot 1 for the main banner and slot 3 otherwise. destroy clears
 * the views and drops the activity reference.
 */
package app.lockwindow;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads2.BannerAd;
import app.ads2.BaseAdManager;
import app.ads2.NativeBannerAdController;
import app.ads2.ViewRenderableAd;
import ads2.AdListener2;
import ads2.AdManager;
import app.analytics2.LockReporter;
import app.MainApplication;
import app.log.AppLogger;
import app.util4.ResourceUtil;
import app.util6.DensityUtils;
import app.util6.ScreenUtils;
import app.lock2.LockManager;

public final class BannerAdManager implements AdListener2 {
    /**
     * Created lazily by getInstance, with no locking.
     */
    public static BannerAdManager instance;
    /**
     * loadBanner and onAdLoadSuccess do nothing while this or activity is null. This is how
     * destroy stops a late load callback from drawing.
     */
    public ViewGroup container;
    /**
     * Spacer that is made visible only for standard banners in portrait, and set to GONE otherwise
     * and in destroy.
     */
    public View adSpaceView;
    public Activity activity;
    /**
     * Placement chosen by the last loadBanner that got past the landscape check. destroy, onAdShow
     * and onAdClick read it.
     */
    public boolean mainBanner;
    /**
     * Values 3, 4, 6, 7, 8 and 9 select specific third-unlock keys, and any other value selects
     * the default key. Plans 4 and 6 also skip the spacer handling in onAdLoadSuccess.
     */
    public int adPlan;
    /**
     * Only loadBanner sets this, to true, and nothing in this class sets it back to false.
     */
    public boolean landscapeSkipped = false;

    @Override
    public final void onAdClose(BaseAdManager baseAdManager) {
    }

    @Override
    public final void onAdDisable() {
    }

    @Override
    public final void onAdImpression(BaseAdManager baseAdManager) {
    }

    @Override
    public final void onAdLoadFail() {
    }

    public static BannerAdManager getInstance() {
        if (instance == null) {
            instance = new BannerAdManager();
        }
        return instance;
    }

    /**
     * The call is ignored unless container and activity are both set. In landscape it returns
     * before assigning mainBanner, so a later destroy still uses the earlier mainBanner value.
     */
    public final void loadBanner(boolean mainBanner) {
        if (this.container != null && this.activity != null) {
            Configuration configuration = this.activity.getResources().getConfiguration();
            if (configuration != null && configuration.orientation == 2) {
                // No banner in landscape
                this.landscapeSkipped = true;
                return;
            }
            this.mainBanner = mainBanner;
            if (mainBanner) {
                AdManager.showBannerAd(this.activity, false, "MainBanner|MainBannerC", this);
            } else {
                loadThirdUnlockAd(false);
            }
        }
    }

    /**
     * Logs the device model and the plan, then requests the key that adPlan selects. z is passed
     * to AdManager.showBannerAd unchanged. Unlike loadBanner, this method does not check activity
     * for null.
     */
    public final void loadThirdUnlockAd(boolean z) {
        AppLogger.log("loadThirdUnlockAd, build model: " + Build.MODEL);
        AppLogger.log("loadThirdUnlockAd, adPlan(US,IN): " + this.adPlan);
        // Keep this mapping the same as the one in destroy, or destroy will free a different
        // placement from the one loaded. For example, adPlan 7 loads and later destroys
        // "ThirdUnlockINBNativeBanner|ThirdUnlockINBNativeBannerC".
        switch (this.adPlan) {
            case 3:
                AdManager.showBannerAd(this.activity, z, "ThirdUnlockUSCBanner|ThirdUnlockUSCBannerC", this);
                return;
            case 4:
                AdManager.showBannerAd(this.activity, z, "ThirdUnlockUSCBigBanner|ThirdUnlockUSCBigBannerC", this);
                return;
            case 6:
                AdManager.showBannerAd(this.activity, z, "ThirdUnlockINBBigBanner|ThirdUnlockINBBigBannerC", this);
                return;
            case 7:
                AdManager.showBannerAd(this.activity, z, "ThirdUnlockINBNativeBanner|ThirdUnlockINBNativeBannerC", this);
                return;
            case 8:
                AdManager.showBannerAd(this.activity, z, "ThirdUnlockINBBanner|ThirdUnlockINBBannerC", this);
                return;
            case 9:
                AdManager.showBannerAd(this.activity, z, "ThirdUnlockINBBanner2|ThirdUnlockINBBanner2C", this);
                return;
            default:
                AdManager.showBannerAd(this.activity, z, "ThirdUnlockBanner|ThirdUnlockBannerC", this);
                return;
        }
    }

    /**
     * Frees the placement picked by mainBanner and adPlan, which keep their values. It then nulls
     * container, adSpaceView and activity, so these must be set again before the next loadBanner.
     */
    public final void destroy() {
        if (this.container != null) {
            this.container.removeAllViews();
        }
        if (this.adSpaceView != null) {
            this.adSpaceView.setVisibility(8);
        }
        if (this.mainBanner) {
            AdManager.destroyAd("MainBanner|MainBannerC");
        } else {
            switch (this.adPlan) {
                case 3:
                    AdManager.destroyAd("ThirdUnlockUSCBanner|ThirdUnlockUSCBannerC");
                    break;
                case 4:
                    AdManager.destroyAd("ThirdUnlockUSCBigBanner|ThirdUnlockUSCBigBannerC");
                    break;
                case 6:
                    AdManager.destroyAd("ThirdUnlockINBBigBanner|ThirdUnlockINBBigBannerC");
                    break;
                case 7:
                    AdManager.destroyAd("ThirdUnlockINBNativeBanner|ThirdUnlockINBNativeBannerC");
                    break;
                case 8:
                    AdManager.destroyAd("ThirdUnlockINBBanner|ThirdUnlockINBBannerC");
                    break;
                case 9:
                    AdManager.destroyAd("ThirdUnlockINBBanner2|ThirdUnlockINBBanner2C");
                    break;
                default:
                    AdManager.destroyAd("ThirdUnlockBanner|ThirdUnlockBannerC");
                    break;
            }
        }
        this.container = null;
        this.adSpaceView = null;
        this.activity = null;
    }

    /**
     * Reports slot 1 for the main banner and slot 3 otherwise. The report is split by whether the
     * ad is a NativeBannerAdController or any other kind.
     */
    @Override
    public final void onAdClick(BaseAdManager baseAdManager) {
        if (this.mainBanner) {
            if (baseAdManager instanceof NativeBannerAdController) {
                LockReporter.reportNativeBannerClick(1);
            } else {
                LockReporter.reportAdaptiveBannerClick(1);
            }
        } else if (baseAdManager instanceof NativeBannerAdController) {
            LockReporter.reportNativeBannerClick(3);
        } else {
            LockReporter.reportAdaptiveBannerClick(3);
        }
    }

    /**
     * Removes any earlier ad view before drawing. A native banner on the main placement takes the
     * final else branch with theme colours. Otherwise BannerAd, NativeBannerAdController with a
     * fixed layout, and ViewRenderableAd are tried in that order. Any other ad type leaves the
     * container empty.
     */
    @Override
    public final void onAdLoadSuccess(BaseAdManager baseAdManager) {
        if (this.container != null && this.activity != null) {
            this.container.removeAllViews();
            if (!this.mainBanner || !(baseAdManager instanceof NativeBannerAdController)) {
                if (baseAdManager instanceof BannerAd) {
                    // For plans other than 4 and 6, the spacer is shown only in portrait
                    // (orientation 1) with a visible container. It is hidden in any other
                    // orientation or when the configuration is null.
                    if (!(this.adPlan == 4 || this.adPlan == 6)) {
                        Configuration configuration = this.activity.getResources().getConfiguration();
                        if (configuration == null || configuration.orientation != 1) {
                            if (this.adSpaceView != null) {
                                this.adSpaceView.setVisibility(8);
                            }
                        } else if (!(this.adSpaceView == null || this.container == null || this.container.getVisibility() != 0)) {
                            this.adSpaceView.setVisibility(0);
                        }
                    }
                    ((BannerAd) baseAdManager).showAd(MainApplication.appContext, this.container);
                } else if (baseAdManager instanceof NativeBannerAdController) {
                    ((NativeBannerAdController) baseAdManager).showAdWithLayout(this.activity, this.container, 2131492928);
                } else if (baseAdManager instanceof ViewRenderableAd) {
                    ((ViewRenderableAd) baseAdManager).showAd(this.activity, this.container, 2131492927);
                    View mediaView = this.container.findViewById(2131296354);
                    if (mediaView != null) {
                        // Scale the media height with the screen, kept between 121dp and 170dp
                        int height = (int) ((Math.max(ScreenUtils.getScreenRealHeight(this.activity), ScreenUtils.getScreenRealWidth(this.activity)) * 170.0f) / 667.0f);
                        if (height > DensityUtils.dp2px(170.0f)) {
                            height = DensityUtils.dp2px(170.0f);
                        } else if (height < DensityUtils.dp2px(121.0f)) {
                            height = DensityUtils.dp2px(121.0f);
                        }
                        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
                        // With no layout params, the media view keeps its inflated height.
                        if (layoutParams != null) {
                            layoutParams.height = height;
                            mediaView.setLayoutParams(layoutParams);
                        }
                    }
                }
            } else {
                ((NativeBannerAdController) baseAdManager).showAd(this.activity, this.container);
                // Colours are applied only when both text views exist in the drawn layout.
                // Verified themes and other themes use different text and background colour
                // resources.
                TextView textView = (TextView) this.container.findViewById(2131296369);
                TextView textView2 = (TextView) this.container.findViewById(2131296357);
                if (textView != null && textView2 != null) {
                    if (LockManager.InstanceHolder.INSTANCE.getCurrentTheme().isVerified) {
                        textView.setTextColor(ResourceUtil.getColorRes(2131165263));
                        textView2.setTextColor(ResourceUtil.getColorRes(2131165337));
                        this.container.setBackgroundColor(ResourceUtil.getColorRes(2131165385));
                    } else {
                        textView.setTextColor(ResourceUtil.getColorRes(2131166072));
                        textView2.setTextColor(ResourceUtil.getColorRes(2131165344));
                        this.container.setBackgroundColor(ResourceUtil.getColorRes(2131165339));
                    }
                }
            }
        }
    }

    /**
     * Uses the same slot and type split as onAdClick, but reports to the show counters.
     */
    @Override
    public final void onAdShow(BaseAdManager baseAdManager) {
        if (this.mainBanner) {
            if (baseAdManager instanceof NativeBannerAdController) {
                LockReporter.reportNativeBannerShow(1);
            } else {
                LockReporter.reportAdaptiveBannerShow(1);
            }
        } else if (baseAdManager instanceof NativeBannerAdController) {
            LockReporter.reportNativeBannerShow(3);
        } else {
            LockReporter.reportAdaptiveBannerShow(3);
        }
    }
}
