/*
 * Binds UnlockLimitItem rows that show a title, an optional subtitle and an icon, and uses the
 * icon id to pick which extra view appears: iconThree with the item's checked state for one id,
 * iconOne for two others, and neither otherwise. For one of those ids under a Dutch locale, a
 * pre-draw listener is added to the title. updateShutterSoundItem grows or shrinks the list by one
 * item depending on its current size.
 */
package com.talvelor.applock.intruder.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.talvelor.applock.databinding.LockItemUnlockLimitsChildBinding
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import app.dispatch.LabelFitPreDrawListener
import listeners.OnItemClickListener
import app.locale.LocaleHelper
import model.UnlockLimitItem
import app.util.ProtoFactory
import app.recycler.GenericViewHolder
import app.util4.ResourceUtil

class UnlockLimitsChildRvAdapter(context: Context?, listener: OnItemClickListener<UnlockLimitItem>?) : BaseViewBindRecycleAdapter<UnlockLimitItem, LockItemUnlockLimitsChildBinding>(context, listener) {
    public override fun bindItem(holder: GenericViewHolder<LockItemUnlockLimitsChildBinding>, parent: UnlockLimitItem, position: Int) {
        val binding = holder.binding as LockItemUnlockLimitsChildBinding
        binding.valueText.setText(parent.title)
        // TextUtils.isEmpty is also true for null, so a missing subtitle hides the label as well.
        if (TextUtils.isEmpty(parent.subtitle)) {
            binding.labelText.setVisibility(View.GONE)
        } else {
            binding.labelText.setVisibility(View.VISIBLE)
            binding.labelText.setText(parent.subtitle)
        }

        val iconView = binding.iconTwo
        val resId = parent.iconRes
        iconView.setImageResource(resId)

        val backView = binding.iconOne
        val checkView = binding.iconThree

        if (resId == 2131362788) {
            checkView.setVisibility(View.VISIBLE)
            backView.setVisibility(View.GONE)
            checkView.setSelected(parent.isChecked)
        } else if (resId == 2131362711 || resId == 2131362749) {
            checkView.setVisibility(View.GONE)
            backView.setVisibility(View.VISIBLE)
        } else {
            checkView.setVisibility(View.GONE)
            backView.setVisibility(View.GONE)
        }

        val isBack = (resId == 2131362711)
        // Only this id, with a language of "nl" in any case, adds LabelFitPreDrawListener to the
        // title's view tree observer.
        if (isBack && "nl".equals(LocaleHelper.getCurrentLocale().getLanguage(), ignoreCase = true)) {
            binding.valueText.getViewTreeObserver()
                .addOnPreDrawListener(LabelFitPreDrawListener(holder, parent))
        }
    }

    fun updateShutterSoundItem(enabled: Boolean) {
        val country: String? = ProtoFactory.getCountryCode(mContext)
        // In KR or JP the list is left unchanged whatever enabled is.
        if (country == "KR" || country == "JP") return

        // Example: with one item and enabled true, the shutter item is appended and the size
        // becomes 2, and a second call with true does nothing; with enabled false and 2 items, the
        // item at index 0 is removed. An unset shutter-sound key makes the new item checked.
        if (enabled && getBaseList().size == 1) {
            val shutterItem = UnlockLimitItem(
                2131362788,
                ResourceUtil.getStringRes(2131821790),
                ProtoFactory.mmkv?.a("enable_intruder_shutter_sound", true) ?: true
            )
            addItem(shutterItem)
        } else if (!enabled && getBaseList().size > 1) {
            deletedItem(0)
        }
    }
}
