/*
 * Shows a bottom sheet for picking a voice or sound alert option, and voiceMode chooses the title,
 * the stored-index key and the number of options. setupViews builds the list adapter, seeds its
 * selectedIndex from the stored setting and fills it with one flag per option, while afterSetup
 * wires the buttons. Confirming passes voiceMode and the adapter's current selection to the
 * callback and then dismisses; the other button only dismisses.
 */
package com.talvelor.applock.intruder.dialog

import app.util4.ResourceUtil
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockDialogIntruderAlertBinding
import com.talvelor.applock.intruder.adapter.IntruderAlertRvAdapter
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import app.intruder2.AlertSelectionCallback
import app.util.ProtoFactory
import listeners.DebounceClickListener as FilterClickListener
import app.dispatch.DividerItemDecoration as StubItemDecoration

class IntruderAlertDialog(context: Context, private val voiceMode: Boolean, private val callback: AlertSelectionCallback) : BaseBottomSheetDialog<LockDialogIntruderAlertBinding>(context) {

    companion object {
        private const val DEFAULT_INDEX = 0
    }
    @JvmField
    var adapter: IntruderAlertRvAdapter? = null
    override fun afterSetup() {
        binding.btnTurnOff.setOnClickListener(object : FilterClickListener() {
            override fun mFilterClick(view: View) {
                dismiss()
            }
        })
        binding.btnViewNow.setOnClickListener(object : FilterClickListener() {
            override fun mFilterClick(view: View) {
                // Reads selectedIndex at tap time rather than reusing the value seeded in
                // setupViews.
                callback.invoke(voiceMode, adapter?.selectedIndex?: DEFAULT_INDEX)
                dismiss()
            }
        })
    }

    override fun setupViews() {
        val context = mContext
        binding.tvAttempts.text = ResourceUtil.getStringRes(if(voiceMode) R.string.intruder_voice_alert else R.string.lock_string_145)
        binding.rvLogs.layoutManager = LinearLayoutManager(context)
        binding.rvLogs.addItemDecoration(StubItemDecoration())
        adapter = IntruderAlertRvAdapter(context, voiceMode).also {
            it.selectedIndex = if (voiceMode) ProtoFactory.getInt("intruder_voice_alert_index", DEFAULT_INDEX) else ProtoFactory.getInt("intruder_sound_alert_index", DEFAULT_INDEX)
        }
        binding.rvLogs.adapter = adapter

        // One flag per alert option; only the stored selection is marked
        val selectedItems = (if (voiceMode) MutableList(5) { false } else MutableList(6) { false }).also {
            adapter?.selectedIndex?.let { selectedIndex ->
                if(selectedIndex in 0..<it.size){
                    it[selectedIndex] = true
                }
            }
        }
        adapter?.refreshAllData(selectedItems)
        // Posted so the scroll runs after the list has been laid out with its data. It scrolls to
        // the stored index, or to 0 when there is no adapter.
        binding.rvLogs.post {
            binding.rvLogs.scrollToPosition(adapter?.selectedIndex ?: DEFAULT_INDEX)
        }
    }
}
