package app.mapping

import com.torravel.univ.domain.entities.UnivAgencyAndType
import com.torravel.univ.domain.entities.UnivRoute
import com.torravel.univ.domain.entities.UnivUiStop
import com.alrofen.transit.shared.mvp.domain.entities.location.GeoPoint

/**
 * Every has* flag defaults to false, so a configuration turns on only the features it names;
 * copy() changes single fields. By default, route icons keep the route's own colorHex. Stop icons
 * on a route trip use the route type's icon tinted with the route color, while map stop icons all
 * share one fixed "FF00FF" tint.
 */
data class ConfigurationFeatures(
    val configuration: UnivAgencyAndType,
    val containerEndPoint:String = "container",
    val scheduledTimesEndPoint:String = "scheduledTimes",
    val realTimesEndPoint:String = "realTimes",
    val themeResId: Int = 0,
    val initialMapCenter:GeoPoint = GeoPoint(32.715, -117.1625),
    val initialZoom:Float = 14f,
    val containerLocation: BitmapLayer = BitmapLayer.NoLayer,
    val hasGarlaLioPosters: Boolean = false,
    val hasGarlaLioShapes: Boolean = false,
    val hasScheduledTimes: Boolean = false,
    val hasRealTimes: Boolean = false,
    val hasRealTimesImage:Boolean = false,
    val serviceIconResId: Int = 0,
    val hasToShowHumanIdInStop: Boolean = false,
    val hasCustomRouteIcons:Boolean = false,
    /**
     * The default route icon coloring logic for a particular route will receive
     * an instance of UnivRoute representing the route being processed and it may use all the information
     * inside it to simply decide to choose its original color or hack it.
     *
     * @see UnivRoute
     */
    val defaultRouteIconColoringLogic:(univRoute: UnivRoute) -> String = {univRoute -> univRoute.colorHex},
    val stopIconInGarlaLioMapLayeredBitmapParamsProvider: (univRoute:UnivRoute) ->LayeredBitmapParams = {univRoute -> LayeredBitmapParams(
        topDrawableResId = ResourceMapper.resIdForCode(univRoute.type),
        topDrawableHexColorTint = univRoute.colorHex
    )},
    val stopIconInMapLayeredBitmapParamsProvider: (stop:UnivUiStop) ->LayeredBitmapParams = {univUiStop -> LayeredBitmapParams(
        topDrawableResId = ResourceMapper.resIdForCode(univUiStop.config.type),
        topDrawableHexColorTint = "FF00FF"
    )}
)
