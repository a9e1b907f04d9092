/*
 * Holds content size as floats and view size as ints, read by the centering helpers.
 */
package app.lock.hideapp

class SizeInfo {
    var contentWidth: Float = 0f
    var contentHeight: Float = 0f

    var viewWidth: Int = 0
    var viewHeight: Int = 0
}
