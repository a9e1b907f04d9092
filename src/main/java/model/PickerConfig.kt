package model

import android.graphics.Typeface

/** The look and the limits of the feedback form (androidx.appcompat.app.FeedbackView), made by its Builder. */
class PickerConfig private constructor(builder: Builder) {
    /** Adding a photo opens the gallery at once, without the camera-or-gallery sheet. */
    @JvmField val b: Boolean = builder.isEnabled
    /** The add-photo slot comes after the photos. */
    @JvmField val addButtonFirst = false
    @JvmField val addPhotoIcon: Int = builder.dividerRes
    @JvmField val addPhotoIconEmpty: Int = builder.iconRes
    @JvmField val deleteIcon: Int = builder.closeIconRes
    @JvmField val photoPadding: Int = builder.strokeWidth.toInt()
    @JvmField val photoBackgroundColor: Int = builder.hintColor
    @JvmField val photoCornerRadius: Int = builder.titleColor / 2
    @JvmField val reasonBackground: Int = builder.uncheckedRes
    @JvmField val reasonSelectedBackground: Int = builder.checkedRes
    @JvmField val reasonTextColor: Int = builder.hintColor
    @JvmField val reasonSelectedTextColor: Int = android.R.color.white
    @JvmField val reasonTypeface: Typeface? = builder.selectionFont
    /** Reason text size in pixels. */
    @JvmField val reasonTextSize: Int = builder.titleColor
    @JvmField val maxPhotos: Int = builder.maxItems
    @JvmField val reasons: List<ReasonItem> = ArrayList(builder.reasons)
    @JvmField val submitText: Int = builder.titleRes
    @JvmField val submitTypeface: Typeface? = builder.titleIcon
    @JvmField val submitId: Int = builder.confirmButtonId
    @JvmField val addPhotoId: Int = builder.okButtonId
    @JvmField val photoListId: Int = builder.cancelButtonId
    @JvmField val reasonListId: Int = builder.listId
    @JvmField val footerId: Int = builder.footerId
    @JvmField val warningId: Int = builder.stateId
    @JvmField val footerLayout: Int = builder.footerRes
    @JvmField val background: Int = builder.backgroundRes
    @JvmField val inputBackground: Int = builder.strokeRes
    @JvmField val addPhotoText: String? = builder.message
    @JvmField val warningText: Int = builder.titleText
    @JvmField val hintText: Int = builder.hintRes
    @JvmField val hintColor: Int = builder.hintColor
    @JvmField val hintTypeface: Typeface? = builder.hintFont
    /** A tap outside the fields is reported (the screen hides the keyboard). */
    @JvmField val dismissable: Boolean = builder.isDismissable

    class Builder {
        var isEnabled = false
        var iconRes = 0
        var confirmButtonId = 0
        var titleRes = 0
        var closeIconRes = 0
        var titleIcon: Typeface? = null
        var titleColor = 0
        var okButtonId = 0
        var cancelButtonId = 0
        var backgroundRes = 0
        var isDismissable = false
        var maxItems = 0
        /** Not read: each reason is toggled on its own (ReasonClickListener). */
        var isMultiSelect = false
        var message: String? = null
        var checkedRes = 0
        var uncheckedRes = 0
        val reasons: MutableList<ReasonItem> = ArrayList()
        var titleText = 0
        var selectionFont: Typeface? = null
        var dividerRes = 0
        var footerRes = 0
        var listId = 0
        var footerId = 0
        var stateId = 0
        var hintRes = 0
        var hintColor = 0
        var hintFont: Typeface? = null
        var strokeWidth = 0f
        var strokeRes = 0

        fun build() = PickerConfig(this)
    }
}
