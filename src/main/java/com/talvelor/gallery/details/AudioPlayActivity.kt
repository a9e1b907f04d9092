/*
 * Runs a full-screen audio player over the shared PlaylistManager.instance.audioList and keeps its
 * controls in step with an AudioPlayer. The activity creates the player with the starting index
 * from the intent. The player reports back through bindTrack, showTrackProgress,
 * updatePlaybackPosition, resetProgressDisplay and onPlayerError, which redraw the labels, seek
 * bar and buttons. Local flags coordinate the parts: seeking stops player updates from overwriting
 * a drag, playing drives the play/pause toggle, and resumeOnShow carries playback across
 * onPause/onResume. Mode, speed and playlist changes go both to the player and to the two lazily
 * created dialogs, and onDestroy releases the player core.
 */
package com.talvelor.gallery.details

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.bumptech.glide.Glide
import app.option.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.gallery.R
import com.talvelor.gallery.databinding.GalleryActivityAudioPlayBinding
import com.talvelor.gallery.databinding.GalleryDialogVideoPlayListBinding
import com.talvelor.gallery.details.dialog.VideoPlayListDialog
import com.talvelor.gallery.details.dialog.VideoPlaySpeedDialog
import com.talvelor.gallery.details.vm.AudioPlayViewModel
import app.analytics2.LockReporter
import app.MainApplication
import gallery.bean.ImageBean
import app.core.SpeedChangeListener
import drawable.DrawableLoader
import effects.RadiusTransform
import app.util6.DateFormats
import gesture.AudioPlayer
import playlist.PlaylistManager
import gesture.PlaylistItemFormatter
import app.intruder.ReleaseTask
import listeners.DebounceClickListener
import app.locale.LocaleHelper
import app.util4.ResourceUtil
import shapes.CircleCropTransform
import app.toast.ToastUtils
import app.util.ProtoFactory

/**
 * Plays the items in PlaylistManager.audioList and keeps the seek bar, time labels and mode icon in
 * step with the player.
 */
class AudioPlayActivity :
    ViewModelActivity<GalleryActivityAudioPlayBinding, AudioPlayViewModel>(),
    View.OnClickListener,
    SeekBar.OnSeekBarChangeListener,
    VideoPlayListDialog.PlayListListener {

    /**
     * Position last picked by a seek-bar drag, in the player's time units; bindTrack resets it to
     * -1 so onStopTrackingTouch skips seeking until a drag has set a real value.
     */
    private var progress = 0
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch; while set,
     * updatePlaybackPosition and resetProgressDisplay leave the labels and bar alone.
     */
    private var seeking = false
    /**
     * Mirrors the last value passed to setPlaying, which is what the play/pause button toggles on.
     */
    private var playing = false
    /**
     * Set by onPause when audio was playing, so onResume restarts playback once and then clears
     * it.
     */
    private var resumeOnShow = false
    /**
     * Marks that the user changed the play mode, so onDestroy sends a single mode event for the
     * final mode.
     */
    private var modeChanged = false
    /**
     * Exposed as a plain JVM field so Java-side code such as the companion's applySpeed can reach
     * it directly; it is null before initCreate and its core is released in onDestroy.
     */
    @JvmField
    var player: AudioPlayer? = null
    /**
     * Created on the first speed-button click and reused afterwards.
     */
    private var speedDialog: VideoPlaySpeedDialog? = null
    /**
     * Created on the first playlist click and reused; the mode-cycle branch of onClick also keeps
     * its label in sync.
     */
    private var playListDialog: VideoPlayListDialog? = null

    override fun initCreate(savedInstanceState: Bundle?) {
        // A missing intent or extra falls back to NONE (0), the first item.
        val pos = intent?.getIntExtra("p_position", NONE) ?: NONE
        // The player is built before the emptiness check, so an empty list still creates one, and
        // onDestroy will still release it after finish.
        player = AudioPlayer(this, PlaylistManager.instance.audioList, pos, this)
        // An empty shared list leaves nothing to play; finishing here skips the mode and direction
        // setup below.
        if (PlaylistManager.instance.audioList.isEmpty()) {
            finish()
            return
        }
        // Initialize play mode state
        updatePlayModeUi(ProtoFactory.getInt("audio_play_mode", 0), false)
        // The file-name label follows the locale's direction explicitly, so right-to-left
        // languages lay it out and align it from the right.
        mViewBinding.totalTimeText.layoutDirection =
            if (LocaleHelper.isRtl()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        mViewBinding.totalTimeText.textDirection =
            if (LocaleHelper.isRtl()) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
    }

    override fun initData() {
        // Posting through the root view runs the task later on the main thread instead of inside
        // the initialisation pass.
        mViewBinding.rootView.post(ReleaseTask(this@AudioPlayActivity, 1))
    }

    override fun initListener() {
        // The debounced listener keeps rapid taps on the close button from calling finish more
        // than once.
        mViewBinding.imageViewOne.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View?) {
                finish()
            }
        })
        mViewBinding.ivAnim2.setOnClickListener(this)
        mViewBinding.ivAnim5.setOnClickListener(this)
        mViewBinding.ivAnim4.setOnClickListener(this)
        mViewBinding.ivAnim3.setOnClickListener(this)
        mViewBinding.ivAnim1.setOnClickListener(this)
        mViewBinding.actionButton.setOnClickListener(this)
        // The activity itself handles the drag callbacks, which is what toggles the seeking flag.
        mViewBinding.seekBar.setOnSeekBarChangeListener(this)
    }

    override fun onBackPressed() {
        // Clear the shared playlist when leaving
        PlaylistManager.instance.audioList.clear()
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.imageViewFive -> {
                // Reads the mode from the stored setting, not from the player, so the next step is
                // picked from the saved value.
                val saved = ProtoFactory.getInt("audio_play_mode", 0)
                // Cycle: order -> shuffle -> repeat one -> repeat all -> order
                val next = when (saved) {
                    // Worked cycle: saved 0 gives 2, 2 gives 1, 1 gives 4, and 4 or any unknown
                    // value gives 0.
                    0 -> 2
                    1 -> 4
                    2 -> 1
                    else -> 0
                }
                player?.changePlayMode(next)
                // Sync dialog mode
                playListDialog?.let { dialog ->
                    if (dialog.playMode != next) {
                        dialog.playMode = next
                        val binding = dialog.binding as GalleryDialogVideoPlayListBinding?
                        if (binding != null) {
                            // Uses the same mode-to-label-and-icon mapping as updatePlayModeUi,
                            // shown as the end drawable of the dialog's first text.
                            if (next == 1) {
                                binding.firstText.setText(R.string.gallery_m0025)
                                (dialog.binding as GalleryDialogVideoPlayListBinding).firstText
                                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        null,
                                        null,
                                        DrawableLoader.load(
                                            MainApplication.appContext,
                                            R.drawable.gallery_img_play_model_recycle
                                        ),
                                        null
                                    )
                            } else if (next == 4) {
                                binding.firstText.setText(R.string.gallery_m0071)
                                (dialog.binding as GalleryDialogVideoPlayListBinding).firstText
                                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        null,
                                        null,
                                        DrawableLoader.load(
                                            MainApplication.appContext,
                                            R.drawable.gallery_img_play_model_order
                                        ),
                                        null
                                    )
                            } else if (next == 2) {
                                binding.firstText.setText(R.string.gallery_m0026)
                                (dialog.binding as GalleryDialogVideoPlayListBinding).firstText
                                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        null,
                                        null,
                                        DrawableLoader.load(
                                            MainApplication.appContext,
                                            R.drawable.gallery_img_play_model_random
                                        ),
                                        null
                                    )
                            } else {
                                binding.firstText.setText(R.string.gallery_m0023)
                                (dialog.binding as GalleryDialogVideoPlayListBinding).firstText
                                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        null,
                                        null,
                                        DrawableLoader.load(
                                            MainApplication.appContext,
                                            R.drawable.gallery_img_play_model_list
                                        ),
                                        null
                                    )
                            }
                        }
                    }
                }
                // Passing true shows a toast and recomputes the previous/next alpha for the new
                // mode.
                updatePlayModeUi(next, true)
                modeChanged = true
            }

            R.id.imageViewEight -> {
                val p = player
                if (p != null) {
                    // With NONE at 0 this checks for being on the first track; in mode 0 that is a
                    // dead end, and in any other mode it wraps, so index 0 in a 5-item list goes
                    // to index 4.
                    if (p.index - 1 < NONE) {
                        if (p.playMode == 0) {
                            ToastUtils.showWarningText(ResourceUtil.getStringRes(2131820662))
                        } else {
                            p.index = p.playlist.size - 1
                            p.loadCurrent()
                            setPlaying(true)
                        }
                    } else {
                        // Stepping back changes the index and reloads before playing, so the new
                        // track starts instead of the old one resuming.
                        p.index = p.index - 1
                        p.loadCurrent()
                        setPlaying(true)
                    }
                } else {
                    ToastUtils.showWarningText(ResourceUtil.getStringRes(2131820662))
                }
                LockReporter.sendEvent("player2", "player2_last_click")
            }

            R.id.imageViewSix -> {
                // moveNext decides whether a next track exists; false (or no player) leaves
                // playback as is and only shows the warning.
                val moved = player?.moveNext() == true
                if (moved) {
                    setPlaying(true)
                } else {
                    ToastUtils.showWarningText(ResourceUtil.getStringRes(R.string.gallery_c0029))
                }
                LockReporter.sendEvent("player2", "player2_next_click")
            }

            R.id.imageViewSeven -> {
                // Toggles against the local flag rather than asking the player, so the two must
                // stay in step through setPlaying.
                if (playing) {
                    setPlaying(false)
                    LockReporter.sendEvent("player2", "player2_pause_click")
                } else {
                    setPlaying(true)
                    LockReporter.sendEvent("player2", "player2_playd_click")
                }
            }

            R.id.actionButton -> {
                if (speedDialog == null) {
                    // The speed dialog reports back through SpeedChangeListener, which wraps this
                    // activity.
                    speedDialog = VideoPlaySpeedDialog(this, true, SpeedChangeListener(this))
                    speedDialog?.layoutMode = 1
                }
                speedDialog?.show()
                LockReporter.sendEvent("player2", "player2_speed_click")
            }

            R.id.imageViewFour -> {
                if (playListDialog == null) {
                    playListDialog = VideoPlayListDialog(
                        this,
                        32,
                        this
                    )
                    // The dialog's selection is refreshed before each show, so it marks the
                    // current track even after many track changes.
                    playListDialog?.expandState = 1
                }
                playListDialog?.selectPosition(player?.currentIndex() ?: NONE)
                playListDialog?.show()
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        seeking = true
        // Swaps in the drag-style bar and thumb and recolours the elapsed-time label while the
        // finger is down; onStopTrackingTouch restores them.
        mViewBinding.seekBar.progressDrawable =
            DrawableLoader.load(MainApplication.appContext, R.drawable.gallery_seek_bar_drag_style_dl2w)
        mViewBinding.seekBar.thumb =
            DrawableLoader.load(MainApplication.appContext, R.drawable.gallery_seek_bar_point_drag_dl2w)
        mViewBinding.titleText.setTextColor(ResourceUtil.getColorRes(R.color.color_5E4899_dl2w))
    }

    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        // Ignores programmatic progress changes, such as those made by updatePlaybackPosition, and
        // only previews times during a real drag.
        if (!fromUser || !seeking) return
        this.progress = progress
        mViewBinding.titleText.setText(DateFormats.formatTime(progress.toLong(), true))
        val cur = player?.currentItem()
        if (cur != null) {
            // Shows remaining time for the dragged spot, for example a 180000 duration at progress
            // 60000 displays "-" plus formatTime(120000).
            mViewBinding.subtitleText.setText(
                "-" + DateFormats.formatTime(
                    cur.imageBean!!.duration - progress,
                    true
                )
            )
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // A stop with no matching start is dropped.
        if (!seeking) return
        val pos = this.progress
        // Seeks only to a non-negative position; a touch with no movement right after bindTrack
        // keeps -1 and does not seek.
        if (pos >= NONE) {
            player?.core?.seekTo(pos)
        }
        seeking = false
        mViewBinding.seekBar.progressDrawable =
            DrawableLoader.load(MainApplication.appContext, R.drawable.gallery_seek_bar_style_dl2w)
        mViewBinding.seekBar.thumb =
            DrawableLoader.load(MainApplication.appContext, R.drawable.gallery_seek_bar_point_selector_dl2w)
        mViewBinding.titleText.setTextColor(ResourceUtil.getColorRes(R.color.text_title_color))
    }

    override fun onResume() {
        super.onResume()
        // Restarts only when onPause was the one that paused playback, not when the user had
        // paused.
        if (resumeOnShow) setPlaying(true)
        resumeOnShow = false
        LockReporter.sendEvent("player2", "player2_show")
    }

    override fun onPause() {
        super.onPause()
        // Pausing here sets resumeOnShow only if audio was actually playing.
        if (playing) {
            setPlaying(false)
            resumeOnShow = true
        }
    }

    /**
     * Callback from the playlist dialog; it applies the mode without a toast and without
     * refreshing the previous/next alpha.
     */
    override fun onPlayModeChanged(mode: Int) {
        player?.changePlayMode(mode)
        updatePlayModeUi(mode, false)
        modeChanged = true
    }

    override fun onItemClicked(item: ImageBean?, position: Int) {
        val p = player
        if (p != null && item != null) {
            // In mode 2 the dialog's position does not match the player's order, so the clicked
            // item is looked up in the shuffled list instead.
            val index =
                if (p.playMode == 2) p.shuffledList.indexOf(item) else position
            // Clicking a different track reloads and plays it; clicking the current one falls
            // through to the checks below.
            if (index != p.index) {
                p.index = index
                p.loadCurrent()
                setPlaying(true)
                return
            }
        }
        // A disabled play button means onPlayerError ran for this track, so playing it again is
        // refused with a warning.
        if (!mViewBinding.ivAnim4.isEnabled) {
            ToastUtils.showWarningRes(R.string.gallery_f00007)
            return
        }
        setPlaying(true)
    }

    /**
     * Set the play status.
     * @param isPlaying TRUE is in the playing state, FALSE is in the pause state
     */
    fun setPlaying(isPlaying: Boolean) {
        // The flag is updated before the player call, so onClick and onPause see the new state
        // even if the player is null.
        playing = isPlaying
        if (isPlaying) {
            player?.play()
            mViewBinding.ivAnim4.setImageResource(R.drawable.gallery_video_play_style_dl2w)
        } else {
            player?.pause()
            mViewBinding.ivAnim4.setImageResource(R.drawable.gallery_video_play_pause_dl2w)
        }
    }

    /**
     * Maps 1, 2 and 4 to their own icon and message, and 0 or any other value to the list icon.
     */
    fun updatePlayModeUi(mode: Int, toast: Boolean) {
        if (mode == 1) {
            mViewBinding.ivAnim2.setImageResource(R.drawable.gallery_img_play_model_recycle)
            if (toast) ToastUtils.showRes(R.string.gallery_m0025)
        } else if (mode == 2) {
            mViewBinding.ivAnim2.setImageResource(R.drawable.gallery_img_play_model_random)
            if (toast) ToastUtils.showRes(R.string.gallery_m0026)
        } else if (mode == 4) {
            mViewBinding.ivAnim2.setImageResource(R.drawable.gallery_img_play_model_order)
            if (toast) ToastUtils.showRes(R.string.gallery_m0071)
        } else {
            mViewBinding.ivAnim2.setImageResource(R.drawable.gallery_img_play_model_list)
            if (toast) ToastUtils.showRes(R.string.gallery_m0023)
        }
        if (toast) {
            // Previous looks enabled when the mode is not 0 or there is an earlier index; next
            // looks enabled when the mode is not 0 or a later index exists, since only mode 0
            // stops at the ends.
            mViewBinding.ivAnim5.alpha =
                if (player != null
                    && ((player!!.playMode != 0) || player!!.index - 1 >= 0)
                ) 1.0f else .3f
            mViewBinding.ivAnim3.alpha =
                if (player != null
                    && ((player!!.playMode != 0) || player!!.index + 1 < player!!.playlist.size)
                ) 1.0f else .3f
        }
    }


    fun showTrackProgress(item: ImageBean) {
        // A missing bean counts as zero duration, so the bar max becomes 0.
        val totalMs = item.imageBean?.duration ?: 0L
        val posMs = (player?.core?.currentPosition ?: 0).toInt()
        mViewBinding.titleText.setText(DateFormats.formatTime(posMs.toLong(), true))
        mViewBinding.subtitleText
            .setText("-" + DateFormats.formatTime(totalMs - posMs, true))
        // The bar's max is the track duration, so progress values match player positions one to
        // one; a duration above Int.MAX_VALUE would be cut short by toInt.
        mViewBinding.seekBar.max = totalMs.toInt()
        mViewBinding.seekBar.progress = posMs
        // Re-enables the play button that onPlayerError disables, once a track reports a duration.
        mViewBinding.ivAnim4.isEnabled = true
        mViewBinding.ivAnim4.alpha = 1f
    }

    fun resetProgressDisplay() {
        // Leaves the labels alone while the user is dragging, so the preview is not overwritten.
        if (seeking) return
        mViewBinding.titleText.setText(DateFormats.formatTime(0, true))
        player?.currentItem()?.let {
            mViewBinding.subtitleText
                .setText("-" + DateFormats.formatTime(it.imageBean!!.duration, true))
        }
        mViewBinding.seekBar.progress = 0
    }

    fun bindTrack(item: ImageBean, hasPrevious: Boolean, hasNext: Boolean) {
        // Selecting the view is what lets a marquee-ellipsized TextView scroll a long file name.
        mViewBinding.totalTimeText.text = item.imageBean?.fileName
        mViewBinding.totalTimeText.isSelected = true
        val imagePair = item.imageBean?.pathPair
        // The first element of pathPair is the title; without it the fallback string resource is
        // used.
        val title = imagePair?.first ?: ResourceUtil.getStringRes(R.string.gallery_f00006)
        mViewBinding.currentTimeText.text = title
        val imgPath = imagePair?.second
        // The cover gets rounded corners plus the PlaylistItemFormatter transform, and the same
        // options apply to the fallback background thumbnail.
        val multiTransformation = MultiTransformation(
            RadiusTransform(8),
            PlaylistItemFormatter(1)
        )
        val requestOption = RequestOptions.bitmapTransform(multiTransformation)
        // The default audio background loads as the thumbnail request, so it shows until the real
        // artwork arrives or if it fails.
        Glide.with(mViewBinding.imageViewThree).load(imgPath)
            .apply(requestOption)
            .thumbnail(
                Glide.with(mViewBinding.imageViewThree)
                    .load(R.drawable.gallery_bg_details_audio)
                    .apply(requestOption)
            )
            .into(mViewBinding.imageViewThree)
        val circleCropTransformation =
            CircleCropTransform(1)
        val circleRequestOption = RequestOptions.bitmapTransform(circleCropTransformation)
        // The second image shows the same artwork cropped to a circle, with the default background
        // as placeholder.
        Glide.with(mViewBinding.imageViewTwo).load(imgPath)
            .apply(circleRequestOption)
            .placeholder(R.drawable.gallery_bg_details_audio)
            .into(mViewBinding.imageViewTwo)
        mViewBinding.seekBar.progress = 0
        val currentMs = player?.currentItem()
        if (currentMs != null) {
            mViewBinding.subtitleText
                .setText("-" + DateFormats.formatTime(currentMs.imageBean!!.duration, true))
        }
        // Keeps an open playlist dialog pointing at the new track; a closed one is updated when it
        // is next shown.
        if (playListDialog?.isShowing == true) {
            playListDialog?.selectPosition(player?.currentIndex() ?: NONE)
        }
        // The caller decides whether previous and next exist, and they are shown dimmed at 0.3
        // alpha otherwise.
        this.mViewBinding.ivAnim5.alpha = if (hasPrevious) 1.0f else .3f
        this.mViewBinding.ivAnim3.alpha = if (hasNext) 1.0f else .3f
        progress = -1
        // Broadcasts the new item's index on the LiveEventBus key so other screens can follow
        // which file is playing.
        LiveEventBus.get<Int>("gallery_file_detail_position", Int::class.java)
            .post(item.index)
    }

    fun onPlayerError() {
        // Player errors can arrive after the activity starts finishing, and touching views or
        // toasting then is skipped.
        if (isFinishing || isDestroyed) return
        ToastUtils.showWarningRes(R.string.gallery_f00007)
        mViewBinding.titleText.setText(DateFormats.formatTime(0, true))
        mViewBinding.subtitleText.setText("-" + DateFormats.formatTime(0, true))
        player?.core?.seekTo(0)
        // A zero max empties the seek bar until showTrackProgress sets a real duration.
        mViewBinding.seekBar.max = 0
        setPlaying(false)
        // Disabling the play button is what onItemClicked checks to refuse replaying a failed
        // track.
        mViewBinding.ivAnim4.isEnabled = false
        mViewBinding.ivAnim4.alpha = .3f
    }

    fun updatePlaybackPosition(posMs: Long) {
        // Skip position updates while the user drags the seek bar
        if (seeking) return
        player?.currentItem()?.let {
            val duration = it.imageBean!!.duration
            val left = duration - posMs
            mViewBinding.subtitleText.setText("-${DateFormats.formatTime(left, true)}")
        }
        mViewBinding.titleText.setText(DateFormats.formatTime(posMs, true))
        // Moving the bar from code gives fromUser false, so onProgressChanged ignores this update.
        mViewBinding.seekBar.progress = posMs.toInt()
    }

    override fun onDestroy() {
        if (modeChanged) {
            // The event name comes from getModeWord, so a final mode of 4 sends
            // "player2_mode_all".
            LockReporter.sendEvent("player2", "player2_mode_${getModeWord(player?.playMode ?: NONE)}")
        }
        player?.let {// release player core to stop playback and free resources
            // The core is released and nulled before super.onDestroy, and pending handler
            // callbacks are dropped so none run against the dead activity.
            it.core?.release()
            it.core = null
            it.handler?.removeCallbacksAndMessages(null)
        }
        super.onDestroy()
    }

    private fun getModeWord(playMode: Int): String {
        // Any unknown mode is reported as "order", the same as mode 0.
        val modeWord = when (playMode) {
            0 -> "order"

            4 -> "all"

            1 -> "repeat"

            2 -> "shuffle"

            else -> "order"
        }
        return modeWord
    }

    companion object {
        /**
         * Used both as the default start index and as the lower bound for index and seek checks.
         */
        const val NONE = 0

        @JvmStatic
        fun applySpeed(activity: AudioPlayActivity, reportClick: Boolean, speed: Float) {
            activity.player?.let {
                it.speed = speed
            }
            // The label keeps Kotlin's float formatting, so 1.5 shows as "1.5X" and 1 shows as
            // "1.0X".
            activity.mViewBinding.actionButton.text = "${speed}X"
            if (reportClick) {
                val speedEvent = "${speed}x"
                // Reports only speeds listed in LockReporter.playbackSpeeds; other values change
                // playback without sending an event.
                if (speedEvent in LockReporter.playbackSpeeds) {
                    LockReporter.sendEvent("player2", "player2_speed_$speedEvent")
                }
            }
        }
    }
}
