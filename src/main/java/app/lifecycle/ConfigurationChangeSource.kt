/*
 * Declares how listeners that take a Configuration value are added and removed; implementations
 * decide when listeners are called.
 */
package app.lifecycle

import android.content.res.Configuration
import androidx.core.util.Consumer as ValueListener

interface ConfigurationChangeSource {
    fun addOnConfigurationChangedListener(listener: ValueListener<Configuration>)
    fun removeOnConfigurationChangedListener(listener: ValueListener<Configuration>)
}
