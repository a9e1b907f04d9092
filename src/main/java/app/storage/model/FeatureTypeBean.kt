/*
 * Pairs a string resource id with a mutable selection flag, unselected by default.
 */
package app.storage.model

import androidx.annotation.StringRes

data class FeatureTypeBean(
    @StringRes val textId: Int,
    var select: Boolean = false
)
