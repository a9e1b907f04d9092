/*
 * Debounced click handler whose only action is to show the scan screen's exit dialog.
 */
package app.scan.observers

class RescanClickListener(
    private val activity: com.talvelor.applock.securityscan.SecurityScanCActivity
) : listeners.DebounceClickListener() {

    override fun mFilterClick(v: android.view.View) {
        activity.showExitDialog()
    }

}
