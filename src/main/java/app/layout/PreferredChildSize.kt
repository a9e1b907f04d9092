/*
 * Immutable value pairing an optional crop rect with two child sizes.
 */
package app.layout

import android.graphics.Rect
import android.util.Size

data class PreferredChildSize(
  val cropRectBeforeScaling: Rect?,

  val childSizeToScale: Size,

  val originalSelectedChildSize: Size
)
