package media.codec

import com.talvelor.bases.widge.GradientProgressBar

/** Ties a progress bar to the screen that shows its percentage; the animator reads owner. */
class ProgressCallback(@JvmField val owner: Any) : GradientProgressBar.ProgressCallback
