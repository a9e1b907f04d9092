/*
 * Contract for showing a card ad or hiding its view when loading fails, with a shared activity
 * slot and a lazy value.
 */
package app.analytics

import com.talvelor.applock.startup.welcome.ChooseLanguageActivity

interface CardAdListener {

    fun showCardAd()

    fun hideCardViewWhenFailed()

    companion object {
        var activity: ChooseLanguageActivity? = null
        val lazyInstance: Lazy<Any?> = lazy(ModelFactory())
    }
}
