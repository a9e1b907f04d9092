/*
 * ImageView whose placement of the image is driven by a GestureController. Every touch event goes
 * to the controller, and a GestureImageListener registered at construction reacts to its state
 * changes. The view keeps the controller's settings filled with the padded view size and the
 * drawable's intrinsic size. When the view resizes, the controller is reset; when the image is
 * swapped for one of a different size, all of its states are rescaled by the size ratio.
 */
package com.talvelor.bases.widge.gestures

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min

class GestureImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0) {

    val contentMatrix = Matrix()

    var controller: GestureController = GestureController(this)

    init {
        controller.stateListeners.add(GestureImageListener(this))
        // Matrix scale type lets the image be placed by a matrix instead of being fitted by
        // ImageView.
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun onSizeChanged(currentWidth: Int, currentHeight: Int, prevWidth: Int, prevHeight: Int) {
        super.onSizeChanged(currentWidth, currentHeight, prevWidth, prevHeight)
        val sizeInfo = controller.settings
        // Padding is subtracted so the settings hold only the drawable area; a width of 1080 with
        // 16 padding on each side gives 1048.
        val viewWidth = currentWidth - paddingLeft - paddingRight
        val viewHeight = currentHeight - paddingTop - paddingBottom
        sizeInfo.viewWidth = viewWidth
        sizeInfo.viewHeight = viewHeight
        controller.resetState()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The controller's result is ignored and true is returned, so the view claims every
        // gesture from ACTION_DOWN onward and keeps receiving the events that follow.
        return controller.onTouch(this, event).let { true }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        val sizeInfo = controller.settings

        // The old content size is captured before it is overwritten, because the rescale below
        // needs it.
        val previousContentWidth = sizeInfo.contentWidth
        val previousContentHeight = sizeInfo.contentHeight
        if (drawable == null) {
            sizeInfo.contentWidth = 0f
            sizeInfo.contentHeight = 0f
        } else {
            val drawableWidth = drawable.intrinsicWidth
            val drawableHeight = drawable.intrinsicHeight
            // An intrinsic size of -1 means the drawable has none, as with a plain color, so the
            // content takes the view's size.
            if (drawableWidth != -1 && drawableHeight != -1) {
                sizeInfo.contentWidth = drawableWidth.toFloat()
                sizeInfo.contentHeight = drawableHeight.toFloat()
            } else {
                sizeInfo.contentWidth = sizeInfo.viewWidth.toFloat()
                sizeInfo.contentHeight = sizeInfo.viewHeight.toFloat()
            }
        }
        val contentWidth = sizeInfo.contentWidth
        val contentHeight = sizeInfo.contentHeight
        // Rescaling needs both the old and the new size to be positive; the first image, or a null
        // drawable, resets the state instead.
        if (contentWidth > 0f && contentHeight > 0f && previousContentWidth > 0f && previousContentHeight > 0f) {
            // Example: old content 2000x1000 and new 1000x400 give min(2.0, 2.5) = 2.0.
            val scale = min(
                previousContentWidth / contentWidth,
                previousContentHeight / contentHeight
            )
            // 按新旧内容尺寸之比更新各状态
            val gestureController = controller
            val stateController = gestureController.stateController
            stateController.pendingScale = scale
            val state = gestureController.state
            // The same pendingScale is applied to the current, previous, start and end states, so
            // any gesture in progress stays consistent.
            stateController.update(state)
            stateController.update(gestureController.prevState)
            stateController.update(gestureController.startState)
            stateController.update(gestureController.endState)
            // Listeners are told only when normalize reports a change, but applyState runs either
            // way.
            if (stateController.normalize(state)) {
                for (listener in gestureController.stateListeners) {
                    listener.onStateChanged(state)
                }
                gestureController.applyState()
            } else {
                gestureController.applyState()
            }
            // Cleared after the four updates, so the ratio from this swap does not remain set.
            controller.stateController.pendingScale = 0f
        } else {
            controller.resetState()
        }
    }
}
