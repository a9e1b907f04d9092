package app.lock.callbacks

import com.talvelor.clean.home.CleanHomeActivity
import com.talvelor.clean.home.vm.CleanHomeViewModel

/**
 * One similar-photo scan of the cleaner home: the view model that shows its progress, the image
 * paths it compares, the screen, and the media count handed on with the results.
 */
class ScanContext(
    val viewModel: CleanHomeViewModel,
    val items: List<String>,
    val activity: CleanHomeActivity,
    val callback: Long
)
