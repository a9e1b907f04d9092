package task

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

/** A plain dialog over an activity, whose layout gives its own background and shape. */
open class ActivityTask(activity: Activity?) : Dialog(requireNotNull(activity)) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
