/*
 * Builds a two-step onboarding overlay for the launcher. The constructor inflates a phone or
 * tablet layout, fills a row with up to four hidden-app icons plus a "more" marker, and sets the
 * guide text and icon from the disguised label. A caller places the highlight mask and icon over a
 * target area with setRect. doNext moves from the first screen to the second, which hides the icon
 * row, and on any later call hands off to the callback's onGuideDismiss. The step counter is the
 * only state carried between these calls.
 */
package com.talvelor.launcher.widget;

import app.util2.IconDisguise;
import app.util2.TextStyles;

import listener.GuideRootClickListener;

import app.util6.ScreenUtils;
import app.util6.DensityUtils;

import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.talvelor.launcher.DeviceProfile;
import com.talvelor.launcher.Launcher;
import com.talvelor.launcher.R;

import java.util.List;

import app.analytics2.LockReporter;

public final class LauncherGuideView extends FrameLayout {
    private LauncherGuideCallback mCallback;
    private final TextView mTvGuide;
    private final ImageView mIvMask;
    // 下面的隐藏应用列表
    private final LinearLayout mHideAppsContainer;
    private final ImageView mIvIcon;
    private final View mRoot;

    /**
     * 0 means the first guide screen; doNext raises it once, after which every further call goes
     * to the dismiss callback.
     */
    private int step = 0;

    public LauncherGuideView(Launcher context) {
        super(context);
        DeviceProfile profile = Launcher.getLauncher(context).getDeviceProfile();
        // More than four all-apps columns selects the tablet layout, so a profile with 5 columns
        // inflates launcher_guide_view_tab.
        boolean isTab = profile.allAppsNumCols > 4;
        if (isTab) {
            LayoutInflater.from(context).inflate(R.layout.launcher_guide_view_tab, this, true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.launcher_guide_view, this, true);
        }
        mTvGuide = findViewById(R.id.tv_guide);
        mIvMask = findViewById(R.id.iv_mask);
        mIvIcon = findViewById(R.id.iv_icon);
        mHideAppsContainer = findViewById(R.id.hide_apps_container);
        mRoot = findViewById(R.id.root_view);
        mRoot.setOnClickListener(new GuideRootClickListener(this));
        View tips = findViewById(R.id.tips);
        ViewGroup.LayoutParams layoutParams = tips.getLayoutParams();
        // Scales the tips width by the design ratio of 250 to 375, so a 1080 px wide screen gives
        // 720 px.
        layoutParams.width = (int) (ScreenUtils.getScreenRealWidth(context) * 250f / 375f);// 设计上是250宽度
        tips.setLayoutParams(layoutParams);

        List<String> hiddenApps = Launcher.getHiddenApps();
        // A null or empty list removes the row from layout entirely instead of leaving an empty
        // gap.
        if (hiddenApps == null || hiddenApps.isEmpty()) {
            mHideAppsContainer.setVisibility(View.GONE);
        } else {
            PackageManager pm = context.getPackageManager();
            int size = DensityUtils.dp2px(28f);
            int radius = DensityUtils.dp2px(12f);
            int marginEnd = DensityUtils.dp2px(8f);
            // A NameNotFoundException for any package ends the whole loop, so icons added before
            // it stay and the "more" marker is not added.
            try {
                int index = 0;
                for (String hiddenApp : hiddenApps) {
                    Drawable drawable = pm.getApplicationIcon(hiddenApp);
                    ShapeableImageView imageView = new ShapeableImageView(context, null, 0);
                    imageView.setImageDrawable(drawable);
                    ShapeAppearanceModel.Builder builder = imageView.getShapeAppearanceModel().toBuilder();
                    builder.setAllCornerSizes(radius);
                    imageView.setShapeAppearanceModel(builder.build());
                    // A single empty state set matches every view state, so the stroke colour is
                    // white in all states.
                    imageView.setStrokeColor(new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.WHITE}));
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(size, size);
                    layoutParams1.setMarginEnd(marginEnd);
                    mHideAppsContainer.addView(imageView, layoutParams1);
                    index++;
                    // index counts icons already added and the loop stops after the fourth, so six
                    // hidden apps show four icons.
                    if (index >= 4) {// 加到4个就够了
                        break;
                    }
                }
                // Compares the full list size rather than the icons added, so five hidden apps
                // show four icons followed by the marker.
                if (hiddenApps.size() > 4) {
                    AppCompatImageView imageView = new AppCompatImageView(context, null);
                    imageView.setImageResource(R.drawable.guide_more_icon);
                    mHideAppsContainer.addView(imageView, new ViewGroup.LayoutParams(size, size));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // 图标伪装
        String label = Launcher.getFakeLabel();
        // The icon and the category name in the guide text both come from the same fake label,
        // keeping them consistent.
        mIvIcon.setImageResource(IconDisguise.getIconResIdForLabel(label));
        String iconName = IconDisguise.getCategoryNameForLabel(context, label);
        mTvGuide.setText(TextStyles.styleBoldTagsForActivity(context, context.getString(R.string.launcher_guide_text, iconName)));
    }

    public void setCallback(LauncherGuideCallback callback) {
        mCallback = callback;
    }

    public interface LauncherGuideCallback {
        void onGuideDismiss();
    }

    /**
     * Makes the mask a square 1.3 times the rect height and centres it on the rect. For a rect at
     * left 100, top 200, size 80 by 80: size 104, top margin 200 - 12 = 188, start margin 100 +
     * (80 - 104) / 2 = 88. The mask is resized only when its params carry margins. The icon
     * becomes a square of the rect height.
     */
    public void setRect(Rect rect) {
        if (mIvMask != null) {
            ViewGroup.LayoutParams layoutParams = mIvMask.getLayoutParams();
            if (layoutParams instanceof MarginLayoutParams) {
                MarginLayoutParams lp = (MarginLayoutParams) layoutParams;
                int size = (int) (rect.height() * 1.3f);
                lp.width = size;
                lp.height = size;
                lp.topMargin = rect.top - (size - rect.height()) / 2;
                lp.setMarginStart(rect.left + (rect.width() - size) / 2);
                mIvMask.setLayoutParams(lp);
            }
        }
        if (mIvIcon != null) {
            ViewGroup.LayoutParams layoutParams = mIvIcon.getLayoutParams();
            layoutParams.width = rect.height();
            layoutParams.height = rect.height();
            mIvIcon.setLayoutParams(layoutParams);
        }
    }

    public final void doNext() {
        if (step == 0) {
            String disguiseLabel = getContext().getString(R.string.default_shortcut_label);
            mTvGuide.setText(getContext().getString(R.string.launcher_guide_text2, disguiseLabel));
            mHideAppsContainer.setVisibility(GONE);
            step++;
            // The event is sent only on the first transition, after the step has been advanced.
            LockReporter.sendEvent("guide_hide", "guide_hide_desktop2_2");
        } else {
            // With no callback set, the second and later calls do nothing.
            if (mCallback != null) {
                mCallback.onGuideDismiss();
            }
        }
    }
}
