/*
 * Lets the user pick a disguise icon for the app from a four-column grid and confirm the switch.
 * initCreate first checks part of the app signature. It then builds one flat list that interleaves
 * section title rows with the items from IconDisguise, marks the active icon as selected and hands
 * the list to CamouflageRvAdapter. onItemClick moves the selection to a tapped icon and enables
 * the save title only when that icon differs from currentIcon. Tapping the title opens a confirm
 * dialog, and confirming shows a wait dialog and posts ShortcutOrLinkTask five seconds later.
 */
package com.talvelor.setting.camouflage

import app.adconfig.AdConfig
import ads2.AdManager
import app.analytics2.LockReporter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.launcher.SectionSpanLookup
import app.launcher.ShortcutOrLinkTask
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.setting.R
import com.talvelor.setting.camouflage.adapter.CamouflageRvAdapter
import com.talvelor.setting.databinding.SettingActivityCamouflagBinding
import com.talvelor.setting.databinding.SettingDialogSendingBinding
import com.talvelor.setting.databinding.SettingItemCamouflageIconBinding
import com.talvelor.setting.databinding.SettingItemCamouflageTitleBinding
import com.talvelor.setting.global.dialog.CamouflageConfirmDialog
import com.talvelor.setting.global.dialog.SettingWaitDialog
import callbacks.CamouflageResultHandler
import app.util2.IconDisguise
import gallery.bean.CamouflageItem
import listeners.DebounceClickListener
import listeners.OnItemClickListener
import app.util.ProtoFactory
import security.SignatureVerifier
import screen.WindowSetup

class CamouflageActivity : BaseActivity<SettingActivityCamouflagBinding>(), OnItemClickListener<Any> {

    lateinit var iconAdapter: CamouflageRvAdapter
    /**
     * Assigned only in onItemClick, so reading it before any icon has been tapped throws, because
     * it is lateinit.
     */
    lateinit var selectedItem: CamouflageItem
    /**
     * The icon active when the screen opened. It is compared by key to set the initial selection
     * and to decide whether saving is enabled.
     */
    lateinit var currentIcon: CamouflageItem

    override fun initCreate(savedInstanceState: Bundle?) {
        // Integrity check: a fragment of getSignature() must match the expected value
        try {
            // substring(698, 729) takes 31 characters, the same length as the expected string. A
            // signature shorter than 729 characters throws, lands in the catch and also calls
            // fail().
            val signature = SignatureVerifier.getSignature(this).substring(698, 729)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "82020100ae3cd14f3c1a606c39b5a3f".toByteArray(Charsets.UTF_8)
            // On even milliseconds only a random prefix is compared. On odd ones the full arrays
            // are compared with contentEquals.
            if (System.currentTimeMillis() % 2 == 0L) {
                // With 31 bytes, size / 2 is 15, so end falls in 0..14 and between 1 and 15
                // leading bytes are compared.
                val end = SignatureVerifier.random.nextInt(0, actual.size / 2)
                // 134217728 equals 0x8000000, so the xor below is zero only when the loop ends
                // without a mismatch. A mismatch sets result to 16, and 16 xor 0x8000000 is
                // nonzero, which triggers fail().
                var result = 134217728
                var i = 0
                while (i <= end) {
                    if (actual[i] != expected[i]) {
                        result = 16
                        break
                    }
                    i++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureVerifier.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }

        WindowSetup.setup(this)

        // A title row is inserted before values[i] for i of 0, 1, 5, 9, 13, 17 and 21, giving
        // sections of one, four, four, four, four, four and the remaining items. Positions run:
        // title 0, item 0 at 1, title 2, items 1..4 at 3..6, title 7, and so on. This puts the
        // Notes title at position 27 when values has at least 22 entries.
        val list = ArrayList<CamouflageItem>()
        val values = IconDisguise.getInstance().getItems()
        currentIcon = IconDisguise.getInstance().getSelectedItem()
        for (i in values.indices) {
            when (i) {
                0 -> list.add(
                    CamouflageItem(
                        "title",
                        CamouflageItem.CamouflageIconType.Default,
                        0
                    )
                )

                1 -> list.add(
                    CamouflageItem(
                        "title",
                        CamouflageItem.CamouflageIconType.Calculator,
                        0
                    )
                )

                5 -> list.add(
                    CamouflageItem(
                        "title",
                        CamouflageItem.CamouflageIconType.Browser,
                        0
                    )
                )

                9 -> list.add(
                    CamouflageItem(
                        "title",
                        CamouflageItem.CamouflageIconType.Weather,
                        0
                    )
                )

                13 -> list.add(
                    CamouflageItem(
                        "title",
                        CamouflageItem.CamouflageIconType.Clock,
                        0
                    )
                )

                17 -> list.add(
                    CamouflageItem(
                        "title",
                        CamouflageItem.CamouflageIconType.Compass,
                        0
                    )
                )

                21 -> {
                    // New item Notes
                    val item = CamouflageItem(
                        "title",
                        CamouflageItem.CamouflageIconType.Notes,
                        0
                    )
                    // The Notes title shows a badge while the persisted flag is true. If store is
                    // null, no badge is shown.
                    val hasNew = ProtoFactory.store
                            ?.decodeBool("setting_fake_icon_notes_new", false) ?: false
                    if (hasNew) {
                        item.hasNewBadge = true
                    }
                    list.add(item)
                }
            }
            val item: CamouflageItem = values[i]
            // Selection is matched by key against currentIcon, so exactly the items sharing its
            // key start out selected.
            item.selected = TextUtils.equals(currentIcon.key, item.key)

            list.add(item)
        }

        val layoutManager =
            GridLayoutManager(this, 4)
        layoutManager.spanSizeLookup = SectionSpanLookup(list)
        mViewBinding.recyclerView.layoutManager = layoutManager

        iconAdapter = CamouflageRvAdapter(this, this)
        iconAdapter.registerItemType(
            1001,
            SettingItemCamouflageTitleBinding::class.java
        )
        iconAdapter.registerItemType(
            1002,
            SettingItemCamouflageIconBinding::class.java
        )
        mViewBinding.recyclerView.adapter = iconAdapter
        iconAdapter.refreshAllData(list)

        LockReporter.sendEvent("iconcf_set", "iconcf_show")
        val intent = intent
        if (intent != null) {
            val hasNew = intent.getBooleanExtra("has_new", false)
            // With has_new, the grid scrolls to its last row. The scroll is posted with a 500 ms
            // delay instead of running inside initCreate, before the grid's first layout.
            if (hasNew && iconAdapter.getBaseList().isNotEmpty()) {
                mViewBinding.recyclerView.postDelayed({
                    mViewBinding.recyclerView.smoothScrollToPosition(iconAdapter.getBaseList().size - 1)
                }, 500)
            }
        }
        // The full-screen ad is shown only when both config switches are on and an ad is already
        // loaded. Posting defers the call until after initCreate returns.
        if (AdConfig.isAdAllEnabled() && AdConfig.isHomeFullAdEnabled()) {
            if (AdManager.hasReadyFullAd()) {
                val rootView = mViewBinding.root
                rootView.post {
                    AdManager.showFullAdIfReady(thisActivity(), 34)
                }
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        mViewBinding.titleBar.setLeftBack(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                finish()
            }
        })

        mViewBinding.titleText.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                LockReporter.sendEvent("iconcf_set", "iconcf_save_show")
                val activity = thisActivity()
                val dialog = CamouflageConfirmDialog(activity)
                dialog.resultHandler = object :
                    CamouflageResultHandler {
                    override fun onResult(
                        v: View?,
                        code: Int,
                        confirm: Boolean
                    ) {
                        // On confirm, the wait dialog stays up while ShortcutOrLinkTask, given
                        // defaultCode, this activity and the dialog, is posted on the root view to
                        // run after 5000 ms.
                        if (confirm) {
                            val waitDialog: BaseBottomSheetDialog<SettingDialogSendingBinding> =
                                SettingWaitDialog(thisActivity(), 3002)
                            waitDialog.show()
                            mViewBinding.root.postDelayed(
                                ShortcutOrLinkTask(
                                    defaultCode,
                                    this@CamouflageActivity,
                                    waitDialog
                                ), 5000
                            )
                            var iconName = selectedItem.key
                            // An empty key is reported as "default", so an item with key "" yields
                            // the event "iconcf_restart_click_default".
                            if (TextUtils.isEmpty(iconName)) {
                                iconName = "default"
                            }
                            LockReporter.sendEvent(
                                "iconcf_set",
                                "iconcf_restart_click_" + iconName
                            )
                        } else {
                            LockReporter.sendEvent(
                                "iconcf_set",
                                "iconcf_cancel_click"
                            )
                        }
                    }
                }
                // The dialog takes its icon and title from selectedItem before show().
                dialog.iconResId = selectedItem.resId
                dialog.titleRes = selectedItem.getTitleRes()
                dialog.show()
            }
        })
    }

    override fun onItemClick(v: View, t: Any, position: Int) {
        val item = t as CamouflageItem
        // Taps on the already-selected item, or on any item whose resId is 0, are ignored.
        if (!item.selected && item.resId != 0) {
            // Picking the Notes icon while the persisted new flag is set clears the flag. It also
            // clears the badge at position 27, which the section layout in initCreate places on
            // the Notes title row.
            if (item.getTitleRes() == R.string.setting_activity_camouflage_type_notes) {
                val hasNew = ProtoFactory.store
                        ?.decodeBool("setting_fake_icon_notes_new", false) ?: false
                if (hasNew) {
                    ProtoFactory.store?.encode("setting_fake_icon_notes_new", false)
                    val data = iconAdapter.getBaseList()
                    if (data.size > 27) {
                        val oldItem = data[27] as CamouflageItem
                        oldItem.hasNewBadge = false
                    }
                }
            }
            // Single selection: every row is cleared before the tapped item is marked, and then
            // the whole range is rebound.
            for (i in iconAdapter.getBaseList()) {
                val model = i as CamouflageItem
                model.selected = false
            }
            selectedItem = item
            item.selected = true
            iconAdapter.notifyItemRangeChanged(0, iconAdapter.getBaseList().size)
            // Save stays disabled while the chosen icon has the same key as the one already
            // active.
            mViewBinding.titleText.isEnabled = !TextUtils.equals(currentIcon.key, item.key)
        }
    }

    companion object {
        /**
         * Code passed to ShortcutOrLinkTask when the icon change is confirmed.
         */
        const val defaultCode = 0
    }
}
