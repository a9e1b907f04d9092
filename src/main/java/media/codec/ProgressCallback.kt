package media.codec

/** Ties a progress bar to the screen that shows its percentage; the animator reads owner. */
class ProgressCallback(@JvmField val owner: Any)
