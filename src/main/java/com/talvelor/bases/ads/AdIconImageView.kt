/*
 * An image view that picks its ad badge drawable once, at construction, from the device country
 * and the current app locale.
 */
package com.talvelor.bases.ads

import country.CountryHelper
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.talvelor.bases.R
import app.locale.LocaleHelper

class AdIconImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    init {
        // Both checks must pass for the localized badge: country code exactly "RU" and locale
        // language "ru" in any case; a null locale falls back to the default badge.
        val adResId = if ((CountryHelper.getCountryCode(context) == "RU") &&
            ((LocaleHelper.getCurrentLocale()?.language?.equals("ru", true) == true))) {
            R.drawable.logo_ad_bottom_tag_ru
        } else {
            R.drawable.logo_ad_bottom_tag
        }
        setImageResource(adResId)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

}
