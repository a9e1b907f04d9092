/*
 * Groups the camera registry, an optional config store, the use-case config provider and the
 * stream spec resolver.
 */
package app.lock.camera

import cameracore.CameraRegistry
import cameracore.UseCaseConfigProvider
import configstore.ConfigStore
import streamspec.StreamSpecResolver

class CameraStreamContext(
    val cameraRepository: CameraRegistry,
    val configStore: ConfigStore?,
    val useCaseConfigFactory: UseCaseConfigProvider,
    val streamSpecsCalculator: StreamSpecResolver
)
