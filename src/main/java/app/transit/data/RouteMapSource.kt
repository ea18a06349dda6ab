/*
 * Supplies the configuration list, a ZoneId, and a ConfigurationFeatures map style built for each
 * configuration.
 */
package app.transit.data

import app.mapping.ConfigurationFeatures
import com.torravel.univ.domain.entities.UnivAgencyAndType
import java.time.ZoneId

interface RouteMapSource {
    fun getConfigs(): List<UnivAgencyAndType>
    fun getZoneId(): ZoneId
    fun buildMapStyle(configuration: UnivAgencyAndType): ConfigurationFeatures
}
