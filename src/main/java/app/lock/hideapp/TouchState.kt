/*
 * Per-gesture record of the start point and the moved and scaling flags, tied to the listener it
 * was created for.
 */
package app.lock.hideapp

import com.talvelor.bases.widge.gestures.GestureHandler

class TouchState(val listener: GestureHandler.Listener) {
    var startX: Float = 0f
    var startY: Float = 0f
    var moved: Boolean = false
    var scaling: Boolean = false
}
