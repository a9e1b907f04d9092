/*
 * When the logo's first animation ends, builds and starts the move that shifts and shrinks the
 * logo toward the top of its parent, then always calls prepareFingerprint on the lock window.
 * Three timings (first duration, minimum and step) come from the MMKV store in debug builds and
 * from remote config otherwise. Each timing keeps its default on any error. The shared
 * LogoAnimationState keeps the duration between runs, so each move is shorter than the one before,
 * down to the minimum. Both AnimatorSets are added to the state's animators list, and
 * LogoResetListener restores the logo after the move.
 */
package app.lockwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.tencent.mmkv.MMKV;

import app.intruder.alert.AnimationUtils2;
import debug.DebugConfig;
import app.locale.LocaleHelper;
import app.lock.callbacks2.LockWindow;
import app.text.crypto.RemoteConfig;
import app.util.ProtoFactory;

public final class LogoMoveEndListener extends AnimatorListenerAdapter {
    public final LogoAnimationState state;
    /**
     * Only checked for null. A null context skips all three timing reads and keeps the defaults.
     */
    public final Context context;
    /**
     * Passed to LogoResetListener, which makes the header logo opaque only when this is true.
     */
    public final boolean showHeader;
    public final LockWindow lockWindow;

    public LogoMoveEndListener(LogoAnimationState logoAnimationState, Context context, boolean showHeader, LockWindow lockWindow) {
        this.state = logoAnimationState;
        this.context = context;
        this.showHeader = showHeader;
        this.lockWindow = lockWindow;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        System.currentTimeMillis();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        boolean showHeader = this.showHeader;
        LogoAnimationState logoAnimationState = this.state;
        // With no logo binding there is nothing to move, but fingerprint preparation still runs.
        if (logoAnimationState.logoBinding == null) {
            lockWindow.prepareFingerprint();
            return;
        }
        try {
            float left = (float) logoAnimationState.logoBinding.logoImageView.getLeft();
            // In left-to-right layouts the logo moves left by its left offset and lands on the
            // parent's left edge. In RTL layouts the same distance is applied to the right.
            if (!LocaleHelper.isRtl()) {
                left = -left;
            }
            // Moving up by its top offset brings the logo to the parent's top edge.
            float top = -((float) logoAnimationState.logoBinding.logoImageView.getTop());
            Context context = this.context;
            // The three timing reads follow one pattern. Debug builds read MMKV and keep the
            // default if the store is null. Release builds parse the remote string, keeping the
            // default when it is empty. A parse error is swallowed by the catch, which also keeps
            // the default.
            long firstTime = 500L;
            if (context != null) {
                try {
                    if (DebugConfig.isDebug()) {
                        MMKV mmkv = ProtoFactory.store;
                        if (mmkv != null) {
                            firstTime = mmkv.d(500L, "debug_logo_move_first_time");
                        }
                    } else {
                        String value = RemoteConfig.getString("logo_move_in_first_time", String.valueOf(500L));
                        if (!TextUtils.isEmpty(value)) {
                            firstTime = Long.parseLong(value);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            long minTime = 200L;
            if (context != null) {
                try {
                    if (DebugConfig.isDebug()) {
                        MMKV mmkv = ProtoFactory.store;
                        if (mmkv != null) {
                            minTime = mmkv.d(200L, "debug_logo_move_min_time");
                        }
                    } else {
                        String value = RemoteConfig.getString("logo_move_in_min_time", String.valueOf(200L));
                        if (!TextUtils.isEmpty(value)) {
                            minTime = Long.parseLong(value);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            long intervalTime = 100L;
            if (context != null) {
                try {
                    if (DebugConfig.isDebug()) {
                        MMKV mmkv = ProtoFactory.store;
                        if (mmkv != null) {
                            intervalTime = mmkv.d(100L, "debug_logo_move_down_interval_time");
                        }
                    } else {
                        String value = RemoteConfig.getString("logo_move_down_interval_time", String.valueOf(100L));
                        if (!TextUtils.isEmpty(value)) {
                            intervalTime = Long.parseLong(value);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            // Each further run shortens the move by the interval, never below the minimum
            if (logoAnimationState.moveDuration == 0) {
                // Example with the defaults 500, 200 and 100: successive runs use 500, then 400,
                // 300 and 200, and stay at 200 after that.
                logoAnimationState.moveDuration = firstTime;
            } else if (logoAnimationState.moveDuration <= minTime) {
                logoAnimationState.moveDuration = minTime;
            } else {
                logoAnimationState.moveDuration -= intervalTime;
                if (logoAnimationState.moveDuration <= minTime) {
                    logoAnimationState.moveDuration = minTime;
                }
            }
            long xDuration = logoAnimationState.moveDuration;
            long yDuration = logoAnimationState.moveDuration;
            long scaleDuration = logoAnimationState.moveDuration;
            long alphaDuration = logoAnimationState.moveDuration;
            long delayBase = logoAnimationState.moveDuration;
            ObjectAnimator translateX = ObjectAnimator.ofFloat(logoAnimationState.logoBinding.logoImageView, "translationX", new float[]{0.0f, left});
            translateX.setInterpolator(new AccelerateDecelerateInterpolator());
            translateX.setDuration(xDuration);
            ObjectAnimator translateY = ObjectAnimator.ofFloat(logoAnimationState.logoBinding.logoImageView, "translationY", new float[]{0.0f, top});
            translateY.setInterpolator(new AccelerateDecelerateInterpolator());
            translateY.setDuration(yDuration);
            // Shrinks the logo to a quarter of its size on both axes, over the same duration as
            // the move.
            ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(logoAnimationState.logoBinding.logoImageView, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.25f), PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.25f)});
            ofPropertyValuesHolder.setInterpolator(new AccelerateDecelerateInterpolator());
            ofPropertyValuesHolder.setDuration(scaleDuration);
            // The title fade uses a fixed 150 ms, whatever moveDuration is.
            ObjectAnimator titleAnimator = AnimationUtils2.createFadeAnimator(logoAnimationState.logoBinding.titleView, true, 150L);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(new Animator[]{translateX, translateY, ofPropertyValuesHolder, titleAnimator});
            // When the whole set ends, LogoResetListener hides the logo and clears its translation
            // and scale.
            animatorSet.addListener(new LogoResetListener(logoAnimationState, showHeader));
            // While a countdown runs, the logo also fades from 1.0 to 0.2 in the same set. When
            // that fade ends, AnimatorEndListener type 0 sets the alpha that matches the countdown
            // state at that moment.
            if (LockCountdownState.Holder.INSTANCE.isCounting()) {
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(logoAnimationState.logoBinding.logoImageView, "alpha", new float[]{1.0f, 0.2f});
                ofFloat.setDuration(alphaDuration);
                ofFloat.addListener(new AnimatorEndListener(logoAnimationState, 0));
                animatorSet.playTogether(new Animator[]{ofFloat});
            }
            AnimatorSet animatorSet2 = new AnimatorSet();
            // The container and, when present, the forgot-password guide are faded. Each child is
            // built with 0 ms, but setDuration(200) on the set below overrides every child.
            if (logoAnimationState.lockBinding.containerComponent.getForgetPasswordGuideView() != null) {
                animatorSet2.playTogether(new Animator[]{AnimationUtils2.createFadeAnimator(logoAnimationState.lockBinding.containerComponent, false, 0L), AnimationUtils2.createFadeAnimator(logoAnimationState.lockBinding.containerComponent.getForgetPasswordGuideView(), false, 0L)});
            } else {
                animatorSet2.playTogether(new Animator[]{AnimationUtils2.createFadeAnimator(logoAnimationState.lockBinding.containerComponent, false, 0L)});
            }
            animatorSet2.setDuration(200L);
            // The fade starts 100 ms before the move's length. For example, a 400 ms move gives a
            // 300 ms delay, and a 200 ms move gives 100 ms.
            animatorSet2.setStartDelay(delayBase - 100L);
            // If the list is null, this throws before either set starts, and the catch below then
            // only prints the stack trace.
            logoAnimationState.animators.add(animatorSet2);
            logoAnimationState.animators.add(animatorSet);
            animatorSet2.start();
            animatorSet.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on every path that reaches it, including after a failure while building the
        // animation.
        lockWindow.prepareFingerprint();
    }
}
