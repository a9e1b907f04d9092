/*
 * Shows a bottom sheet where the user picks a video playback speed, either by tapping one of five
 * preset labels (0.5, 0.75, 1, 1.5 and 2) or by dragging a speed bar. Both paths write the shared
 * `speed` field, call `updateSpeedViews` to redraw the label and highlight, and report the new
 * speed to a `SpeedChangeListener`. `setupViews` applies the light theme and sizes the container,
 * and `afterSetup` wires the click and drag handlers. `setLayoutMode` switches between a centred
 * sheet and a full-height panel docked at the end side. `show` and `onStart` stretch the hosting
 * view and set the window's background and dim level.
 */
package com.talvelor.gallery.details.dialog;

import app.MainApplication;
import app.background.SpannableUtils;
import drawable.DrawableLoader;
import app.util4.ResourceUtil;
import app.util6.ScreenUtils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.component.activitys.ViewModelActivity;
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog;
import com.talvelor.gallery.R;
import com.talvelor.gallery.databinding.GalleryDialogVideoPlaySpeedBinding;
import com.talvelor.gallery.view.VideoPlaySpeedView;

import listeners.DebounceClickListener;

public class VideoPlaySpeedDialog extends BaseBottomSheetDialog<GalleryDialogVideoPlaySpeedBinding> {


    /**
     * Matches the initial value of `layoutMode`, since an int field starts at 0.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * May be null; every call site checks it before use.
     */
    public final SpeedChangeListener listener;

    /**
     * The single source of truth for the selected speed, read by `setupViews` and
     * `updateSpeedViews`; setting it before the views are built decides the speed shown first.
     */
    public float speed = 1f;

    /**
     * Starts at 0, so calling `setLayoutMode(0)` on a new dialog returns without doing anything.
     */
    public int layoutMode;

    public final boolean lightMode;

    /**
     * `lightMode` is a boxed Boolean that is unboxed into the primitive field, so passing null
     * throws a NullPointerException here.
     */
    public VideoPlaySpeedDialog(ViewModelActivity mActivity, Boolean lightMode, SpeedChangeListener listener) {
        super(mActivity);
        this.listener = listener;
        this.lightMode = lightMode;
    }

    @Override
    public final void setupViews() {
        if (lightMode) {
            binding.container.setBackgroundResource(R.drawable.shape_light_dialog_bg);
            binding.speedView.setLightMode(true);
        }
        binding.speedView.setCurrentSpeed(speed);

        // Width is the shorter of the screen width and the real height, less one `spacing_m`. For
        // example, with width 1080 and height 2340 in portrait, or 2340 and 1080 in landscape, the
        // result is 1080 minus that spacing, so the sheet keeps the same width when the device
        // rotates.
        ViewGroup.LayoutParams params = binding.container.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth(context);
        screenWidth = Math.min(screenWidth, ScreenUtils.getScreenRealHeight(context));
        screenWidth -= ResourceUtil.getDimensionPixelSize(R.dimen.spacing_m);
        params.width = screenWidth;
        binding.container.setLayoutParams(params);
        // Run after `setCurrentSpeed` so that the label and preset highlight match the speed bar.
        updateSpeedViews();
    }


    @Override
    public final void afterSetup() {
        binding.image.setOnClickListener(new DebounceClickListener() {
            @Override
            public final void mFilterClick(View v) {
                dismiss();
            }
        });
        // All five preset labels share one listener, which tells them apart by view id.
        binding.firstText.setOnClickListener(speedClickListener);
        binding.secondText.setOnClickListener(speedClickListener);
        binding.thirdText.setOnClickListener(speedClickListener);
        binding.fourthText.setOnClickListener(speedClickListener);
        binding.fifthText.setOnClickListener(speedClickListener);
        // Dragging the speed bar moves the shown speed along; the listener hears the speed where
        // the drag ends.
        binding.speedView.setCallback(new VideoPlaySpeedView.SpeedViewCallback() {
            @Override
            public void onSpeedChanged(float newSpeed, boolean isDragEnd) {
                speed = newSpeed;
                updateSpeedViews();
                if (isDragEnd && listener != null) {
                    listener.onSpeedChanged(newSpeed, true);
                }
            }
        });
        // Tapping outside the container dismisses the dialog. `show` makes this root view's parent
        // fill the height, so this covers the whole screen height.
        binding.rootView.setOnClickListener(new DebounceClickListener() {
            @Override
            public final void mFilterClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public final boolean useWindowAnimations() {
        return false;
    }

    @Override
    public final boolean usesLightNavBar() {
        return false;
    }

    /**
     * Each tap sets `speed` and notifies the listener before the views are redrawn. An id outside
     * the five presets leaves `speed` unchanged, but the views still refresh and the dialog still
     * closes.
     */
    public final DebounceClickListener speedClickListener = new DebounceClickListener() {
        @Override
        public final void mFilterClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.first_text) {
                speed = 0.5f;
                if (listener != null) {
                    listener.onSpeedChanged(speed, true);
                }
            } else if (viewId == R.id.second_text) {
                speed = 0.75f;
                if (listener != null) {
                    listener.onSpeedChanged(speed, true);
                }
            } else if (viewId == R.id.third_text) {
                speed = 1.0f;
                if (listener != null) {
                    listener.onSpeedChanged(speed, true);
                }
            } else if (viewId == R.id.fourth_text) {
                speed = 1.5f;
                if (listener != null) {
                    listener.onSpeedChanged(speed, true);
                }
            } else if (viewId == R.id.fifth_text) {
                speed = 2.0f;
                if (listener != null) {
                    listener.onSpeedChanged(speed, true);
                }
            }
            // Moves the speed bar to the tapped preset. Without this, the bar would keep showing
            // the old speed.
            binding.speedView.setCurrentSpeed(speed);
            updateSpeedViews();

            // Closes the dialog 300 ms after the tap, so the new highlight is visible briefly
            // first.
            binding.rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 300);
        }
    };

    /**
     * Rebuilds the "current speed" label with the speed text highlighted in blue, then resets all
     * five presets to the unselected colour and background before marking one as selected. For
     * example, speed 1.5f gives "1.5X" and highlights the fourth label. The float comparisons are
     * exact, so a dragged value such as 1.2f leaves every preset unselected.
     */
    public final void updateSpeedViews() {
        // Float concatenation gives text such as "1.0X" for 1f and "0.75X" for 0.75f. That exact
        // text is the substring `highlight` searches for in the formatted string.
        String speedStr = speed + "X";
        SpannableString spannableString = SpannableUtils.highlight(ResourceUtil.getFormattedString(R.string.gallery_video_current_speed, speedStr), speedStr, ResourceUtil.getColorRes(R.color.systemColorTextBlue));
        if (lightMode) {
            binding.sixthText.setTextColor(ResourceUtil.getColorRes(R.color.systemColorTextSecondary));
        }
        binding.sixthText.setText(spannableString);

        int br;
        int bc;
        // `br` is the text colour of unselected presets and `bc` the text colour of the selected
        // one. Each differs between light and dark mode.
        if (lightMode) {
            br = ResourceUtil.getColorRes(R.color.systemColorTextprimary);
            bc = -1;
        } else {
            br = ResourceUtil.getColorRes(R.color.systemColorIndicatorNotSelected);
            bc = ResourceUtil.getColorRes(2131165376);
        }
        // Both drawables are loaded once per call, and the unselected one is shared by all five
        // labels.
        Drawable nd = DrawableLoader.getDrawable(MainApplication.appContext, R.drawable.not_selected_speed_bg);
        Drawable sd = DrawableLoader.getDrawable(MainApplication.appContext, R.drawable.selected_speed_bg);

        binding.firstText.setTextColor(br);
        binding.secondText.setTextColor(br);
        binding.thirdText.setTextColor(br);
        binding.fourthText.setTextColor(br);
        binding.fifthText.setTextColor(br);

        binding.firstText.setBackgroundDrawable(nd);
        binding.secondText.setBackgroundDrawable(nd);
        binding.thirdText.setBackgroundDrawable(nd);
        binding.fourthText.setBackgroundDrawable(nd);
        binding.fifthText.setBackgroundDrawable(nd);

        if (speed == 0.5f) {
            binding.firstText.setTextColor(bc);
            binding.firstText.setBackgroundDrawable(sd);
        } else if (speed == 0.75f) {
            binding.secondText.setTextColor(bc);
            binding.secondText.setBackgroundDrawable(sd);
        } else if (speed == 1.0f) {
            binding.thirdText.setTextColor(bc);
            binding.thirdText.setBackgroundDrawable(sd);
        } else if (speed == 1.5f) {
            binding.fourthText.setTextColor(bc);
            binding.fourthText.setBackgroundDrawable(sd);
        } else if (speed == 2.0f) {
            binding.fifthText.setTextColor(bc);
            binding.fifthText.setBackgroundDrawable(sd);
        }
    }

    /**
     * Returns early when the mode is unchanged. When `binding` is null, only the field is updated
     * and no layout is touched. Any mode other than 2 takes the centred, wrap-height branch.
     */
    public final void setLayoutMode(int mode) {
        if (layoutMode == mode) {
            return;
        }
        layoutMode = mode;
        if (binding != null) {
            // mode 2: full-height panel docked at the end side
            if (mode == 2) {
                binding.container.setBackgroundResource(R.drawable.gallery_video_control_more_dialog_bg);

                FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) binding.container.getLayoutParams();
                p.height = FrameLayout.LayoutParams.MATCH_PARENT;
                p.gravity = Gravity.END;
                binding.container.setLayoutParams(p);
                binding.container.setPadding(0, ResourceUtil.getDimensionPixelSize(R.dimen.spacing_xxl), 0, 0);

                ConstraintLayout.LayoutParams cp = (ConstraintLayout.LayoutParams) binding.speedView.getLayoutParams();
                cp.topMargin = ResourceUtil.getDimensionPixelSize(R.dimen.spacing_xxxxxl);
                binding.speedView.setLayoutParams(cp);

                // Moves the close image to the start edge so that the label can sit to its end,
                // reversing the default order where the image is on the end edge.
                cp = (ConstraintLayout.LayoutParams) binding.image.getLayoutParams();
                cp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                cp.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                binding.image.setLayoutParams(cp);

                // Every start and end constraint is rewritten, not just the ones that change, so
                // that constraints left over from the other mode do not stay active.
                cp = (ConstraintLayout.LayoutParams) binding.sixthText.getLayoutParams();
                cp.startToStart = ConstraintLayout.LayoutParams.UNSET;
                cp.startToEnd = binding.image.getId();
                cp.endToStart = ConstraintLayout.LayoutParams.UNSET;
                cp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                cp.setMarginStart(ResourceUtil.getDimensionPixelSize(R.dimen.spacing_double_xxxl));
                binding.sixthText.setLayoutParams(cp);
            } else {
                // Restores the theme background, because mode 2 replaces it with its own panel
                // drawable.
                binding.container.setBackgroundResource(lightMode ? R.drawable.shape_light_dialog_bg : R.drawable.shape_devia_sheet_bg_no_padding);

                FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) binding.container.getLayoutParams();
                p.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                p.gravity = Gravity.CENTER;
                binding.container.setLayoutParams(p);
                binding.container.setPadding(0, 0, 0, ResourceUtil.getDimensionPixelSize(R.dimen.spacing_l));

                ConstraintLayout.LayoutParams cp = (ConstraintLayout.LayoutParams) binding.speedView.getLayoutParams();
                cp.topMargin = ResourceUtil.getDimensionPixelSize(R.dimen.spacing_xl);
                binding.speedView.setLayoutParams(cp);

                cp = (ConstraintLayout.LayoutParams) binding.image.getLayoutParams();
                cp.startToStart = ConstraintLayout.LayoutParams.UNSET;
                cp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                binding.image.setLayoutParams(cp);

                cp = (ConstraintLayout.LayoutParams) binding.sixthText.getLayoutParams();
                cp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                cp.startToEnd = ConstraintLayout.LayoutParams.UNSET;
                cp.endToStart = binding.image.getId();
                cp.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                cp.setMarginStart(ResourceUtil.getDimensionPixelSize(2131100222));
                binding.sixthText.setLayoutParams(cp);
            }
        }
    }

    /**
     * The layout params are changed only after `super.show()`, because the root view's parent is
     * read here and is expected to exist once the dialog is shown. A null params object is
     * skipped.
     */
    @Override
    public final void show() {
        super.show();
        View v = (View) binding.rootView.getParent();
        ViewGroup.LayoutParams pam = v.getLayoutParams();
        if (pam != null) {
            pam.height = FrameLayout.LayoutParams.MATCH_PARENT;
            v.setLayoutParams(pam);
        }
    }

    /**
     * The transparent window background lets the container's own drawable set the visible shape.
     * The screen behind is dimmed by half in light mode and not at all otherwise.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams p = window.getAttributes();
            p.dimAmount = lightMode ? 0.5f : 0f;
            window.setAttributes(p);
        }
    }

    /**
     * Every call in this dialog passes `true` for `fixRatio`, whether the speed came from a preset
     * tap or from the end of a drag.
     */
    public interface SpeedChangeListener {
        void onSpeedChanged(float newSpeed, boolean fixRatio);
    }
}
