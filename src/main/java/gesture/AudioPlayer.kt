package gesture

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.clean.similar.SimilarFilesTask
import app.util.ProtoFactory
import com.talvelor.gallery.details.AudioPlayActivity
import gallery.bean.ImageBean
import java.io.File

/**
 * Plays the audio player screen's list on a MediaPlayer. index points into the playing order:
 * playlist, or shuffledList in shuffle mode (2). Modes: 0 order (stops at the end), 1 repeat one,
 * 2 shuffle, 4 repeat all; the mode is kept under "audio_play_mode".
 */
class AudioPlayer(
    context: Context,
    items: ArrayList<ImageBean>,
    position: Int,
    val listener: AudioPlayActivity,
) {
    private val context = context.applicationContext
    val playlist = items
    val shuffledList = ArrayList(items).apply { shuffle() }
    var playMode = ProtoFactory.getInt("audio_play_mode", 0)
    var index = order().indexOf(items.getOrNull(position)).coerceAtLeast(0)
    var core: MediaPlayer? = null
    val handler = Handler(Looper.getMainLooper())

    /** Reports the playing position every 500 ms while a track plays. */
    val runnableMedia: Runnable = SimilarFilesTask(this, 2)
    private var prepared = false
    private var playWhenReady = false

    var speed = 1f
        set(value) {
            field = value
            core?.let { if (it.isPlaying) it.playbackParams = it.playbackParams.setSpeed(value) }
        }

    private fun order(): List<ImageBean> = if (playMode == 2) shuffledList else playlist

    fun currentItem(): ImageBean? = order().getOrNull(index)

    /** The current item's position in the shown list (the playlist's order). */
    fun currentIndex(): Int = playlist.indexOf(currentItem()).coerceAtLeast(0)

    /** Loads the current track unless one is loaded. */
    fun start() {
        if (core == null) loadCurrent()
    }

    /** Replaces the player's track with the one at index; it starts once prepared if play() was asked. */
    fun loadCurrent() {
        val item = currentItem() ?: return
        handler.removeCallbacks(runnableMedia)
        core?.release()
        prepared = false
        val mediaPlayer = MediaPlayer()
        core = mediaPlayer
        listener.bindTrack(item, playMode != 0 || index > 0, playMode != 0 || index + 1 < playlist.size)
        mediaPlayer.setOnPreparedListener {
            prepared = true
            listener.showTrackProgress(item)
            if (playWhenReady) play()
        }
        mediaPlayer.setOnCompletionListener { onTrackEnd() }
        mediaPlayer.setOnErrorListener { _, _, _ ->
            fail()
            true
        }
        try {
            val path = item.imageBean!!.path
            // Vault files are plain paths; anything else (content://) is taken as a Uri.
            mediaPlayer.setDataSource(context, if (path.startsWith("/")) Uri.fromFile(File(path)) else Uri.parse(path))
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            fail()
        }
    }

    /** Moves to the next track (wrapping except in order mode); false when order mode is at the end. */
    fun moveNext(): Boolean {
        if (index + 1 < playlist.size) {
            index++
        } else if (playMode != 0 && playlist.isNotEmpty()) {
            index = 0
        } else {
            return false
        }
        loadCurrent()
        return true
    }

    /** Stores the new mode; the current track stays current in the new order. */
    fun changePlayMode(mode: Int) {
        val item = currentItem()
        playMode = mode
        ProtoFactory.putInt(mode, "audio_play_mode")
        index = order().indexOf(item).coerceAtLeast(0)
    }

    fun play() {
        playWhenReady = true
        val mediaPlayer = core ?: return
        if (!prepared) return
        // A non-zero speed starts a prepared player at that speed.
        mediaPlayer.playbackParams = mediaPlayer.playbackParams.setSpeed(speed)
        handler.removeCallbacks(runnableMedia)
        handler.post(runnableMedia)
    }

    fun pause() {
        playWhenReady = false
        handler.removeCallbacks(runnableMedia)
        core?.let { if (it.isPlaying) it.pause() }
    }

    private fun onTrackEnd() {
        handler.removeCallbacks(runnableMedia)
        listener.resetProgressDisplay()
        if (playMode == 1) {
            play()
        } else if (!moveNext()) {
            listener.setPlaying(false)
        }
    }

    /** Drops a player that failed; the screen shows the error and a new track gets a new player. */
    private fun fail() {
        handler.removeCallbacks(runnableMedia)
        core?.release()
        core = null
        prepared = false
        listener.onPlayerError()
    }
}
