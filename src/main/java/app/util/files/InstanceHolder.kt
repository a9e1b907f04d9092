/*
 * Keeps one AndroidVersionHolder, created when this object is first initialised.
 */
package app.util.files

import app.compat.AndroidVersionHolder

object InstanceHolder {
    @JvmField
    val instance: AndroidVersionHolder = AndroidVersionHolder()
}
