/*
 * Maps integer route type codes to singleton RouteType objects and back. Each object carries its
 * code in type, and fromType returns the object for a code.
 */
package app.route

@Suppress("unused")
sealed class RouteType(val type: Int) {

    object Tram : RouteType(0)
    object Subway : RouteType(1)
    object Rail : RouteType(2)
    object Bus : RouteType(3)
    object Ferry : RouteType(4)
    object CableCar : RouteType(5)
    object Gondola : RouteType(6)
    object Funicular : RouteType(7)
    object Trolleybus : RouteType(11)
    object Monorail : RouteType(12)

    companion object {

        fun fromType(type: Int): RouteType {
            // Codes 8 to 10, negative values and anything above 12 throw IllegalArgumentException
            // instead of falling back to a default.
            return when (type) {
                0 -> Tram
                1 -> Subway
                2 -> Rail
                3 -> Bus
                4 -> Ferry
                5 -> CableCar
                6 -> Gondola
                7 -> Funicular
                11 -> Trolleybus
                12 -> Monorail
                else -> throw IllegalArgumentException("Type not in range [0, 7], 11, 12 -> $type")
            }
        }
    }
}
