package app.ui.callbacks

import java.io.Closeable

/**
 * Holds the loader that a history action releases when it ends.
 */
class CollectionUtils(val loader: Closeable)
