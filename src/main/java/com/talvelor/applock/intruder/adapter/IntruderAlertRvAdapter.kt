/*
 * Binds a list of Boolean selection flags to alert-choice rows and owns the MediaPlayer used for
 * them. bindItem titles each row from AlertPlayer.getTitle in voice mode, or from a numbered
 * string otherwise, resets the row's animation, and styles selected rows; row and animation taps
 * go to IntruderSelectListener and IntruderAlertSelectListener. stopMediaPlayer releases the
 * player under playerLock.
 */
package com.talvelor.applock.intruder.adapter

import app.intruder.alert.AlertPlayer
import android.content.Context
import android.media.MediaPlayer
import com.talvelor.applock.databinding.LockItemIntruderAlertDialogBinding
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import app.dispatch.IntruderAlertSelectListener
import app.dispatch.IntruderSelectListener
import app.recycler.GenericViewHolder
import app.util4.ResourceUtil

class IntruderAlertRvAdapter(context: Context, isVoice: Boolean) :
    BaseViewBindRecycleAdapter<Boolean, LockItemIntruderAlertDialogBinding>(context) {
    /**
     * -1 means no row is selected; UnlockLimitsActivity checks for >= 0 before using it as a
     * position.
     */
    var selectedIndex: Int = -1

    /**
     * Volatile so its latest value is seen across threads; stopMediaPlayer also holds playerLock
     * while touching it.
     */
    @Volatile
    var mediaPlayer: MediaPlayer? = null
    var playingPosition: Int = 0
    val voiceMode = isVoice
    public override fun bindItem(holder: GenericViewHolder<LockItemIntruderAlertDialogBinding>, isSelected: Boolean, position: Int) {
        val binding: LockItemIntruderAlertDialogBinding = holder.binding as LockItemIntruderAlertDialogBinding
        val message = binding.message

        if (this.voiceMode) {
            message.text = AlertPlayer.getTitle(position)
        } else {
            // Rows are numbered from 1, so position 0 is shown with "1".
            message.text = ResourceUtil.getFormattedString(
                2131821832,
                (position + 1).toString()
            )
        }

        val animation = binding.animation
        // Each bind stops any running animation and jumps to its end frame, so recycled rows don't
        // carry over playback.
        animation.cancelAnimation()
        animation.progress = 1.0f
        animation.setOnClickListener(IntruderAlertSelectListener(this, position, holder))


        val root = binding.root
        if (isSelected) {
            root.setBackgroundResource(2131362196)
            message.setTextColor(ResourceUtil.getColorRes(2131166072))
        } else {
            root.background = null
            message.setTextColor(ResourceUtil.getColorRes(2131165344))
        }

        root.setOnClickListener(IntruderSelectListener(this, position))
    }



    val playerLock = Any()

    fun stopMediaPlayer() {
        synchronized(playerLock) {
            try {
                // stop is called only while playing and release always follows; on an exception,
                // the player is still released and set to null.
                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                }
                if (mediaPlayer != null) {
                    mediaPlayer!!.release()
                }
                mediaPlayer = null
            } catch (e: Exception) {
                e.printStackTrace()
                if (mediaPlayer != null) {
                    mediaPlayer!!.release()
                }
                mediaPlayer = null
            }
        }
    }
}
