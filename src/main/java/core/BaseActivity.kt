/*
 * Abstract base whose companion initializer runs once, when the class is first initialized and
 * before any instance exists. Subclasses must supply baseConfig(). canAccess grants access for
 * every effect set and target unless a subclass overrides it.
 */
package core

import kotlin.lazy as LazyValue

import app.lock.camera.CameraEffectSet

import access.AccessTarget

import config.BaseConfig
import config.ConfigCache
import config.ConfigLoader
import config.DefaultConfig
import config.ModeConfig

abstract class BaseActivity {
    companion object {
        init {
            // Loads the config classes up front
            DefaultConfig()
            ConfigCache()
            ModeConfig.DEFAULT
            ModeConfig.Mode.OFF
            ModeConfig()
            ConfigLoader()
        }
    }

    init {
        LazyValue { baseConfig() }
    }

    open fun canAccess(
        effectSet: CameraEffectSet,
        target: AccessTarget
    ): Boolean {
        return true
    }

    abstract fun baseConfig(): BaseConfig
}
