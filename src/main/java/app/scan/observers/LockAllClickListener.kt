/*
 * Debounced click handler that asks the presenter for overlay permission, passing a callback that
 * runs LockAllAppsCallable type 0.
 */
package app.scan.observers

 class LockAllClickListener(
    private val activity: com.talvelor.applock.securityscan.SecurityScanCActivity
) : listeners.DebounceClickListener() {

    override fun mFilterClick(v: android.view.View) {
        ((activity.presenterLazy.value as app.permission.OverlayPermissionHelper)
            .requestOverlayPermission { LockAllAppsCallable(activity, 0).invoke() })
    }

}
