/*
 * Centers a box inside view bounds taken from SizeInfo with Gravity.CENTER and writes the result
 * to out. Both helpers reuse the shared temp objects, overwriting tempRect on each call.
 */
package app.lock.hideapp

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.view.Gravity

@JvmField
val tempMatrix: Matrix = Matrix()

@JvmField
val tempRectF: RectF = RectF()

@JvmField
val tempRect: Rect = Rect()

@JvmField
val tempContentRect: Rect = Rect()

/**
 * Content size is mapped through matrix and rounded; for example, 100 by 50 under a 2x scale
 * centers a 200 by 100 box.
 */
fun placeCenteredInMatrix(
    matrix: Matrix,
    sizeInfo: SizeInfo,
    out: Rect
) {
    tempRectF.set(
        0f, 0f,
        sizeInfo.contentWidth, sizeInfo.contentHeight
    )
    matrix.mapRect(tempRectF)
    val roundedWidth: Int = Math.round(tempRectF.width())
    val roundedHeight: Int = Math.round(tempRectF.height())

    val vw: Int = sizeInfo.viewWidth
    val vh: Int = sizeInfo.viewHeight
    tempRect.set(0, 0, vw, vh)
    Gravity.apply(Gravity.CENTER, roundedWidth, roundedHeight, tempRect, out)
}

/**
 * The box has the full view size, so out is set to 0, 0, viewWidth, viewHeight.
 */
fun placeCentered(sizeInfo: SizeInfo, out: Rect) {
    val vw: Int = sizeInfo.viewWidth
    val vh: Int = sizeInfo.viewHeight
    tempRect.set(0, 0, vw, vh)
    Gravity.apply(
        Gravity.CENTER,
        sizeInfo.viewWidth, sizeInfo.viewHeight, tempRect, out
    )
}
