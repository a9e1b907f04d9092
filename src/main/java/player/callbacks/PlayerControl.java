/*
 * Declares the contract for a media player. The caller sets a data source and a render surface or
 * target, prepares the player, then drives playback through start, pause, stop and seek. It can
 * query position, duration, buffering and video size, and release the player when done. The nested
 * listener interfaces report seek, progress, size and buffering events.
 */
package player.callbacks;

import android.graphics.SurfaceTexture;

public interface PlayerControl {
    interface SeekListener {
        void onSeekStart(long position, int seekCount);

        void onSeekUpdate(long position, long duration);

        void onSeekEnd(long position, int count);

        void onReset();
    }

    interface ProgressListener {
        void onProgress(long position, long duration);

        void onStart();

        void onPause();

        void onResume();

        void onStop();
    }

    interface SizeListener {
        void onSizeChanged(int width, int height);
    }

    interface BufferingListener {
        void onChanged(boolean isBuffering);
    }

    boolean isLooping();

    boolean isBuffering();

    void setLogging(boolean enabled, String tag);

    boolean isPrepared();

    void prepare();

    boolean setVolume(float volume);

    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    /**
     * The render target is set as a SeekListener, while getCurrentRenderTarget returns a
     * PresenterView, so the two types differ.
     */
    void setRenderTarget(SeekListener target);

    PresenterView getCurrentRenderTarget();

    boolean setDataSource(com.bykv.vk.openvk.kq.kq.kq.bob.a_2 data);

    v4.b_2 getMediaInfo();

    void start();

    void pause();

    void stop();

    void seekTo(long millis);

    long getCurrentPosition();

    long getDuration();

    long getBufferedPosition();

    int getVideoWidth();

    int getVideoHeight();

    void release();
}
