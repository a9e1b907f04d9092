/*
 * Turns each public RectF edge into a setter method, so one edge at a time can be set through a
 * function call.
 */
package com.talvelor.bases.global.cropview.model

import android.graphics.RectF

class AnimatableRectF : RectF() {
    fun setLeft(left: Float) {
        this.left = left
    }

    fun setTop(top: Float) {
        this.top = top
    }

    fun setRight(right: Float) {
        this.right = right
    }

    fun setBottom(bottom: Float) {
        this.bottom = bottom
    }
}
