/*
 * Maps a route type, or its integer code, to the icon resource that represents it. Some types
 * share an icon.
 */
package app.mapping

import app.icons.IconRes
import app.route.RouteType

object ResourceMapper {
    /**
     * The when has no else branch, so a new RouteType entry stops compilation here until it is
     * given an icon.
     */
    fun resIdFor(type: RouteType): Int =
        when (type) {
            RouteType.Tram -> IconRes.icTram
            RouteType.Subway -> IconRes.icSubway
            RouteType.Rail -> IconRes.icRail
            RouteType.Bus -> IconRes.icBus
            RouteType.Ferry -> IconRes.icFerry
            RouteType.CableCar -> IconRes.icCableCar
            RouteType.Gondola -> IconRes.icGondola
            // Funicular reuses the rail icon, Trolleybus the bus icon and Monorail the cable car
            // icon.
            RouteType.Funicular -> IconRes.icRail
            RouteType.Trolleybus -> IconRes.icBus
            RouteType.Monorail -> IconRes.icCableCar
        }

    /**
     * Converts the code with RouteType.fromType, then reuses the same mapping.
     */
    fun resIdForCode(code: Int): Int = resIdFor(RouteType.fromType(code))
}
