/*
 * Makes each ImageView added directly to the watched ViewGroup keep its drawable's aspect ratio by
 * turning on adjustViewBounds; removals are ignored.
 */
package app.ads2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class AdjustImageHierarchyListener : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View, child: View) {
        if (child is ImageView) {
            child.adjustViewBounds = true
        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {
    }
}
