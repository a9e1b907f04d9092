package app.intruder;

import android.media.MediaActionSound;

import app.intruder.alert.AlertPlayer;

import app.log.AppLogger;

import java.util.Objects;

/**
 * Plays the shutter when asked, then the alert. It runs on a pool thread.
 */
public final class ShutterSoundTask implements Runnable {

    public final boolean playSound;

    public final IntruderCapture owner;

    public ShutterSoundTask(IntruderCapture intruderCapture, boolean playSound) {
        this.owner = intruderCapture;
        this.playSound = playSound;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AlertPlayer.Holder holder = AlertPlayer.holder;
        try {
            if (playSound) {
                // Recreates the sound if a shutdown or an earlier failure left it null.
                owner.prepareShutterSound();
                // Streams 1 and 2 are the system and ring streams.
                int systemVolume = owner.audioManager.getStreamVolume(1);
                int volume = owner.audioManager.getStreamVolume(2);
                boolean logEnabled = AppLogger.initialized;
                holder.getInstance().stopAlert();
                // Only play the shutter when the system or ring stream is audible
                if (systemVolume != 0 || volume != 0) {
                    MediaActionSound mediaActionSound = owner.shutterSound;
                    if (mediaActionSound != null) {
                        mediaActionSound.play(0);
                    }
                }
            }
            // The alert is requested even when the shutter is off. An exception in the shutter
            // part skips it.
            holder.getInstance().playIntruderAlert();
        } catch (Exception e) {
            Objects.toString(owner);
            String exceptionMsg = e.getMessage();
            boolean logEnabled = AppLogger.initialized;
        }
    }
}
