package actions

import app.m3u8.AppRouter
import com.talvelor.applock.global.helper.DialogDisplayHelper

/** The home's vault guide: "use" opens the vault, with [from] as the page's come_from. */
class IndexedCallback(val helper: DialogDisplayHelper, val from: Int) : () -> Unit {
    override fun invoke() {
        helper.activity?.let { AppRouter.openGalleryHome(from, it) }
    }
}
