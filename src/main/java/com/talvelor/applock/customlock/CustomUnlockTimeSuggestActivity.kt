/*
 * Lists four fixed suggested unlock-time options. The next button opens the edit screen with the
 * selected option's position. The adapter keeps the selection and SuggestItemClickListener handles
 * item taps. The next button reads adapter.selectedPosition and uses 0 when the adapter is null.
 * Store flags make the show event and the next event fire only while their flag is unset.
 */
package com.talvelor.applock.customlock

import app.bundle.BundleCodec
import app.lock.listeners.SuggestItemClickListener
import app.lock.listeners.BottomSpaceDecoration
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvelor.applock.customlock.adapter.CustomUnlockTimeSuggestRvAdapter
import com.talvelor.applock.databinding.LockActivityCustomUnlockTimeSuggestBinding
import com.talvelor.bases.component.activitys.BaseActivity
import app.analytics2.LockReporter
import app.util.ProtoFactory
import listeners.DebounceClickListener

class CustomUnlockTimeSuggestActivity :
    BaseActivity<LockActivityCustomUnlockTimeSuggestBinding>() {

    var adapter: CustomUnlockTimeSuggestRvAdapter? = null

    override fun initCreate(savedInstanceState: Bundle?) {
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.addItemDecoration(BottomSpaceDecoration())

        // The adapter is attached before it is filled. refreshAllData then gives it exactly four
        // integer entries.
        adapter = CustomUnlockTimeSuggestRvAdapter(this, SuggestItemClickListener(this))
        mViewBinding.recyclerView.adapter = adapter
        adapter?.refreshAllData(
            arrayListOf(
                2131820832,
                2131820956,
                2131822152,
                2131822166
            )
        )

        // The first-use event is reported only once
        val value =
            ProtoFactory.store?.a("ga_key_first_cstunlockfirst_choose_unlock_show", false) == true
        // Sets the flag right after sending, so the show event fires at most once.
        if (!value) {
            LockReporter.sendEvent("first_cstunlock", "first_choose_unlock_show")
            ProtoFactory.store
                ?.m("ga_key_first_cstunlockfirst_choose_unlock_show", true)
        }
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.imageView.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View?) {
                finish()
            }
        })
        mViewBinding.textView.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View?) {
                val value = ProtoFactory.store?.a(
                    "ga_key_first_cstunlockfirst_choose_unlock_next",
                    false
                ) == true
                if (!value) {
                    // Sends the selection counted from 1: position 0 is sent as 1 and position 2
                    // as 3, together with the prefix and the category.
                    BundleCodec.sendKindEvent(
                        (adapter?.selectedPosition ?: 0) + 1,
                        "first_choose_unlock_next_",
                        "first_cstunlock"
                    )

                    ProtoFactory.store
                        ?.m("ga_key_first_cstunlockfirst_choose_unlock_next", true)
                }
                val cstData = CustomUnlockTimeEditActivity.DEFAULT_VALUE
                val cstData2 = adapter?.selectedPosition ?: 0

                Intent(
                    this@CustomUnlockTimeSuggestActivity,
                    CustomUnlockTimeEditActivity::class.java
                ).apply {
                    // Passes the zero-based position with no record id, so the edit screen
                    // receives a type choice and not an existing record.
                    putExtra("extra_new_choose_type", cstData2)
                }.let {
                    startActivity(it)
                }
            }
        })
    }
}
