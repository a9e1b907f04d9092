package analytics

import app.analytics2.LockReporter

/** Events of the required-permissions page (plan C): taps on each permission and the optional step shown. */
object Analytics {
    @JvmStatic
    fun logEvent(category: String, name: String) = LockReporter.sendEvent(category, name)

    fun logUsageClick() = logEvent("ab_guide", "ab_usage_click_C")

    fun logDisplayClick() = logEvent("ab_guide", "ab_display_click_C")

    fun logBackgroundClick() = logEvent("ab_guide", "ab_bd_click_C")

    fun logProtectionClick() = logEvent("ab_guide", "ab_protect_click_C")

    fun logAutoClick() = logEvent("ab_guide", "ab_auto_click_C")

    fun logOptionalShow() = logEvent("ab_guide", "ab_pms_show2_C")
}
