package applock.lockapps.fingerprint.password.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import applock.lockapps.fingerprint.password.applocker.R;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.bases.widge.GradientProgressBar;

/**
 * View binding for activity_splash. progressView and progressBar are the one progress bar: the
 * splash animates it under the first name and fills it under the second.
 */
public final class ActivitySplashBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View backgroundView;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvDesc;
    public final LottieAnimationView lottieIntro;
    public final LottieAnimationView lottieLoading;
    public final GradientProgressBar progressView;
    public final GradientProgressBar progressBar;
    public final TextView progressText;

    private ActivitySplashBinding(ConstraintLayout rootLayout, View backgroundView, ImageView ivIcon, TextView tvTitle,
            TextView tvDesc, LottieAnimationView lottieIntro, LottieAnimationView lottieLoading,
            GradientProgressBar progressBar, TextView progressText) {
        this.rootLayout = rootLayout;
        this.backgroundView = backgroundView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.lottieIntro = lottieIntro;
        this.lottieLoading = lottieLoading;
        this.progressView = progressBar;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View view) {
        return new ActivitySplashBinding((ConstraintLayout) view,
                require(view, R.id.background_view),
                require(view, R.id.iv_icon),
                require(view, R.id.tv_title),
                require(view, R.id.tv_desc),
                require(view, R.id.lottie_intro),
                require(view, R.id.lottie_loading),
                require(view, R.id.progress_bar),
                require(view, R.id.progress_text));
    }

    private static <T extends View> T require(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
