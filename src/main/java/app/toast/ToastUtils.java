/*
 * Shows short top-of-screen toasts with an icon, text and background that slide and fade in. Every
 * show method drops empty text, cancels the previous toast, reposts itself to the main looper when
 * called from another thread, and on API 25 uses CompatToast instead of the custom layout.
 * Otherwise createToast builds the view and replaces the shared toast field, startAnimation
 * animates that field's view, and any exception falls back to a plain toast through showFallback.
 */
package app.toast;

import app.MainApplication;
import app.R;

import app.util4.ResourceUtil;

import app.util6.ThreadUtils;

import androidx.appcompat.content.res.AppCompatResources;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import app.compat.CompatToast;

public final class ToastUtils {
  /**
   * The most recent toast; each show cancels it first, and the animator reads it on every frame.
   */
  public static Toast toast;
  /**
   * Created once by startAnimation and reused; cancelled before a new toast so the old animation
   * stops.
   */
  public static ValueAnimator animator;

  /**
   * Resolved once when the class loads; the toast panel moves down by this many pixels over the
   * animation.
   */
  public static final int slideDistance =
      ResourceUtil.getDimensionPixelSize(R.dimen.wrong_image_position_2);

  /**
   * Created lazily on the main looper by ensureHandler and used to move calls off background
   * threads.
   */
  public static Handler handler;

  /**
   * Replaces the shared toast field as a side effect, so later cancels and the animator act on
   * this toast.
   */
  public static Toast createToast(
      final Drawable icon, final String text, final Drawable background) {

    toast = new Toast(MainApplication.appContext);
    toast.setDuration(Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.TOP, 0, 0);

    final View root =
        LayoutInflater.from(MainApplication.appContext).inflate(R.layout.layout_top_toast, null);

    final TextView tvToastContent = root.findViewById(R.id.tv_toast_content);

    final ImageView ivIcon = root.findViewById(R.id.iv_lock_toast);

    final ViewGroup flTopToast = root.findViewById(R.id.fl_top_toast);
    tvToastContent.setText(text);
    ivIcon.setImageDrawable(icon);
    flTopToast.setBackground(background);
    toast.setView(root);

    return toast;
  }

  /**
   * Only the first call allocates; later calls reuse the main-looper handler.
   */
  public static void ensureHandler() {
    if (handler == null) {
      handler = new Handler(Looper.getMainLooper());
    }
  }

  public static void showRes(@StringRes int resId) {
    showText(ResourceUtil.getStringRes(resId));
  }

  public static void showText(String text) {
    if (TextUtils.isEmpty(text)) {
      return;
    }

    // Cancelling happens before the thread check, so an off-main call cancels here and again when
    // the reposted call runs.
    if (toast != null) {
      toast.cancel();
    }

    // The animator is only touched on the main thread; off-main calls leave it for the reposted
    // call.
    if (ThreadUtils.isMainThread() && animator != null && animator.isRunning()) {
      animator.cancel();
    }

    if (!ThreadUtils.isMainThread()) {
      ensureHandler();
      // Re-enters showText on the main looper with the same text, where the empty check and
      // cancels run again.
      handler.post(
          new Runnable() {
            @Override
            public final void run() {
              ToastUtils.showText(text);
            }
          });
      return;
    }

    // On API 25 the custom layout and animation are skipped and CompatToast is used.
    boolean needFixToast = Build.VERSION.SDK_INT == 25;

    if (needFixToast) {
      CompatToast.makeText(MainApplication.appContext, text).show();
    } else {
      try {
        // Any exception while building or showing, such as a null view from the layout, falls back
        // to showFallback.
        createToast(
                AppCompatResources.getDrawable(MainApplication.appContext, R.drawable.ic_toast_pass_setting),
                text,
                AppCompatResources.getDrawable(MainApplication.appContext, R.drawable.bg_toast_inst_rectant))
            .show();
        startAnimation();
      } catch (Exception e) {
        showFallback(text);
      }
    }
  }

  /**
   * Same flow as showText, but the caller's drawables are passed unchanged to createToast.
   */
  public static void showWithIcons(
      Drawable icon, final String text, Drawable background) {
    if (TextUtils.isEmpty(text)) {
      return;
    }

    if (toast != null) {
      toast.cancel();
    }

    if (ThreadUtils.isMainThread() && ToastUtils.animator != null && ToastUtils.animator.isRunning()) {
      ToastUtils.animator.cancel();
    }

    if (!ThreadUtils.isMainThread()) {
      ToastUtils.ensureHandler();
      ToastUtils.handler.post(
          new Runnable() {
            @Override
            public final void run() {
              ToastUtils.showWithIcons(icon, text, background);
            }
          });
      return;
    }

    boolean needFixToast = Build.VERSION.SDK_INT == 25;

    if (needFixToast) {
      CompatToast.makeText(MainApplication.appContext, text).show();
    } else {
      try {
        createToast(
                icon,
                text,
                background)
            .show();
        startAnimation();
      } catch (Exception e) {
        showFallback(text);
      }
    }
  }

  /**
   * Same flow as showText with ic_toast_warning on the bg_toast_inst_yellow background.
   */
  public static void showWarningText(final String text) {
    if (!TextUtils.isEmpty(text)) {

      if (toast != null) {
        toast.cancel();
      }

      if (ThreadUtils.isMainThread() && animator != null && animator.isRunning()) {
        animator.cancel();
      }

      // make sure this done in MainThread.
      if (!ThreadUtils.isMainThread()) {
        ensureHandler();
        handler.post(
            new Runnable() {
              @Override
              public final void run() {
                ToastUtils.showWarningText(text);
              }
            });
        return;
      }

      boolean needFixToast = Build.VERSION.SDK_INT == 25;

      if (needFixToast) {
        CompatToast.makeText(MainApplication.appContext, text).show();
      } else {
        try {
          createToast(
                  AppCompatResources.getDrawable(MainApplication.appContext, R.drawable.ic_toast_warning),
                  text,
                  AppCompatResources.getDrawable(MainApplication.appContext, R.drawable.bg_toast_inst_yellow))
              .show();
          startAnimation();
        } catch (Exception e) {
          showFallback(text);
        }
      }
    }
  }

  /**
   * Shows the resolved string through showErrorText, so it gets the red background rather than
   * showWarningText's yellow one.
   */
  public static void showWarningRes(@StringRes int resId) {
    showErrorText(ResourceUtil.getStringRes(resId));
  }

  /**
   * Same flow as showWarningText but with bg_toast_inst_red as the background.
   */
  public static void showErrorText(final String text) {
    if (!TextUtils.isEmpty(text)) {

      if (toast != null) {
        toast.cancel();
      }

      if (ThreadUtils.isMainThread() && animator != null && animator.isRunning()) {
        animator.cancel();
      }

      // make sure this done in MainThread.
      if (!ThreadUtils.isMainThread()) {
        ensureHandler();
        handler.post(
            new Runnable() {
              @Override
              public final void run() {
                ToastUtils.showErrorText(text);
              }
            });
        return;
      }

      boolean needFixToast = Build.VERSION.SDK_INT == 25;

      if (needFixToast) {
        CompatToast.makeText(MainApplication.appContext, text).show();
      } else {
        try {
          createToast(
                  AppCompatResources.getDrawable(MainApplication.appContext, R.drawable.ic_toast_warning),
                  text,
                  AppCompatResources.getDrawable(MainApplication.appContext, R.drawable.bg_toast_inst_red))
              .show();

          startAnimation();
        } catch (Exception e) {
          showFallback(text);
        }
      }
    }
  }

  /**
   * The animator and its listener are built only on the first call; later calls restart it from 0.
   * Over 800 ms progress runs 0 to 1, so at 0.5 the panel is half transparent and shifted down by
   * half of slideDistance.
   */
  public static void startAnimation() {
    if (animator == null) {
      animator = new ValueAnimator();
      animator.setFloatValues(0f, 1f);
      animator.setDuration(800);
      animator.addUpdateListener(
          new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
              // The listener reads the static toast each frame, so a restart animates whichever
              // toast was created last; a missing fl_top_toast view is skipped.
              if (toast == null) {
                return;
              }
              float progress = (float) animation.getAnimatedValue();
              View mView = toast.getView();
              if (mView != null && mView.findViewById(R.id.fl_top_toast) != null) {
                View view = mView.findViewById(R.id.fl_top_toast);
                view.setAlpha(progress);
                view.setTranslationY(progress * slideDistance);
              }
            }
          });
    }
    animator.start();
  }

  /**
   * Used when the custom toast fails; API 25 again goes through CompatToast, other versions get a
   * plain system toast.
   */
  public static void showFallback(String text) {
    if (Build.VERSION.SDK_INT == 25) {
      CompatToast.makeText(MainApplication.appContext, text).show();
    } else {
      Toast.makeText(MainApplication.appContext, text, Toast.LENGTH_SHORT).show();
    }
  }
}
