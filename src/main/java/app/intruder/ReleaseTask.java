package app.intruder;

import android.media.MediaActionSound;

import com.talvelor.browser.home.PrivacyBrowserActivity;
import com.talvelor.gallery.details.AudioPlayActivity;

import gesture.AudioPlayer;

/**
 * Runnable whose role is picked by kind. Kind 0 releases a MediaActionSound, 1 resumes an audio
 * player activity, and anything else runs the browser's delayed handler.
 */
public final class ReleaseTask implements Runnable {

    public final int kind;

    public final Object target;

    public ReleaseTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaActionSound mediaActionSound = (MediaActionSound) this.target;
                try {
                    // Release errors are ignored; the capture has already dropped its reference to
                    // this sound.
                    mediaActionSound.release();
                    return;
                } catch (Exception e) {
                    return;
                }
            case 1:
                AudioPlayActivity audioPlayActivity = (AudioPlayActivity) this.target;
                AudioPlayer audioPlayer = audioPlayActivity.player;
                if (audioPlayer != null) {
                    audioPlayer.start();
                }
                // The playing flag is set even when there is no player.
                audioPlayActivity.setPlaying(true);
                return;
            default:
                PrivacyBrowserActivity.handleDelayedRun((PrivacyBrowserActivity) this.target);
                return;
        }
    }
}
