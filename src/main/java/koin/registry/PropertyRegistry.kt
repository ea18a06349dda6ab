/*
 * Keeps Koin properties in one map and returns each cast to the caller's requested type.
 */
package koin.registry

import app.di3.DiContext
import org.koin.core.logger.Level
import platform.PlatformTools

class PropertyRegistry(private val _koin: DiContext) {

    private val properties = PlatformTools.createMap<String, Any>()

    fun loadProperties(newProperties: Map<String, Any>) {
        _koin.logger().log(Level.DEBUG) { "load ${newProperties.size} properties" }
        // Merging overwrites values for keys that are already present.
        properties += newProperties
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getProperty(key: String) = properties[key] as T
}
