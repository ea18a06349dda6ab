/*
 * Builds a container around one DiContext: build() creates it, setProperties and loadModules
 * return the same instance for chaining, and close() shuts the context down.
 */
package app.di3

import app.logging.LogLevel
import app.modules.DiModule
import app.time.measureDuration

class DiApp private constructor() {

        val context = DiContext()

        private var allowOverride: Boolean = true

        /**
         * Timing and the definition count are only computed when the logger is at INFO; the count
         * is the registry's whole size after loading.
         */
        fun loadModules(modules: List<DiModule>): DiApp {
            if (context.logger.isAt(LogLevel.INFO)) {
                val time = measureDuration { loadModulesOn(modules) }
                val count = context.registry.size()
                context.logger.info("loaded $count definitions - $time ms")
            } else {
                loadModulesOn(modules)
            }
            return this
        }

        private fun loadModulesOn(modules: List<DiModule>) = context.load(modules, allowOverride)

        fun close() {
            context.close()
        }

    companion object{
        fun build(): DiApp {
            return DiApp()
        }
    }

    fun setProperties(values: Map<String, Any>): DiApp {
        context.properties.saveProperties(values)
        return this
    }



}
