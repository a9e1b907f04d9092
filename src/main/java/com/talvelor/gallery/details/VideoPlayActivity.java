package com.talvelor.gallery.details;

import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import app.ui2.VideoSettingsDialog;
import app.util6.DateFormats;
import app.util.ProtoFactory;
import app.util6.ThreadUtils;

import com.talvelor.bases.component.activitys.ViewModelActivity;
import com.talvelor.gallery.databinding.GalleryActivityVideoPlayBinding;
import com.talvelor.gallery.databinding.GalleryLayoutPlayerTouchGesturesBinding;
import com.talvelor.gallery.details.dialog.VideoPlayListDialog;
import com.talvelor.gallery.details.dialog.VideoPlaySpeedDialog;
import com.talvelor.gallery.details.vm.VideoPlayViewModel;

import filetasks.VideoSizeRunnable;
import gallery.bean.ImageBean;
import gesture.VideoGestureListener;
import playlist.PlaylistManager;

import java.util.ArrayList;

/**
 * Plays the hidden videos of the shared video list (PlaylistManager), starting at the "p_position"
 * extra, on a TextureView. Taps show and hide the controls, drags seek or change volume and
 * brightness, pinches zoom, double taps skip 10 seconds back or forward. The single-letter members
 * are the ones the gesture listener calls.
 */
public class VideoPlayActivity extends ViewModelActivity<GalleryActivityVideoPlayBinding, VideoPlayViewModel>
        implements TextureView.SurfaceTextureListener, SeekBar.OnSeekBarChangeListener,
        VideoPlayListDialog.PlayListListener, VideoPlaySpeedDialog.SpeedChangeListener {

    public static final int STABLE = 0;
    public static final int defaultCode = 0;

    /** Message that hides the gesture indicators and the scale label. */
    public static final int MSG_HIDE_INDICATORS = 2;
    /** Message that moves the seek bar along while playing. */
    public static final int MSG_PROGRESS = 1;

    /** UI handler: gesture indicators and playback progress. */
    public final Handler A = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_HIDE_INDICATORS) {
                GalleryLayoutPlayerTouchGesturesBinding gesture = mViewBinding.includeGesture;
                gesture.volumeContainer.setVisibility(View.GONE);
                gesture.brightnessContainer.setVisibility(View.GONE);
                gesture.percentText.setVisibility(View.GONE);
            } else if (msg.what == MSG_PROGRESS) {
                showProgress();
                if (player != null && player.isPlaying()) {
                    sendEmptyMessageDelayed(MSG_PROGRESS, 500);
                }
            }
        }
    };

    /** Maximum music volume. */
    public int x;
    /** Music volume when the current drag started, -1 outside a drag. */
    public int y = -1;
    /** Music volume now. */
    public int w;
    /** Window brightness when the current drag started, -1 outside a drag. */
    public float brightnessStart = -1;

    public MediaPlayer player;
    public Surface surface;
    public ArrayList<ImageBean> mediaList = new ArrayList<>();
    public int position;
    public float speed = 1f;
    /** How the next video is chosen, as the play list dialog sets it. */
    public int playMode = ProtoFactory.getInt("video_play_mode", 0);
    /** Position where a seek drag started, -1 when none is under way. */
    public long seekStart = -1;
    /** Position a seek drag lands on, -1 when none. */
    public long seekTarget = -1;
    public VideoGestureListener gestureListener;

    @Override
    public void initCreate(Bundle savedInstanceState) {
        mediaList = PlaylistManager.instance.videoList;
        position = getIntent().getIntExtra("p_position", 0);
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        x = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        w = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mViewBinding.videoView.setSurfaceTextureListener(this);
        gestureListener = new VideoGestureListener(this, mViewBinding.contentLayout, this);
        mViewBinding.viewClickable.setOnTouchListener(gestureListener);
        mViewModel.controlsVisible.observe(this, visible ->
                mViewBinding.controlsGroup.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE));
        mViewModel.lockLiveData.observe(this, locked -> {
            gestureListener.locked = Boolean.TRUE.equals(locked);
            mViewBinding.lockButton.setSelected(gestureListener.locked);
        });
        mViewModel.lockState.observe(this, value -> fitVideo((Point) ((android.util.Pair) value).second));
    }

    @Override
    public void initListener() {
        mViewBinding.ivBack.setOnClickListener(v -> finish());
        mViewBinding.iviMenuPre.setOnClickListener(v -> play(position - 1));
        mViewBinding.iviMenuNext.setOnClickListener(v -> play(position + 1));
        mViewBinding.controlMedia.setOnClickListener(v -> togglePlay());
        mViewBinding.sbPlayer.setOnSeekBarChangeListener(this);
        mViewBinding.lockButton.setOnClickListener(v -> {
            if (mViewModel.isLocked()) {
                mViewModel.lockLiveData.setValue(false);
                mViewModel.setControlsVisible(true);
            } else {
                mViewModel.setControlsVisible(false);
                mViewModel.lock();
            }
        });
        mViewBinding.rotateButton.setOnClickListener(v -> setRequestedOrientation(
                getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
        mViewBinding.ivMenu.setOnClickListener(v -> new VideoPlayListDialog(this, 2, this).show());
        mViewBinding.controlAppearance.setOnClickListener(v -> new VideoPlaySpeedDialog(this, false, this).show());
        mViewBinding.volumeButton.setOnClickListener(v -> {
            VideoSettingsDialog dialog = new VideoSettingsDialog(this, 1);
            dialog.player = this;
            dialog.show();
        });
        mViewBinding.brightnessIcon.setOnClickListener(v -> new VideoSettingsDialog(this, 0).show());
    }

    @Override
    public void initData() {
        mViewModel.setControlsVisible(true);
    }

    /** Plays the list entry at index, if there is one. */
    public void play(int index) {
        if (index < 0 || index >= mediaList.size() || surface == null) {
            return;
        }
        position = index;
        ImageBean bean = mediaList.get(index);
        String path = bean.imageBean == null ? null : bean.imageBean.path;
        if (path == null) {
            return;
        }
        mViewBinding.tvTitle.setText(bean.imageBean.fileName);
        ThreadUtils.executeBackground(new VideoSizeRunnable(mViewModel, this, path));
        releasePlayer();
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setOnPreparedListener(mp -> {
                mViewBinding.sbPlayer.setMax(mp.getDuration());
                mViewBinding.tvDuration.setText(DateFormats.formatDuration(mp.getDuration(), false));
                setSpeed(speed);
                mp.start();
                mViewBinding.controlMedia.setSelected(true);
                A.sendEmptyMessage(MSG_PROGRESS);
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                mViewBinding.controlMedia.setSelected(false);
                playNext();
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            releasePlayer();
        }
    }

    public void togglePlay() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
            A.sendEmptyMessage(MSG_PROGRESS);
        }
        mViewBinding.controlMedia.setSelected(player.isPlaying());
    }

    public void setSpeed(float newSpeed) {
        speed = newSpeed;
        if (player != null) {
            try {
                PlaybackParams params = player.getPlaybackParams();
                player.setPlaybackParams(params.setSpeed(newSpeed));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showProgress() {
        if (player != null && seekTarget < 0) {
            int current = player.getCurrentPosition();
            mViewBinding.sbPlayer.setProgress(current);
            mViewBinding.tvCurrentTime.setText(DateFormats.formatDuration(current, false));
        }
    }

    /** Scales the video view to the video's aspect ratio inside the screen. */
    public void fitVideo(Point size) {
        View parent = (View) mViewBinding.videoView.getParent();
        if (size == null || size.x <= 0 || size.y <= 0 || parent.getWidth() == 0) {
            return;
        }
        float scale = Math.min(parent.getWidth() / (float) size.x, parent.getHeight() / (float) size.y);
        ViewGroup.LayoutParams lp = mViewBinding.videoView.getLayoutParams();
        lp.width = Math.round(size.x * scale);
        lp.height = Math.round(size.y * scale);
        mViewBinding.videoView.setLayoutParams(lp);
    }

    /** Shows the zoom percent of a pinch. */
    public void Z(String text) {
        showPercent(text);
        A.removeMessages(MSG_HIDE_INDICATORS);
        A.sendEmptyMessageDelayed(MSG_HIDE_INDICATORS, 1000);
    }

    public void showPercent(String text) {
        mViewBinding.includeGesture.percentText.setText(text);
        mViewBinding.includeGesture.percentText.setVisibility(View.VISIBLE);
    }

    /** A horizontal drag: previews the position offsetMs away from where the drag started. */
    public void Q(long offsetMs) {
        if (player == null) {
            return;
        }
        if (seekStart < 0) {
            seekStart = player.getCurrentPosition();
        }
        seekTarget = Math.max(0, Math.min(player.getDuration(), seekStart + offsetMs));
        mViewBinding.sbPlayer.setProgress((int) seekTarget);
        mViewBinding.tvCurrentTime.setText(DateFormats.formatDuration(seekTarget, false));
        showPercent(DateFormats.formatDuration(seekTarget, false));
    }

    /** A vertical drag on the volume side: sets the music volume (0 to x). */
    public void L(int volume) {
        w = Math.max(0, Math.min(x, volume));
        ((AudioManager) getSystemService(AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, w, 0);
        GalleryLayoutPlayerTouchGesturesBinding gesture = mViewBinding.includeGesture;
        gesture.volumeContainer.setVisibility(View.VISIBLE);
        gesture.volumeSeekBar.setMax(x);
        gesture.volumeSeekBar.setProgress(w);
    }

    /**
     * A vertical drag on the brightness side: dy is the part of the height moved since the drag
     * started, up positive.
     */
    public void V(float dy) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        if (brightnessStart < 0) {
            brightnessStart = attributes.screenBrightness < 0 ? 0.5f : attributes.screenBrightness;
        }
        attributes.screenBrightness = Math.max(0.01f, Math.min(1f, brightnessStart + dy));
        getWindow().setAttributes(attributes);
        GalleryLayoutPlayerTouchGesturesBinding gesture = mViewBinding.includeGesture;
        gesture.brightnessContainer.setVisibility(View.VISIBLE);
        gesture.brightnessSeekBar.setMax(100);
        gesture.brightnessSeekBar.setProgress(Math.round(attributes.screenBrightness * 100));
    }

    /** A double tap: 10 seconds back on the left half, forward on the right. */
    public void P(boolean left) {
        if (player != null) {
            int target = player.getCurrentPosition() + (left ? -10000 : 10000);
            player.seekTo(Math.max(0, Math.min(player.getDuration(), target)));
            showProgress();
        }
    }

    /** A single tap: shows or hides the controls; while locked, only the lock button. */
    public void U() {
        if (mViewModel.isLocked()) {
            mViewBinding.lockButton.setVisibility(
                    mViewBinding.lockButton.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            mViewModel.toggleControls();
        }
    }

    /** The end of a drag: lands a pending seek, ends a volume change and hides the indicators. */
    public void M() {
        if (player != null && seekTarget >= 0) {
            player.seekTo((int) seekTarget);
        }
        seekStart = -1;
        seekTarget = -1;
        y = -1;
        brightnessStart = -1;
        A.removeMessages(MSG_HIDE_INDICATORS);
        A.sendEmptyMessageDelayed(MSG_HIDE_INDICATORS, 1000);
    }

    /** The volume slider of the settings dialog moved. */
    public void updateVolume(int progress) {
        w = progress;
        mViewBinding.includeGesture.volumeSeekBar.setProgress(progress);
    }

    @Override
    public void onItemClicked(ImageBean imageBean, int i) {
        play(i);
    }

    @Override
    public void onPlayModeChanged(int mode) {
        playMode = mode;
        ProtoFactory.putInt(mode, "video_play_mode");
    }

    /**
     * After a video ends: mode 1 plays it again, 2 a random one, 4 the next with a wrap to the
     * first, any other mode the next and stops after the last.
     */
    public void playNext() {
        int size = mediaList.size();
        if (playMode == 1) {
            play(position);
        } else if (playMode == 2 && size > 0) {
            play(new java.util.Random().nextInt(size));
        } else if (position + 1 < size) {
            play(position + 1);
        } else if (playMode == 4) {
            play(0);
        }
    }

    @Override
    public void onSpeedChanged(float newSpeed, boolean fixRatio) {
        setSpeed(newSpeed);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            mViewBinding.tvCurrentTime.setText(DateFormats.formatDuration(progress, false));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mViewModel.cancelAutoHide();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (player != null) {
            player.seekTo(seekBar.getProgress());
        }
        mViewModel.scheduleAutoHide();
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        play(position);
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        releasePlayer();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        A.removeCallbacksAndMessages(null);
        releasePlayer();
        super.onDestroy();
    }

    public void releasePlayer() {
        A.removeMessages(MSG_PROGRESS);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
