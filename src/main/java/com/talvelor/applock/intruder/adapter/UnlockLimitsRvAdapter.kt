/*
 * Binds the rows of the unlock-limits settings list, where each row is keyed by its icon resource
 * (mType) and holds a nested RecyclerView of sub-options. bindItem builds each row type's
 * sub-option adapter the first time that type is bound and caches it in childAdapters. Later binds
 * and the email setters work on that same cached adapter. The enable methods switch a top-level
 * row on and notify it, and the rebind changes the row's subtitle and nested-list visibility. Weak
 * references to the alert rows' Lottie views let the reset methods return them to their final
 * frame, and releaseMediaPlayer frees the shared player under a lock.
 */
package com.talvelor.applock.intruder.adapter

import app.cue.IntruderSwitchListener
import app.dispatch.DividerItemDecoration
import app.dispatch.KlankLabelPreDrawListener
import app.dispatch.StemLabelPreDrawListener
import app.dispatch.UnlockLimitsClickListener
import app.dispatch.UnlockLimitsClickListener2
import app.intruder.alert.AlertPlayer
import app.locale.LocaleHelper
import app.analytics2.LockReporter
import model.UnlockLimitItem
import listeners.OnItemClickListener
import app.recycler.GenericViewHolder
import app.util.ProtoFactory
import app.util4.ResourceUtil
import com.airbnb.lottie.LottieAnimationView
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemUnlockLimitsBinding
import com.talvelor.applock.intruder.UnlockLimitsActivity
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import android.media.MediaPlayer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import java.lang.ref.WeakReference
import java.util.HashMap

class UnlockLimitsRvAdapter(context: UnlockLimitsActivity, val listener: IntruderSwitchListener) :
  BaseViewBindRecycleAdapter<UnlockLimitItem, LockItemUnlockLimitsBinding>(context) {
  /**
   * Cache of nested adapters keyed by the parent row's mType. An entry is added the first time
   * that row type is bound and is never removed here, so its list keeps the values read at that
   * moment except where the setters below or updateShutterSoundItem change it.
   */
  @JvmField
  val childAdapters = HashMap<Int, UnlockLimitsChildRvAdapter>()
  /**
   * Held weakly so a recycled or detached row's animation view can still be collected; only the
   * voice and sound alert rows set these during bind.
   */
  private var voiceAlertAnimation: WeakReference<LottieAnimationView>? = null
  private var soundAlertAnimation: WeakReference<LottieAnimationView>? = null

  /**
   * Fills one top-level row. Icon, title and selected state come from the item, the row type then
   * decides subtitle, animation and divider visibility, and the cached child adapter is attached
   * to the nested list.
   */
  override fun bindItem(holder: GenericViewHolder<LockItemUnlockLimitsBinding>,
                        t: UnlockLimitItem,
                        index: Int) {
    val item = t
    val binding = holder.binding as LockItemUnlockLimitsBinding
    binding.imageLeft.setImageResource(item.mType)
    binding.titleText.text = item.content
    binding.imageRight.isSelected = item.isEnable
    val separatorView: View = binding.separatorView
    val subtitleText = binding.subtitleText
    val animationView = binding.animationView

    // Selfie and info rows have no animation. While disabled they show a hint subtitle, which is
    // hidden again once the row is enabled.
    if (item.mType == R.drawable.ic_unlock_attempt_selfie) {
      animationView.visibility = View.GONE
      separatorView.visibility = View.GONE
      if (item.isEnable) {
        subtitleText.visibility = View.GONE
      } else {
        subtitleText.visibility = View.VISIBLE
        subtitleText.text = ResourceUtil.getStringRes(R.string.lock_string_2536)
      }
    } else if (item.mType == R.drawable.ic_unlock_attempt_info) {
      animationView.visibility = View.GONE
      separatorView.visibility = View.GONE
      if (item.isEnable) {
        subtitleText.visibility = View.GONE
      } else {
        subtitleText.visibility = View.VISIBLE
        subtitleText.text = ResourceUtil.getStringRes(R.string.lock_string_2574)
      }
    } else {
      // Every other row type shows the animation and divider. The animation is stopped and set to
      // progress 1, its last frame, so a reused holder never shows a half-played state.
      animationView.visibility = View.VISIBLE
      separatorView.visibility = View.VISIBLE
      subtitleText.visibility = View.GONE
      animationView.cancelAnimation()
      animationView.progress = 1F
      // A pre-draw listener is added to the title only for the locale languages nl and af; other
      // languages get none.
      if("nl".equals(LocaleHelper.getCurrentLocale().language, ignoreCase = true)){
        binding.titleText.viewTreeObserver
          .addOnPreDrawListener(StemLabelPreDrawListener(holder, item))
      }else if("af".equals(LocaleHelper.getCurrentLocale().language, ignoreCase = true)){
        binding.titleText.viewTreeObserver
          .addOnPreDrawListener(KlankLabelPreDrawListener(holder, item))
      }
      // Only the most recently bound view for each alert type is remembered, and it replaces any
      // earlier reference.
      if (item.mType == R.drawable.ic_intruder_voice_alert) {
        voiceAlertAnimation = WeakReference(animationView)
      } else if (item.mType == R.drawable.ic_intruder_sound_alert) {
        soundAlertAnimation = WeakReference(animationView)
      }
      animationView.setOnClickListener(UnlockLimitsClickListener(holder, item, this))
    }
    val r = childAdapters
    var rv = r[item.mType]
    val context = mContext
    // Child adapters are created once per item type and reused afterwards
    if (rv == null) {
      @Suppress("UNCHECKED_CAST")
      rv = UnlockLimitsChildRvAdapter(context, listener as OnItemClickListener<UnlockLimitItem>)
      // The sub-option list is assembled only on this first bind, from the parent item's state and
      // the stored settings at that moment.
      val list = ArrayList<UnlockLimitItem>()
      when (item.mType) {
        R.drawable.ic_unlock_attempt_selfie -> {
          context.let {
            val countryCode = ProtoFactory.getCountryCode(mContext)
            // The shutter-sound row is added only when the country code is neither KR nor JP and
            // the selfie row is enabled. Its switch state falls back to true when mmkvStore is
            // null.
            if (countryCode != "KR" && countryCode != "JP") {
              if (item.isEnable) {
                val shutterSoundContent = ResourceUtil.getStringRes(R.string.lock_string_248)
                val shutterSoundEnable = ProtoFactory.mmkvStore?.a("enable_intruder_shutter_sound", true) ?: true
                list.add(UnlockLimitItem(R.drawable.ic_shutter_sound, shutterSoundContent, shutterSoundEnable))
              }
            }
          }

          // The log row is always added last, so the selfie list ends up with one or two entries.
          val saveLogsContent = ResourceUtil.getStringRes(R.string.lock_string_2522)
          list.add(UnlockLimitItem(R.drawable.ic_unlock_attempt_log, saveLogsContent, false))
        }
        R.drawable.ic_intruder_voice_alert -> {
          val voiceAlertContent = ResourceUtil.getStringRes(R.string.intruder_voice_alert)
          AlertPlayer.getInstance()
          // The voice row's subtitle is the title AlertPlayer returns for the stored index, which
          // is 0 if none was saved.
          val indexText = AlertPlayer.getTitle(ProtoFactory.getInt("intruder_voice_alert_index", DEFAULT_INDEX))
          list.add(UnlockLimitItem(R.drawable.ic_arrow_right, voiceAlertContent, false, indexText, R.drawable.ic_intruder_voice_alert))
        }
        R.drawable.ic_intruder_sound_alert -> {
          val soundAlertContent = ResourceUtil.getStringRes(R.string.lock_string_145)
          val selectedIndex = ProtoFactory.getInt("intruder_sound_alert_index", DEFAULT_INDEX)
          // The stored index is zero-based but shown one-based: a saved index of 2 is formatted
          // with "3".
          val indexText = ResourceUtil.getFormattedString(R.string.lock_string_7777, (selectedIndex+1).toString())
          list.add(UnlockLimitItem(R.drawable.ic_arrow_right, soundAlertContent, false, indexText, R.drawable.ic_intruder_sound_alert))
        }
        R.drawable.ic_unlock_attempt_info -> {
          val sendEmailContent = ResourceUtil.getStringRes(R.string.lock_string_2530)
          // Both email rows show the saved addresses as subtitles. setSendEmail and
          // setReceiveEmail later replace these by matching the row's icon type.
          val sendEmailAddress = ProtoFactory.getString("intruder_send_email_address")
          list.add(UnlockLimitItem(R.drawable.ic_send_email, sendEmailContent, false, sendEmailAddress))

          val receiveEmailContent = ResourceUtil.getStringRes(R.string.lock_string_780)
          val receiveEmailAddress = ProtoFactory.getString("intruder_receive_email_address")
          list.add(UnlockLimitItem(R.drawable.ic_receive_email, receiveEmailContent, false, receiveEmailAddress))
        }

      }

      r[item.mType] = rv
      rv.refreshAllData(list)
    } else {
      // On later binds only the selfie row pushes new state into its cached child list, so the
      // shutter-sound row follows the switch. Other row types keep the list that was built first.
      if (item.mType == R.drawable.ic_unlock_attempt_selfie) {
        rv.updateShutterSoundItem(item.isEnable == true)
      }
    }
    val recycler = binding.recyclerView
    // Stops another divider from being added each time a recycled holder is bound.
    if (recycler.itemDecorationCount == 0) {
      recycler.addItemDecoration(DividerItemDecoration())
    }
    recycler.layoutManager = LinearLayoutManager(context)
    recycler.adapter = rv
    // Tapping the row body passes this adapter, the item and its position to
    // UnlockLimitsClickListener2.
    binding.shapeLayout.setOnClickListener(UnlockLimitsClickListener2(this, item, index))
    // The nested list is hidden only for disabled rows other than selfie; the selfie list stays
    // visible even when the selfie row is off.
    if (item.mType != R.drawable.ic_unlock_attempt_selfie && !item.isEnable) {
      recycler.visibility = View.GONE
    } else {
      recycler.visibility = View.VISIBLE
    }
  }

  /**
   * Does nothing until the info row has been bound and its child adapter cached. Otherwise it
   * updates the first send-email row's subtitle and redraws only that position. The return exits
   * the whole method.
   */
  fun setSendEmail(email: String) {
    val unlockLimitLogCreateTimeRvAdapter = childAdapters[R.drawable.ic_unlock_attempt_info] ?: return
    val rvAdapter = unlockLimitLogCreateTimeRvAdapter
    rvAdapter.baseList?.apply {
      forEachIndexed { index, unlockLimitChildItem ->
        val mType = unlockLimitChildItem.mType
        if (mType == R.drawable.ic_send_email) {
          unlockLimitChildItem.subtitle = email
          rvAdapter.notifyItemChanged(index)
          return
        }
      }
    }
  }

  /**
   * Does the same lookup as setSendEmail, but for the receive-email row.
   */
  fun setReceiveEmail(email: String) {
    val unlockLimitLogCreateTimeRvAdapter = childAdapters[R.drawable.ic_unlock_attempt_info] ?: return
    val rvAdapter = unlockLimitLogCreateTimeRvAdapter
    rvAdapter.baseList?.apply {
      forEachIndexed { index, unlockLimitChildItem ->
        val mType = unlockLimitChildItem.mType
        if (mType == R.drawable.ic_receive_email) {
          unlockLimitChildItem.subtitle = email
          rvAdapter.notifyItemChanged(index)
          return
        }
      }
    }
  }

  /**
   * Marks the first info row enabled and notifies it, so the rebind hides its hint subtitle and
   * shows its nested list. The analytics event is sent only when such a row exists.
   */
  fun enableInfoSwitch() {
    baseList?.apply {
      forEachIndexed { index, unlockLimitChildItem ->
        val mType = unlockLimitChildItem.mType
        if (mType == R.drawable.ic_unlock_attempt_info) {
          unlockLimitChildItem.isEnable = true
          notifyItemChanged(index)
          LockReporter.sendEvent("unlock_attempts", "info_switch_on" + "_y")
          return
        }
      }
    }
  }

  /**
   * Works like enableInfoSwitch but for the selfie row, whose rebind also pushes the enabled state
   * into the cached child list.
   */
  fun enableSelfieSwitch(){
    baseList?.apply {
      forEachIndexed { index, unlockLimitChildItem ->
        val mType = unlockLimitChildItem.mType
        if (mType == R.drawable.ic_unlock_attempt_selfie) {
          unlockLimitChildItem.isEnable = true
          notifyItemChanged(index)
          LockReporter.sendEvent("unlock_attempts", "inselfie_switch_on" + "_y")
          return
        }
      }
    }

  }
  /**
   * Returns each alert animation that is still referenced and attached to a window to its end
   * frame, the same state bind leaves it in. Collected or detached views are skipped.
   */
  fun resetAnimations() {
    voiceAlertAnimation?.get()?.also { animation ->
      if (animation.isAttachedToWindow) {
        animation.cancelAnimation()
        animation.progress = 1F
      }
    }
    soundAlertAnimation?.get()?.also { animation ->
      if (animation.isAttachedToWindow) {
        animation.cancelAnimation()
        animation.progress = 1F
      }
    }
  }

  /**
   * Resets only the voice animation (true) or the sound animation (false), under the same
   * attached-to-window check.
   */
  fun resetAnimation(isVoice: Boolean) {
    val targetReference = if (isVoice) voiceAlertAnimation else soundAlertAnimation
    targetReference?.get()?.also { animation ->
      if (animation.isAttachedToWindow) {
        animation.cancelAnimation()
        animation.progress = 1F
      }
    }
  }
  /**
   * Volatile so any thread that reads the field sees the null written by releaseMediaPlayer.
   */
  @Volatile
  var mediaPlayer: MediaPlayer? = null
  val lock = Any()
  /**
   * Stops the player if it is playing, releases it and clears the field, all under lock, so a
   * second caller finds null instead of the same instance. If stop or release throws, release is
   * tried again and the field is still cleared.
   */
  fun releaseMediaPlayer() {
    synchronized(lock) {
      try {
        mediaPlayer?.apply {
          if (isPlaying) {
            stop()
          }
        }
        mediaPlayer?.release()
        mediaPlayer = null
      } catch (e: Exception) {
        e.printStackTrace()
        mediaPlayer?.release()
        mediaPlayer = null
      }
    }
  }
  companion object {
    private const val DEFAULT_INDEX = 0
  }
}
