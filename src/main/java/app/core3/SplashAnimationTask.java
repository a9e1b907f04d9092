/*
 * Runs one of two UI jobs on the target, chosen by mode. Mode 0 treats the target as a
 * PinCodeView: it notifies the view's gesture manager with code 2 when one is set, then resets the
 * view with false. Any other mode treats the target as a SplashActivity and reads a stored boolean
 * that defaults to true. When true, it restyles the title, description and intro view and builds
 * four animator sets, starting only the first and linking each set to the next through a listener.
 * When false, it shows the selected disguise icon and title, plays one short entrance set and
 * posts a follow-up task after 1000 ms.
 */
package app.core3;

import app.callback.PrivateHelper;
import app.locale.LocaleHelper;
import app.splash.EndIconUtils;
import app.splash.HeartbeatStorage;
import app.splash.ItemNode;
import app.splash.SplashProgressRunnable;
import storage.MmkvStore;
import app.tasks3.DelayedActivityTask;
import app.util2.IconDisguise;
import app.util2.TextStyles;
import app.util4.ResourceUtil;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import applock.lockapps.fingerprint.password.applocker.R;
import applock.lockapps.fingerprint.password.applocker.SplashActivity;

import com.tencent.mmkv.MMKV;

import gallery.bean.CamouflageItem;

import media.codec.ProgressCallback;

public final class SplashAnimationTask implements Runnable {
    /**
     * Selects the branch in run(): 0 for the PIN view, any other value for the splash screen.
     */
    public final int mode;
    /**
     * Cast in run() to PinCodeView or SplashActivity according to mode, so the caller must pair
     * them correctly or the cast throws ClassCastException.
     */
    public final KeyEvent.Callback target;

    public SplashAnimationTask(KeyEvent.Callback target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        KeyEvent.Callback callback = this.target;
        switch (mode) {
            case 0:
                PinCodeView lockView = (PinCodeView) callback;
                if (lockView.gestureManager != null) {
                    // The listener is told before the view resets, and the call is skipped when no
                    // gesture manager is attached.
                    lockView.gestureManager.notifyInputCleared(2);
                }
                lockView.reset(false);
                return;
            default:
                // decodeBool(key, true) returns true when nothing is stored under this decoded
                // key, so the intro path is the default.
                String key = PrivateHelper.decodeString("", "");
                MMKV mmkv = MmkvStore.getMmkv();
                // Falls back to the full intro when no storage is available
                boolean showIntro = mmkv == null ? true : mmkv.decodeBool(key, true);
                // The cast comes before either branch, so both branches need a SplashActivity
                // target.
                SplashActivity splashActivity = (SplashActivity) callback;
                if (showIntro) {
                    splashActivity.binding.ivIcon.setImageResource(2131755044);
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel value that
                    // getDimensionPixelSize returns.
                    splashActivity.binding.tvTitle.setTextSize(0, ResourceUtil.getDimensionPixelSize(2131100968));
                    splashActivity.binding.tvTitle.setTypeface(TextStyles.getTypeface(2));
                    // The title is a string resource with a decoded suffix appended.
                    splashActivity.binding.tvTitle.setText(ResourceUtil.getStringRes(2131822154) + PrivateHelper.decodeString("", ""));
                    splashActivity.binding.tvTitle.setTextColor(ResourceUtil.getColorRes(2131165344));
                    ViewGroup.LayoutParams layoutParams = splashActivity.binding.tvTitle.getLayoutParams();
                    // Only ConstraintLayout params have the margin and constraint fields changed
                    // below, and the result of this check is kept in isConstraintParams.
                    boolean isConstraintParams = layoutParams instanceof ConstraintLayout.LayoutParams;
                    if (isConstraintParams) {
                        ((ConstraintLayout.LayoutParams) layoutParams).topMargin = ResourceUtil.getDimensionPixelSize(2131100232);
                        // setLayoutParams makes the changed margin take effect, because editing
                        // the params object alone does not request a new layout.
                        splashActivity.binding.tvTitle.setLayoutParams(layoutParams);
                    }
                    splashActivity.binding.tvDesc.setTypeface(TextStyles.getTypeface(2));
                    splashActivity.binding.tvDesc.setText(ResourceUtil.getStringRes(2131821840) + PrivateHelper.decodeString("", ""));
                    splashActivity.binding.tvDesc.setTextColor(ResourceUtil.getColorRes(2131165344));
                    ViewGroup.LayoutParams layoutParams2 = splashActivity.binding.tvDesc.getLayoutParams();
                    // Reuses the check made on the title's layout params
                    if (isConstraintParams) {
                        ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) layoutParams2;
                        // Anchors the description's top to the bottom of space_top, with the same
                        // margin resource as the title.
                        constraintParams.topToBottom = R.id.space_top;
                        constraintParams.topMargin = ResourceUtil.getDimensionPixelSize(2131100232);
                        splashActivity.binding.tvDesc.setLayoutParams(layoutParams2);
                    }
                    ViewGroup.LayoutParams layoutParams3 = splashActivity.binding.lottieIntro.getLayoutParams();
                    // The intro view does its own instanceof check instead of using
                    // isConstraintParams.
                    if (layoutParams3 instanceof ConstraintLayout.LayoutParams) {
                        ConstraintLayout.LayoutParams constraintParams2 = (ConstraintLayout.LayoutParams) layoutParams3;
                        constraintParams2.topToBottom = R.id.space_top;
                        constraintParams2.topMargin = ResourceUtil.getDimensionPixelSize(2131100184);
                        // -2 is WRAP_CONTENT, so the intro view's width follows its content.
                        layoutParams3.width = -2;
                        splashActivity.binding.lottieIntro.setLayoutParams(layoutParams3);
                    }
                    // 0 is View.VISIBLE, so the description, the intro view and the progress view
                    // are shown before any set starts.
                    splashActivity.binding.tvDesc.setVisibility(0);
                    splashActivity.binding.lottieIntro.setVisibility(0);
                    splashActivity.binding.lottieIntro.setAlpha(1.0f);
                    splashActivity.binding.lottieIntro.setAnimation(PrivateHelper.decodeString("", ""));
                    splashActivity.binding.progressView.setVisibility(0);
                    splashActivity.binding.progressView.setMProgressCallback(new ProgressCallback(splashActivity));
                    // post queues SplashProgressRunnable on the progress view's UI-thread queue,
                    // so it runs after the current pass and not inline.
                    splashActivity.binding.progressView.post(new SplashProgressRunnable(splashActivity));
                    // First set: four 1000 ms animators on the icon, the background and the
                    // progress view. Three go from 0 to 1, and one moves the icon from a
                    // dimension's pixel value to 0. All of them play together.
                    ObjectAnimator iconAnimator = ObjectAnimator.ofFloat(splashActivity.binding.ivIcon, PrivateHelper.decodeString("", ""), 0.0f, 1.0f);
                    ObjectAnimator backgroundAnimator = ObjectAnimator.ofFloat(splashActivity.binding.backgroundView, PrivateHelper.decodeString("", ""), 0.0f, 1.0f);
                    ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(splashActivity.binding.progressView, PrivateHelper.decodeString("", ""), 0.0f, 1.0f);
                    ObjectAnimator iconAnimator2 = ObjectAnimator.ofFloat(splashActivity.binding.ivIcon, PrivateHelper.decodeString("", ""), ResourceUtil.getDimensionPixelSize(2131100420), 0.0f);
                    iconAnimator.setDuration(1000L);
                    backgroundAnimator.setDuration(1000L);
                    progressAnimator.setDuration(1000L);
                    iconAnimator2.setDuration(1000L);
                    AnimatorSet animatorSet = new AnimatorSet();
                    // An interpolator set on an AnimatorSet is applied to every child, so all four
                    // run linearly.
                    animatorSet.setInterpolator(new LinearInterpolator());
                    animatorSet.playTogether(iconAnimator, backgroundAnimator, progressAnimator, iconAnimator2);
                    // Second set hands over from the intro view to the title. The intro animators
                    // go from 1 to 0 and from 0 to minus a dimension, and the title animators go
                    // from 0 to 1 and from that dimension to 0, each over 500 ms.
                    ObjectAnimator introAnimator = ObjectAnimator.ofFloat(splashActivity.binding.lottieIntro, PrivateHelper.decodeString("", ""), 1.0f, 0.0f);
                    ObjectAnimator introAnimator2 = ObjectAnimator.ofFloat(splashActivity.binding.lottieIntro, PrivateHelper.decodeString("", ""), 0.0f, -ResourceUtil.getDimensionPixelSize(2131100351));
                    ObjectAnimator titleAnimator = ObjectAnimator.ofFloat(splashActivity.binding.tvTitle, PrivateHelper.decodeString("", ""), 0.0f, 1.0f);
                    ObjectAnimator titleAnimator2 = ObjectAnimator.ofFloat(splashActivity.binding.tvTitle, PrivateHelper.decodeString("", ""), ResourceUtil.getDimensionPixelSize(2131100351), 0.0f);
                    introAnimator.setDuration(500L);
                    introAnimator2.setDuration(500L);
                    titleAnimator.setDuration(500L);
                    titleAnimator2.setDuration(500L);
                    AnimatorSet animatorSet2 = new AnimatorSet();
                    animatorSet2.setInterpolator(new LinearInterpolator());
                    // after() is called twice on the same title node, so the title pair waits for
                    // both intro animators, which start together. With the 1500 ms delay, the
                    // intro runs from 1500 to 2000 ms and the title from 2000 to 2500 ms after
                    // start().
                    animatorSet2.play(titleAnimator).with(titleAnimator2).after(introAnimator).after(introAnimator2);
                    animatorSet2.setStartDelay(1500L);
                    // Third set does the same hand-over from the title to the description, but
                    // with a 1000 ms delay, so it ends 2000 ms after it is started.
                    ObjectAnimator titleAnimator3 = ObjectAnimator.ofFloat(splashActivity.binding.tvTitle, PrivateHelper.decodeString("", ""), 1.0f, 0.0f);
                    ObjectAnimator titleAnimator4 = ObjectAnimator.ofFloat(splashActivity.binding.tvTitle, PrivateHelper.decodeString("", ""), 0.0f, -ResourceUtil.getDimensionPixelSize(2131100351));
                    ObjectAnimator descAnimator = ObjectAnimator.ofFloat(splashActivity.binding.tvDesc, PrivateHelper.decodeString("", ""), 0.0f, 1.0f);
                    ObjectAnimator descAnimator2 = ObjectAnimator.ofFloat(splashActivity.binding.tvDesc, PrivateHelper.decodeString("", ""), ResourceUtil.getDimensionPixelSize(2131100351), 0.0f);
                    titleAnimator3.setDuration(500L);
                    titleAnimator4.setDuration(500L);
                    descAnimator.setDuration(500L);
                    descAnimator2.setDuration(500L);
                    AnimatorSet animatorSet3 = new AnimatorSet();
                    animatorSet3.setInterpolator(new LinearInterpolator());
                    animatorSet3.play(descAnimator).with(descAnimator2).after(titleAnimator3).after(titleAnimator4);
                    animatorSet3.setStartDelay(1000L);
                    // Fourth set reverses the third: the description leaves and the title returns,
                    // again with a 1000 ms delay and then two 500 ms steps.
                    ObjectAnimator descAnimator3 = ObjectAnimator.ofFloat(splashActivity.binding.tvDesc, PrivateHelper.decodeString("", ""), 1.0f, 0.0f);
                    ObjectAnimator descAnimator4 = ObjectAnimator.ofFloat(splashActivity.binding.tvDesc, PrivateHelper.decodeString("", ""), 0.0f, -ResourceUtil.getDimensionPixelSize(2131100351));
                    ObjectAnimator titleAnimator5 = ObjectAnimator.ofFloat(splashActivity.binding.tvTitle, PrivateHelper.decodeString("", ""), 0.0f, 1.0f);
                    ObjectAnimator titleAnimator6 = ObjectAnimator.ofFloat(splashActivity.binding.tvTitle, PrivateHelper.decodeString("", ""), ResourceUtil.getDimensionPixelSize(2131100351), 0.0f);
                    descAnimator3.setDuration(500L);
                    descAnimator4.setDuration(500L);
                    titleAnimator5.setDuration(500L);
                    titleAnimator6.setDuration(500L);
                    AnimatorSet animatorSet4 = new AnimatorSet();
                    animatorSet4.setInterpolator(new LinearInterpolator());
                    animatorSet4.play(titleAnimator5).with(titleAnimator6).after(descAnimator3).after(descAnimator4);
                    animatorSet4.setStartDelay(1000L);
                    // Each set starts the next one when it ends
                    animatorSet.addListener(new ItemNode(splashActivity, animatorSet2));
                    animatorSet2.addListener(new HeartbeatStorage(animatorSet3));
                    animatorSet3.addListener(new EndIconUtils(animatorSet4));
                    // Only the first set is started here; the other three wait for the listeners
                    // attached above.
                    animatorSet.start();
                    // All four sets go into the activity's animators list, including the three
                    // that are not yet running.
                    splashActivity.animators.add(animatorSet);
                    splashActivity.animators.add(animatorSet2);
                    splashActivity.animators.add(animatorSet3);
                    splashActivity.animators.add(animatorSet4);
                    return;
                }
                // With no selected disguise item, the icon and the title keep whatever the layout
                // already shows.
                CamouflageItem baseCamouflageEntity = IconDisguise.getInstance().getSelectedItem();
                if (baseCamouflageEntity != null) {
                    splashActivity.binding.ivIcon.setImageResource(baseCamouflageEntity.resId);
                    // When the item's title text equals one specific string resource, a different
                    // fixed string is shown instead of the item's own title.
                    if (TextUtils.equals(ResourceUtil.getStringRes(baseCamouflageEntity.getTitleRes()), splashActivity.getString(2131820849))) {
                        splashActivity.binding.tvTitle.setText(2131820681);
                    } else {
                        splashActivity.binding.tvTitle.setText(ResourceUtil.getStringRes(baseCamouflageEntity.getTitleRes()));
                    }
                }
                splashActivity.binding.lottieLoading.setAnimation(PrivateHelper.decodeString("", ""));
                // Shorter entrance: each of the four animators runs for 500 ms.
                ObjectAnimator iconAnimator3 = ObjectAnimator.ofFloat(splashActivity.binding.ivIcon, PrivateHelper.decodeString("", ""), 0.0f, 1.0f);
                ObjectAnimator backgroundAnimator2 = ObjectAnimator.ofFloat(splashActivity.binding.backgroundView, PrivateHelper.decodeString("", ""), 0.0f, 1.0f);
                ObjectAnimator titleAnimator7 = ObjectAnimator.ofFloat(splashActivity.binding.tvTitle, PrivateHelper.decodeString("", ""), 0.0f, 1.0f);
                ObjectAnimator iconAnimator4 = ObjectAnimator.ofFloat(splashActivity.binding.ivIcon, PrivateHelper.decodeString("", ""), ResourceUtil.getDimensionPixelSize(2131100420), 0.0f);
                backgroundAnimator2.setDuration(500L);
                titleAnimator7.setDuration(500L);
                iconAnimator3.setDuration(500L);
                iconAnimator4.setDuration(500L);
                AnimatorSet animatorSet5 = new AnimatorSet();
                animatorSet5.setInterpolator(new LinearInterpolator());
                // The title animator waits for the two icon animators and the background animator,
                // which start together. So these three run from 0 to 500 ms, the title runs from
                // 500 to 1000 ms, and the whole set takes 1000 ms.
                animatorSet5.play(titleAnimator7).after(iconAnimator3).after(iconAnimator4).after(backgroundAnimator2);
                animatorSet5.start();
                if (LocaleHelper.isRtl()) {
                    // In right-to-left locales, a 180-degree Y rotation mirrors the loading
                    // animation horizontally.
                    splashActivity.binding.lottieLoading.setRotationY(180.0f);
                }
                // The 1000 ms delay equals the total length of animatorSet5 worked out above.
                splashActivity.binding.lottieLoading.postDelayed(new DelayedActivityTask(splashActivity, 1), 1000L);
                return;
        }
    }
}
