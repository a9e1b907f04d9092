/*
 * Handles the spotlight button's debounced click: switches the overlay to the import slide when an
 * import anchor is stored, otherwise invokes its action.
 */
package guide2

import android.view.View
import listeners.DebounceClickListener

class GuideClickListener(private val guideOverlay: GuideOverlay) : DebounceClickListener() {

    public override fun mFilterClick(view: View?) {
        val overlay = guideOverlay
        val overlayLGuideTintMode = overlay.importAnchor
        if (overlayLGuideTintMode != null) {
            guideOverlay.showImportSlide(overlayLGuideTintMode, guideOverlay.importItems)
        } else {
            guideOverlay.onAction.invoke()
        }
    }
}
