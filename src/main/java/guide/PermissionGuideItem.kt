package guide

/**
 * One permission of the required-permissions page (RequirePermissionPlanActivity): [id] is the
 * permission's name string and tells which it is, [descId] explains it; [pending] while not granted.
 */
class PermissionGuideItem {
    var id = 0
    var descId = 0
    var title: String? = null
    var granted = false
    var pending = false

    fun isOverlay() = id == 2131820839

    fun isUsage() = id == 2131821799

    fun isBackground() = id == 2131821574

    fun isProtection() = id == 2131821415

    fun isAutoStart() = id == 2131820681
}
