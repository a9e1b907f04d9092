package app.listing

/** An APK row of the junk list: its checked flag is the row's selection state (0 or 1). */
class CheckableItem(desc: String) : SimpleItem(desc) {

    @JvmField
    var checked: Boolean = false

    /** Whether the APK's package is installed on the device (shown as the row's source text). */
    var isInstalled: Boolean = false

    override fun getState() = if (checked) 1 else 0

    override fun setState(newState: Int) {
        checked = newState == 1
    }
}
