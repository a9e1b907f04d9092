/*
 * Lets the user pick an app language from a list whose first row is a separate leading entry and
 * whose later rows follow LocaleHelper.languageNames. It then stores the choice, applies the
 * locale and moves on to WelcomeActivity. The selection lives in mCurrentSel: it is restored from
 * the saved bundle or the stored language_index, and onItemClick moves it. Beside the list, a
 * native ad appears in languageFrame, either by reusing a loaded guide ad at creation or later
 * through showCardAd, with a placeholder animation until then. Ad clicks set hasClickAd, which
 * onResume uses to reveal the confirm controls or to advance. The ad controllers held in AdManager
 * statics are released on back press or on destroy.
 */
package com.talvelor.applock.startup.welcome;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvelor.applock.R;
import com.talvelor.applock.databinding.LockActivityChooseLanguageBinding;
import com.talvelor.applock.startup.welcome.adapter.ChooseLanguageRvAdapter;
import com.talvelor.bases.component.activitys.BaseActivity;

import app.ads2.BaseAdManager;
import app.adconfig.AdConfig;
import ads2.AdManager;
import ads2.AdListener2;
import ads3.AdSlotBase;
import app.analytics2.LockReporter;
import app.ActivityStackManager;
import app.MainApplication;
import fingerprint2.FingerprintAuthenticator;
import drawable.DrawableLoader;
import cursor.CursorUtil;
import app.intruder.alert.FingerprintHelper;
import listeners.DebounceClickListener;
import listeners.OnItemClickListener;
import app.locale.LocaleHelper;
import app.lock2.LockManager;
import app.lock2.PackageActionTask;
import gallery.bean.NamedFlag;
import app.util.ProtoFactory;
import app.recall.UserRecallHelper;
import app.text.crypto.RemoteConfig;
import router.Router;
import app.util6.ThreadUtils;
import app.analytics.AnalyticsBridge;
import app.analytics.CardAdListener;
import tracking.PageObserver;
import app.util4.ResourceUtil;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Serves as the item-click listener for the list adapter and as the listener for card and native
 * ad events. Several of the ad callbacks are left empty.
 */
public class ChooseLanguageActivity extends BaseActivity<LockActivityChooseLanguageBinding> implements OnItemClickListener<NamedFlag>, CardAdListener, AdListener2 {
    private static final String SAVE_P_CLICKED_AD = "hasClickAd";
    private static final String SAVE_P_INDEX = "currentSel";
    private boolean hasClickAd;
    private ChooseLanguageRvAdapter mAdapter;
    /**
     * Adapter position of the checked row: 0 is the leading entry, and any position p above 0 is
     * languageNames[p - 1].
     */
    private int mCurrentSel = 0;
    /**
     * Set by onBackPressed, which has already released the ad controllers, so onDestroy does not
     * release them a second time.
     */
    private boolean isFinishByBackPress = false;

    /**
     * Builds the list, then picks the checked row. A position saved in the bundle wins when it
     * lies between 1 and the item count minus one; otherwise the stored language_index plus one is
     * used.
     */
    private void initRv(Bundle bundle) {
        this.mAdapter = new ChooseLanguageRvAdapter(this, this);
        ((LockActivityChooseLanguageBinding) this.mViewBinding).languageList.setLayoutManager(new LinearLayoutManager(this));
        ((LockActivityChooseLanguageBinding) this.mViewBinding).languageList.setAdapter(this.mAdapter);
        int topSpacingPx = ResourceUtil.getDimensionPixelSize(R.dimen.lock_language_spacing);
        ((LockActivityChooseLanguageBinding) this.mViewBinding).languageList.addItemDecoration(new TopSpacingDecoration(topSpacingPx));
        ArrayList<NamedFlag> flags = new ArrayList<>();
        NamedFlag ignored = new NamedFlag(ResourceUtil.getStringRes(R.string.language_set1), false);
        flags.add(ignored);
        for (int i = 0; i < LocaleHelper.languageNames.length; i++) {
            flags.add(new NamedFlag(LocaleHelper.languageNames[i], false));
        }
        this.mAdapter.refreshAllData(flags);
        if (bundle != null) {
            this.mCurrentSel = bundle.getInt(SAVE_P_INDEX, 0);
            this.hasClickAd = bundle.getBoolean(SAVE_P_CLICKED_AD, false);
        }
        // A saved 0 also falls through here. With language_index 2, the row at position 3 is
        // checked; with nothing stored, -1 plus 1 gives 0 and the leading row is checked.
        if (this.mCurrentSel <= 0 || this.mCurrentSel >= this.mAdapter.getItemCount()) {
            int languageIndex = ProtoFactory.getInt("language_index", -1) + 1;
            if (languageIndex >= 0 && languageIndex < this.mAdapter.getItemCount()) {
                this.mAdapter.getItem(languageIndex).checked = true;
                this.mAdapter.notifyItemChanged(languageIndex);
                this.mCurrentSel = languageIndex;
            }
        } else {
            this.mAdapter.getItem(this.mCurrentSel).checked = true;
            this.mAdapter.notifyItemChanged(this.mCurrentSel);
        }
        ((LockActivityChooseLanguageBinding) this.mViewBinding).languageList.post(this::scrollToCurrentPosition);
    }

    /**
     * Reports the fingerprint state, stores and applies the chosen locale, and starts the language
     * task. It then opens WelcomeActivity and finishes this activity.
     */
    private void goNext() {
        FingerprintAuthenticator support = FingerprintHelper.createFingerprintState(MainApplication.appContext);
        // 0: fingerprint unsupported, 1: supported but not set, 2: supported and set
        int fpStatus = 0;
        // fpStatus reaches 2 only when biometrics or the Samsung feature is available, a
        // fingerprint is ready, and LockManager has fingerprints enabled. Any case where the
        // hardware is available but not ready or disabled gives 1.
        if (support.canUseBiometric() || support.isSamsungFeatureEnabled()) {
            if (FingerprintHelper.isFingerprintReady(support)) {
                if (!LockManager.Holder.INSTANCE.fingerprintDisabled) {
                    fpStatus = 2;
                } else {
                    fpStatus = 1;
                }
            } else {
                fpStatus = 1;
            }
        }
        // For fpStatus 2 the event is lang_save_support_fingerprint_set, for 1 it is
        // lang_save_support_fingerprint_unset, and for 0 it is lang_save_unsupport_fingerprint.
        LockReporter.sendEvent("lang",
                "lang_save_"
                .concat(fpStatus != 0 ? fpStatus != 1 ? "support_fingerprint_set" : "support_fingerprint_unset"
                : "unsupport_fingerprint"));
        int index = this.mCurrentSel;
        // The position is stored minus one, so row 3 saves 2 and the leading row saves -1; this
        // matches the plus one read back in initRv. Both branches apply the default locale to the
        // app context before applyAppLocale.
        if (index > 0) {
            ProtoFactory.putInt(index - 1, "language_index");
            MainApplication.appContext = LocaleHelper.applyDefaultLocale(MainApplication.appContext);
        } else {
            Locale locale = LocaleHelper.detectedLocale;
            ProtoFactory.putInt(-1, "language_index");
            MainApplication.appContext = LocaleHelper.applyDefaultLocale(MainApplication.appContext);
        }
        LocaleHelper.applyAppLocale(MainApplication.appContext);
        String languageCode = LocaleHelper.getLanguageCode();
        // Runs after the index and locale have been updated above, and hands the resulting
        // language code to PackageActionTask on the thread pool.
        ThreadUtils.executeOnPool(4, new PackageActionTask(languageCode));
        if (DrawableLoader.isDebug()) {
            ProtoFactory.getInt("debug_welcome_ad_plan", -1);
        } else {
            // An empty remote value falls back to "-1"; a value that does not parse is caught and
            // only printed.
            String adPlan = RemoteConfig.getString("welcome_ad_plan", "-1");
            if (TextUtils.isEmpty(adPlan)) {
                adPlan = "-1";
            }
            try {
                Integer.parseInt(adPlan);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // finish removes this screen from the back stack. onDestroy then releases the ad
        // controllers, because isFinishByBackPress is still false.
        Intent intent = new Intent(thisActivity(), WelcomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Switches on debug mode both in memory and in stored preferences, then routes to the debug
     * screen. Returning true marks the long click as handled.
     */
    private boolean onDebugLongClick(View view) {
        DrawableLoader.debugMode = 1;
        ProtoFactory.putInt(1, "debugMode");
        Router.build("native://DebugActivity").navigate(this);
        return true;
    }

    /**
     * Shows the guide controller's already loaded ad in languageFrame and registers this activity
     * as its listener. New users get the language layout on a color from AdConfig, or on -1
     * (opaque white) when that color fails to parse. Other users get the title layout inside a
     * bordered bottom frame with a visible divider.
     */
    private void reuseSplashNativeAd(boolean newUser) {
        AdSlotBase adController = AdManager.guideController;
        if (adController != null) {
            adController.setAdListener(this);
        }
        if (newUser) {
            AdManager.renderHomeAd(((LockActivityChooseLanguageBinding) this.mViewBinding).languageFrame, R.layout.lock_adview_language);
            try {
                ((LockActivityChooseLanguageBinding) this.mViewBinding).languageFrame.setBackgroundColor(Color.parseColor(AdConfig.getLanguageAdBgColor()));
            } catch (Exception e) {
                ((LockActivityChooseLanguageBinding) this.mViewBinding).languageFrame.setBackgroundColor(-1);
                e.printStackTrace();
            }
        } else {
            AdManager.renderHomeAd(((LockActivityChooseLanguageBinding) this.mViewBinding).languageFrame, R.layout.gallery_adview_title);
            ((LockActivityChooseLanguageBinding) this.mViewBinding).bottomFrame.setBackgroundResource(R.drawable.lock_bg_bottom_corner_stroke_8dp);
            ((LockActivityChooseLanguageBinding) this.mViewBinding).divider.setVisibility(View.VISIBLE);
            // A negative top margin of lock_dp1 pulls the divider up by that amount, over the edge
            // above it.
            ViewGroup.LayoutParams layoutParams = ((LockActivityChooseLanguageBinding) this.mViewBinding).divider.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = -ResourceUtil.getDimensionPixelSize(R.dimen.lock_dp1);
                ((LockActivityChooseLanguageBinding) this.mViewBinding).divider.setLayoutParams(layoutParams);
            }
            ((LockActivityChooseLanguageBinding) this.mViewBinding).languageFrame.post(new Runnable() {
                @Override
                public void run() {
                    if (((LockActivityChooseLanguageBinding) ChooseLanguageActivity.this.mViewBinding).languageFrame.getChildCount() > 0) {
                        View adContent = ((LockActivityChooseLanguageBinding) ChooseLanguageActivity.this.mViewBinding).languageFrame.getChildAt(0);
                        ViewGroup.LayoutParams layoutParams = adContent.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) layoutParams;
                            mlp.topMargin = ResourceUtil.getDimensionPixelSize(R.dimen.lock_dp20);
                            mlp.leftMargin = ResourceUtil.getDimensionPixelSize(R.dimen.lock_dp24);
                            mlp.rightMargin = ResourceUtil.getDimensionPixelSize(R.dimen.lock_dp24);
                            adContent.setLayoutParams(layoutParams);
                        }
                    }
                }
            });
        }
    }

    /**
     * Stops and hides the placeholder animation. The bottom frame keeps its background only if an
     * ad view was already added.
     */
    @Override
    public void hideCardViewWhenFailed() {
        ((LockActivityChooseLanguageBinding) this.mViewBinding).animationView.cancelAnimation();
        ((LockActivityChooseLanguageBinding) this.mViewBinding).animationView.setVisibility(View.GONE);
        if (((LockActivityChooseLanguageBinding) this.mViewBinding).languageFrame.getChildCount() <= 0) {
            ((LockActivityChooseLanguageBinding) this.mViewBinding).bottomFrame.setBackground(null);
        }
    }

    /**
     * initRv runs first so the selection is in place before any ad layout. The activity is
     * published to AdManager.languageActivity and to CardAdListener, and both are cleared in
     * onDestroy.
     */
    @Override
    public void initCreate(Bundle savedInstanceState) {
        initRv(savedInstanceState);
        LockReporter.sendEvent("lang", "lang_show");
        LockReporter.sendEvent("ab_guide", "ab_lang_show");
        AdManager.languageActivity = this;
        boolean newUser = AdManager.isNewUser(this);
        CardAdListener.Companion.setActivity(this);
        PageObserver observer = AnalyticsBridge.observer;
        if (observer != null) {
            observer.onPageCreate("ChooseLanguageActivity", savedInstanceState != null, () -> null);
        }
        AdSlotBase guideSlot;
        // A loaded guide ad is reused only when the splash ad is not ready and the language native
        // ad is enabled. Otherwise, returning users who were not reopened by language get the
        // placeholder animation, flipped for right-to-left locales, and the bordered bottom frame.
        if (!AdManager.isSplashAdReady() && (guideSlot = AdManager.guideController) != null && guideSlot.ad.isReady() && AdConfig.isLanguageNativeAdEnabled(this)) {
            reuseSplashNativeAd(newUser);
        } else if (!newUser && !CursorUtil.isReopenByLanguage(this) && AdConfig.isLanguageNativeAdEnabled(this)) {
            ((LockActivityChooseLanguageBinding) this.mViewBinding).animationView.setVisibility(View.VISIBLE);
            if (LocaleHelper.isRtl()) {
                ((LockActivityChooseLanguageBinding) this.mViewBinding).animationView.setAnimation("lottie_language_rtl.json");
            } else {
                ((LockActivityChooseLanguageBinding) this.mViewBinding).animationView.setAnimation("lottie_language.json");
            }
            ((LockActivityChooseLanguageBinding) this.mViewBinding).animationView.playAnimation();
            ((LockActivityChooseLanguageBinding) this.mViewBinding).bottomFrame.setBackgroundResource(R.drawable.lock_bg_bottom_corner_stroke_8dp);
        }
        ActivityStackManager.instance.stateListener = UserRecallHelper.HolderSingletonInstance.INSTANCE.getINSTANCE();
    }

    @Override
    public void initListener() {
        super.initListener();
        ((LockActivityChooseLanguageBinding) this.mViewBinding).titleText.setOnClickListener(new DebounceClickListener() {
            @Override
            public final void mFilterClick(View view) {
                ChooseLanguageActivity.this.goNext();
            }
        });
        ((LockActivityChooseLanguageBinding) this.mViewBinding).hintText.setOnClickListener(new DebounceClickListener() {
            @Override
            public final void mFilterClick(View view) {
                ((LockActivityChooseLanguageBinding) ChooseLanguageActivity.this.mViewBinding).closeIcon.setVisibility(View.GONE);
                ((LockActivityChooseLanguageBinding) ChooseLanguageActivity.this.mViewBinding).confirmButton.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean needLockBySelf() {
        return false;
    }

    /**
     * Hides the close and confirm controls and sets hasClickAd, so the next onResume reacts to the
     * click, including after recreation from the saved bundle.
     */
    @Override
    public void onAdClick(BaseAdManager baseAdManager) {
        ((LockActivityChooseLanguageBinding) this.mViewBinding).closeIcon.setVisibility(View.GONE);
        ((LockActivityChooseLanguageBinding) this.mViewBinding).confirmButton.setVisibility(View.GONE);
        this.hasClickAd = true;
        LockReporter.sendEvent("banner", "native_card_click_lang");
    }

    @Override
    public void onAdClose(BaseAdManager baseAdManager) {
    }

    /**
     * Unlike hideCardViewWhenFailed, this hides the whole bottom frame rather than only removing
     * its background.
     */
    @Override
    public void onAdDisable() {
        ((LockActivityChooseLanguageBinding) this.mViewBinding).animationView.cancelAnimation();
        ((LockActivityChooseLanguageBinding) this.mViewBinding).bottomFrame.setVisibility(View.GONE);
    }

    public void onAdImpression(BaseAdManager baseAdManager, String impressionData) {
    }

    @Override
    public void onAdLoadFail() {
    }

    @Override
    public void onAdLoadSuccess(BaseAdManager baseAdManager) {
    }

    public void onAdShow(String s) {
    }

    /**
     * Releases and clears both static ad controllers before finishing, then sets the flag so
     * onDestroy skips the same release.
     */
    @Override
    public void onBackPressed() {
        AdSlotBase splashController = AdManager.splashController;
        if (splashController != null) {
            splashController.release();
        }
        AdManager.splashController = null;
        AdSlotBase guideController = AdManager.guideController;
        if (guideController != null) {
            guideController.release();
        }
        AdManager.guideController = null;
        this.isFinishByBackPress = true;
        super.onBackPressed();
    }

    /**
     * Static references to this activity are cleared on every destroy. The controllers are
     * released here only when back press has not already done it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager.languageActivity = null;
        if (!this.isFinishByBackPress) {
            AdSlotBase splashController = AdManager.splashController;
            if (splashController != null) {
                splashController.release();
            }
            AdManager.splashController = null;
            AdSlotBase guideController = AdManager.guideController;
            if (guideController != null) {
                guideController.release();
            }
            AdManager.guideController = null;
        }
        CardAdListener.Companion.setActivity(null);
    }

    /**
     * Unchecks the previous row when its position is in range, then checks the tapped one; moving
     * from 3 to 5 refreshes both rows. The close icon and confirm button are hidden after every
     * pick.
     */
    @Override
    public void onItemClick(View view, NamedFlag item, int position) {
        if (this.mAdapter.getItemCount() > this.mCurrentSel && this.mCurrentSel >= 0) {
            this.mAdapter.getItem(this.mCurrentSel).checked = false;
            this.mAdapter.notifyItemChanged(this.mCurrentSel);
        }
        item.checked = true;
        this.mAdapter.notifyItemChanged(position);
        this.mCurrentSel = position;
        ((LockActivityChooseLanguageBinding) this.mViewBinding).closeIcon.setVisibility(View.GONE);
        ((LockActivityChooseLanguageBinding) this.mViewBinding).confirmButton.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After an ad click, new users get the close icon and confirm button back. Returning users
        // leave the screen at once through goNext with the current selection.
        if (this.hasClickAd) {
            if (AdManager.isNewUser(this)) {
                ((LockActivityChooseLanguageBinding) this.mViewBinding).closeIcon.setVisibility(View.VISIBLE);
                ((LockActivityChooseLanguageBinding) this.mViewBinding).confirmButton.setVisibility(View.VISIBLE);
            } else {
                goNext();
            }
        }
        PageObserver observer = AnalyticsBridge.observer;
        if (observer != null) {
            observer.onPageResume("ChooseLanguageActivity", () -> null);
        }
    }

    /**
     * The two keys written here are read back in initRv.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SAVE_P_CLICKED_AD, this.hasClickAd);
        outState.putInt(SAVE_P_INDEX, this.mCurrentSel);
    }

    /**
     * Clears languageFrame and renders the splash ad into it only when that ad is ready. New users
     * get the language layout; others get the title layout with the border and divider. The
     * placeholder animation is stopped and hidden even when nothing was rendered.
     */
    @Override
    public void showCardAd() {
        ((LockActivityChooseLanguageBinding) this.mViewBinding).languageFrame.removeAllViews();
        if (AdManager.isNewUser(this)) {
            if (AdManager.isSplashAdReady()) {
                AdManager.renderFrameAd(((LockActivityChooseLanguageBinding) this.mViewBinding).languageFrame, R.layout.lock_adview_language);
                // Falls back to opaque white when the configured color does not parse, as in
                // reuseSplashNativeAd.
                try {
                    ((LockActivityChooseLanguageBinding) this.mViewBinding).languageFrame.setBackgroundColor(Color.parseColor(AdConfig.getLanguageAdBgColor()));
                } catch (Exception e) {
                    ((LockActivityChooseLanguageBinding) this.mViewBinding).languageFrame.setBackgroundColor(-1);
                    e.printStackTrace();
                }
                ((LockActivityChooseLanguageBinding) this.mViewBinding).bottomFrame.setBackground(null);
            }
        } else if (AdManager.isSplashAdReady()) {
            ((LockActivityChooseLanguageBinding) this.mViewBinding).bottomFrame.setBackgroundResource(R.drawable.lock_bg_bottom_corner_stroke_8dp);
            AdManager.renderFrameAd(((LockActivityChooseLanguageBinding) this.mViewBinding).languageFrame, R.layout.gallery_adview_title);
            ((LockActivityChooseLanguageBinding) this.mViewBinding).divider.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = ((LockActivityChooseLanguageBinding) this.mViewBinding).divider.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = -ResourceUtil.getDimensionPixelSize(R.dimen.lock_dp1);
                ((LockActivityChooseLanguageBinding) this.mViewBinding).divider.setLayoutParams(layoutParams);
            }
            ((LockActivityChooseLanguageBinding) this.mViewBinding).languageFrame.post(new Runnable() {
                @Override
                public void run() {
                    if (((LockActivityChooseLanguageBinding) ChooseLanguageActivity.this.mViewBinding).languageFrame.getChildCount() > 0) {
                        View adContent = ((LockActivityChooseLanguageBinding) ChooseLanguageActivity.this.mViewBinding).languageFrame.getChildAt(0);
                        ViewGroup.LayoutParams layoutParams = adContent.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) layoutParams;
                            mlp.topMargin = ResourceUtil.getDimensionPixelSize(R.dimen.lock_dp20);
                            mlp.leftMargin = ResourceUtil.getDimensionPixelSize(R.dimen.lock_dp24);
                            mlp.rightMargin = ResourceUtil.getDimensionPixelSize(R.dimen.lock_dp24);
                            adContent.setLayoutParams(layoutParams);
                        }
                    }
                }
            });
        }
        ((LockActivityChooseLanguageBinding) this.mViewBinding).animationView.cancelAnimation();
        ((LockActivityChooseLanguageBinding) this.mViewBinding).animationView.setVisibility(View.GONE);
    }

    @Override
    public void onAdImpression(BaseAdManager baseAdManager) {
        LockReporter.sendEvent("banner", "native_card_show_lang");
    }

    public void onAdLoadFail(String s) {
    }

    public void onAdLoadSuccess(BaseAdManager baseAdManager, String s) {
    }

    @Override
    public void onAdShow(BaseAdManager baseAdManager) {
    }

    /**
     * Called through a posted method reference in initRv, after the list has its data.
     */
    public void scrollToCurrentPosition() {
        ((LockActivityChooseLanguageBinding) this.mViewBinding).languageList.scrollToPosition(this.mCurrentSel);
    }
}
