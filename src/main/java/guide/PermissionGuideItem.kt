package guide

/**
 * One permission of the required-permissions page (RequirePermissionPlanActivity): [id] is the
 * permission's name string and tells which it is, [descId] explains it; [pending] while not granted.
 */
class PermissionGuideItem {
    @JvmField var id = 0
    @JvmField var descId = 0
    @JvmField var title: String? = null
    @JvmField var granted = false
    @JvmField var pending = false

    fun isOverlay() = id == 2131820839

    fun isUsage() = id == 2131821799

    fun isBackground() = id == 2131821574

    fun isProtection() = id == 2131821415

    fun isAutoStart() = id == 2131820681
}
