package com.talvelor.clean.removejunk.behavior

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Hands every change of the RecyclerView this child depends on to [callback].
 */
class RemoveJunkScanBehavior(
    val callback: (CoordinatorLayout, View, View) -> Unit
) : CoordinatorLayout.Behavior<View>() {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Only a RecyclerView is tracked as a dependency, so the Behavior
        // responds to changes of that view.
        return dependency is RecyclerView
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        callback(parent, child, dependency)
        // Returning true tells CoordinatorLayout that the child's size or position may have
        // changed, since the callback is free to move or resize it.
        return true
    }
}
