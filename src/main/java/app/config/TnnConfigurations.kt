/*
 * Defines the map and schedule setup for four Tallinn transit modes: bus, tram, trolleybus and
 * rail. Every mode shares the city center, the 14f value, the data keys and scheduled times. The
 * modes differ in theme, stop-icon tint and, for rail, the logo and a real-time image. The feature
 * sets are built once in the companion and indexed by configuration. buildMapStyle looks them up,
 * getConfigs lists the supported types and getZoneId gives the local time zone.
 */
package app.config

import app.mapping.LayeredBitmapParams
import app.mapping.ResourceMapper
import app.mapping.ConfigurationFeatures
import app.route.RouteType
import app.transit.data.RouteMapSource
import com.torravel.tallinnbusstrolltramm.R
import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.alrofen.transit.shared.mvp.domain.entities.location.GeoPoint
import java.time.ZoneId

class TnnConfigurations : RouteMapSource {

    companion object {

        /**
         * Latitude and longitude passed to every mode's features as the shared map point, followed
         * by the same 14f value.
         */
        val tallinnCenter = GeoPoint(59.44, 24.75)

        /**
         * All four types share the agency code "TNN" and differ only by route type, and getConfigs
         * lists these same values.
         */
        val busType = UnivAgencyAndType("TNN", RouteType.Bus)
        val tramType = UnivAgencyAndType("TNN", RouteType.Tram)
        val railType = UnivAgencyAndType("TNN", RouteType.Rail)
        val trolleyType = UnivAgencyAndType("TNN", RouteType.Trolleybus)

        /**
         * All four styles pass these keys; rail's real-time key is its image's.
         */
        private const val containerKey = "tnnContainer"
        private const val scheduledTimesKey = "tnnScheduledTimes"
        private const val realTimesKey = "tnnRealTimes"
        private const val realTimesImageKey = "tnnRealTimesImage"
        /**
         * Stop icons on the map are built per stop: the top drawable comes from the stop's type
         * code and is tinted with this mode's six-digit hex color, written without a leading '#'.
         */
        private val busConfig = ConfigurationFeatures(
            busType,
            containerKey, scheduledTimesKey, realTimesKey, R.style.TnnBussTheme,
            tallinnCenter, 14f,
            hasCustomRouteIcons = false,
            hasGarlaLioPosters = true,
            hasGarlaLioShapes = true, hasRealTimes = true,
            serviceIconResId = R.drawable.app_ic_tnn_tallinna_logo,
            hasScheduledTimes = true,
            hasRealTimesImage = false,
            stopIconInMapLayeredBitmapParamsProvider = { univUiStop ->
                LayeredBitmapParams(
                    topDrawableResId = ResourceMapper.resIdForCode(univUiStop.config.type),
                    topDrawableHexColorTint = "2DBA99"
                )
            }
        )
        /**
         * Tram uses the general AppTheme rather than a mode-specific theme, and otherwise matches
         * bus apart from its type and tint.
         */
        private val tramConfig = ConfigurationFeatures(
            tramType,
            containerKey, scheduledTimesKey, realTimesKey, R.style.AppTheme,
            tallinnCenter, 14f,
            hasCustomRouteIcons = false,
            hasGarlaLioPosters = true, hasGarlaLioShapes = true, hasRealTimes = true,
            serviceIconResId = R.drawable.app_ic_tnn_tallinna_logo,
            hasScheduledTimes = true, hasRealTimesImage = false,
            stopIconInMapLayeredBitmapParamsProvider = { univUiStop ->
                LayeredBitmapParams(
                    topDrawableResId = ResourceMapper.resIdForCode(univUiStop.config.type),
                    topDrawableHexColorTint = "FB601F"
                )
            }
        )
        /**
         * Trolleybus matches bus apart from its theme, type and tint.
         */
        private val trolleyConfig = ConfigurationFeatures(
            trolleyType,
            containerKey, scheduledTimesKey, realTimesKey, R.style.TnnTrollTheme,
            tallinnCenter, 14f,
            hasCustomRouteIcons = false,
            hasGarlaLioPosters = true, hasGarlaLioShapes = true, hasRealTimes = true,
            serviceIconResId = R.drawable.app_ic_tnn_tallinna_logo,
            hasScheduledTimes = true,
            hasRealTimesImage = false,
            stopIconInMapLayeredBitmapParamsProvider = { univUiStop ->
                LayeredBitmapParams(
                    topDrawableResId = ResourceMapper.resIdForCode(univUiStop.config.type),
                    topDrawableHexColorTint = "E71C20"
                )
            }
        )
        /**
         * Rail differs from the other styles by a real-time image in place of real times and its own logo.
         */
        private val railConfig = ConfigurationFeatures(
            railType,
            containerKey, scheduledTimesKey, realTimesImageKey, R.style.TnnRailTheme,
            tallinnCenter, 14f,
            hasCustomRouteIcons = false,
            hasGarlaLioPosters = true, hasGarlaLioShapes = true, hasRealTimes = false,
            serviceIconResId = R.drawable.app_ic_tnn_elron_logo,
            hasScheduledTimes = true, hasRealTimesImage =
                true,
            stopIconInMapLayeredBitmapParamsProvider = { univUiStop ->
                LayeredBitmapParams(
                    topDrawableResId = ResourceMapper.resIdForCode(univUiStop.config.type),
                    topDrawableHexColorTint = "F67729"
                )
            }
        )

        /**
         * Keyed by each feature set's configuration value, so lookups succeed only for types equal
         * to those keys, and a repeated key would keep the last put.
         */
        private val configsByType= buildMap {
            put(busConfig.configuration,busConfig)
            put(tramConfig.configuration,tramConfig)
            put(trolleyConfig.configuration,trolleyConfig)
            put(railConfig.configuration,railConfig)
        }

    }

    /**
     * Unknown types throw IllegalArgumentException from requireNotNull, with the type in the
     * message, instead of returning null.
     */
    override fun buildMapStyle(configuration: UnivAgencyAndType): ConfigurationFeatures {
        return requireNotNull(configsByType[configuration]) {"Unknown configuration: $configuration"}
    }

    /**
     * Builds a new list on each call in bus, tram, trolleybus, rail order; any type added here
     * needs a matching map entry or buildMapStyle throws.
     */
    override fun getConfigs(): List<UnivAgencyAndType> {
        return listOf(busType,tramType,trolleyType,railType)
    }

    /**
     * A region ID, so daylight-saving changes follow the zone's rules rather than a fixed offset.
     */
    override fun getZoneId(): ZoneId {
        return ZoneId.of("Europe/Tallinn")
    }
}
