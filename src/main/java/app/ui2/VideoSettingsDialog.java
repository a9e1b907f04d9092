/*
 * A dialog with one seek bar that sets either the music-stream volume (mode 1) or the host
 * activity's window brightness, showing the level as a percentage. onCreate fills the labels, the
 * icons and the starting bar position from the current value, then registers the dialog as the
 * bar's listener. Every bar change, from touch or from volume keys routed through onKeyDown, is
 * applied in onProgressChanged. The window starts non-focusable and becomes focusable again after
 * show sets immersive flags, and onStart sizes and centers it.
 */
package app.ui2;

import app.ui.PermissionDialog;

import app.util4.ResourceUtil;

import app.util6.NavBarUtils;
import app.util6.ScreenUtils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.talvelor.gallery.R;
import com.talvelor.gallery.databinding.GalleryDialogVideoPlaySettingBinding;
import com.talvelor.gallery.details.VideoPlayActivity;

import listeners.DebounceClickListener;

public final class VideoSettingsDialog extends PermissionDialog implements SeekBar.OnSeekBarChangeListener {

    public final VideoPlayActivity activity;
    public final GalleryDialogVideoPlaySettingBinding binding;
    public final int mode;
    /**
     * Told of each new volume; while it is null, only the system volume changes.
     */
    public VideoPlayActivity player;

    public VideoSettingsDialog(VideoPlayActivity activity, int mode) {
        super(activity, 0);
        GalleryDialogVideoPlaySettingBinding inflate = GalleryDialogVideoPlaySettingBinding.inflate(LayoutInflater.from(activity));
        this.binding = inflate;
        setContentView(inflate.getRoot());
        this.mode = mode;
        this.activity = activity;
        Window window = getWindow();
        if (window != null) {
            // FLAG_NOT_FOCUSABLE is set before showing and cleared in show, after the system UI
            // visibility has been applied.
            window.setFlags(8, 8);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if (window != null) {
            NavBarUtils.setTransparent(window, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setNavigationBarColor(0);
        }
        GalleryDialogVideoPlaySettingBinding galleryDialogVideoPlaySettingBinding = this.binding;
        VideoPlayActivity videoPlayActivity = this.activity;
        if (this.mode == 1) {
            galleryDialogVideoPlaySettingBinding.secondText.setText(R.string.gallery_sound);
            galleryDialogVideoPlaySettingBinding.thirdImage.setImageResource(R.drawable.gallery_setting_sound_big);
            galleryDialogVideoPlaySettingBinding.secondImage.setImageResource(R.drawable.gallery_setting_sound_samall);
            // Stream 3 is the music stream, and the bar counts device volume steps while the label
            // shows a percent, e.g. volume 9 of 15 shows 60.
            int streamMaxVolume = ((AudioManager) videoPlayActivity.getSystemService("audio")).getStreamMaxVolume(3);
            galleryDialogVideoPlaySettingBinding.seekBar.setMax(streamMaxVolume);
            int streamVolume = ((AudioManager) videoPlayActivity.getSystemService("audio")).getStreamVolume(3);
            galleryDialogVideoPlaySettingBinding.seekBar.setProgress(streamVolume);
            galleryDialogVideoPlaySettingBinding.firstText.setText(String.valueOf((int) ((((float) streamVolume) * 1.0f) / streamMaxVolume * 100.0f)));
        } else {
            galleryDialogVideoPlaySettingBinding.secondText.setText(R.string.permissioncommon_brightness);
            galleryDialogVideoPlaySettingBinding.thirdImage.setImageResource(R.drawable.gallery_setting_brightness_big);
            galleryDialogVideoPlaySettingBinding.secondImage.setImageResource(R.drawable.gallery_setting_brightness_small);
            galleryDialogVideoPlaySettingBinding.seekBar.setMax(100);
            // A negative value means the window has no brightness override.
            float f = videoPlayActivity.getWindow().getAttributes().screenBrightness;
            if (f < 0.0f) {
                // No window override: the system setting applies, stored on a 0..255 scale.
                f = Settings.System.getInt(videoPlayActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0) / 255.0f;
            }
            // Both sources give 0..1 here, so the progress and the label are the same percent,
            // e.g. a system value of 128 gives 0.50 and then 50.
            f *= 100.0f;
            galleryDialogVideoPlaySettingBinding.seekBar.setProgress((int) f);
            galleryDialogVideoPlaySettingBinding.firstText.setText(String.valueOf((int) f));
        }
        galleryDialogVideoPlaySettingBinding.firstImage.setOnClickListener(new DebounceClickListener() {
            @Override
            public final void mFilterClick(View view) {
                VideoSettingsDialog.this.dismiss();
            }
        });
        galleryDialogVideoPlaySettingBinding.seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key codes 24 and 25 are volume up and down. In volume mode they move the bar one step
        // instead of reaching the system handler, and the bar's listener then sets the stream
        // volume.
        if (this.mode == 1 && (keyCode == 25 || keyCode == 24)) {
            Context context = this.activity;
            int streamVolume = ((AudioManager) context.getSystemService("audio")).getStreamVolume(3);
            int streamMaxVolume = ((AudioManager) context.getSystemService("audio")).getStreamMaxVolume(3);
            // The result is clamped to 0..max: at volume 0, down gives -1 and becomes 0, and a
            // step above max keeps max.
            int i = keyCode == 25 ? streamVolume - 1 : streamVolume + 1;
            if (i <= streamMaxVolume) {
                streamMaxVolume = i < 0 ? 0 : i;
            }
            this.binding.seekBar.setProgress(streamMaxVolume);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label is a percentage of the bar's maximum, so in brightness mode (max 100) it
        // equals progress.
        this.binding.firstText.setText(String.valueOf((int) ((((float) progress) * 1.0f) / this.binding.seekBar.getMax() * 100.0f)));
        VideoPlayActivity videoPlayActivity = this.activity;
        // Mode 0 writes the window's own brightness override on a 0..1 scale and leaves the system
        // setting unchanged.
        if (this.mode == 0) {
            Window window = videoPlayActivity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.screenBrightness = progress / 100.0f;
            window.setAttributes(attributes);
            return;
        }
        AudioManager audioManager = (AudioManager) videoPlayActivity.getSystemService("audio");
        // A SecurityException from the volume change is ignored, and the player is still notified
        // of the new value.
        try {
            audioManager.setStreamVolume(3, progress, 0);
        } catch (SecurityException e) {
        }
        VideoPlayActivity videoPlayActivity2 = this.player;
        if (videoPlayActivity2 != null) {
            videoPlayActivity2.updateVolume(progress);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams attributes = window.getAttributes();
            VideoPlayActivity videoPlayActivity = this.activity;
            // Taking the smaller of the screen width and the real height keeps the same width in
            // portrait and landscape, less the gallery_dp_40 dimension.
            attributes.width = Math.min(ScreenUtils.getScreenWidth(videoPlayActivity), ScreenUtils.getScreenRealHeight(videoPlayActivity)) - ResourceUtil.getDimensionPixelSize(R.dimen.gallery_dp_40);
            // -2 is WRAP_CONTENT and gravity 17 is CENTER, and a dimAmount of 0 leaves the video
            // behind undimmed.
            attributes.height = -2;
            attributes.dimAmount = 0.0f;
            attributes.gravity = 17;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            // 4098 combines hiding the navigation bar with immersive mode, applied while the
            // window is still non-focusable. Clearing the flag afterwards lets key events such as
            // volume presses reach onKeyDown.
            window.getDecorView().setSystemUiVisibility(4098);
            window.clearFlags(8);
        }
    }
}
