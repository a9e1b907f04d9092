/*
 * A click handler that reports the fixed pair ("Custom", 0) to the home adapter's itemCallback.
 */
package app.theme2

import android.view.View
import com.talvelor.applock.theme.adapter.ThemeHomeRvAdapter
import listeners.DebounceClickListener

class CustomThemeClickListener(private val adapter: ThemeHomeRvAdapter) :
    DebounceClickListener() {

    override fun mFilterClick(view: View) {
        adapter.itemCallback.invoke("Custom", 0)
    }
}
