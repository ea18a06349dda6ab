/*
 * Decodes an encoded polyline into shape points. Each pair of variable-length values holds
 * latitude and longitude deltas, which are added to running totals, scaled by 1E-6 and formatted
 * as text. An empty string gives an empty list.
 */
package app.route

import com.torravel.univ.domain.entities.UnivShapePoint

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object PolylineDecoder {

    fun decode(encodedPath: String): List<UnivShapePoint> {
        val len = encodedPath.length
        val path: MutableList<UnivShapePoint> = ArrayList()
        var index = 0
        var lat = 0
        var lng = 0
        while (index < len) {
            // Starting at 1 and subtracting 64 instead of 63 makes each chunk's -1 cancel the
            // previous chunk's 0x20 continuation bit, or the starting 1. The result is then just
            // the joined 5-bit groups.
            var result = 1
            var shift = 0
            var b: Int
            do {
                b = encodedPath[index++].code - 63 - 1
                result += b shl shift
                shift += 5
            } while (b >= 0x1f)
            // Odd values are negative: 3 gives -2, while 2 gives 1.
            lat += if (result and 1 != 0) (result shr 1).inv() else (result shr 1)
            result = 1
            shift = 0
            do {
                b = encodedPath[index++].code - 63 - 1
                result += b shl shift
                shift += 5
            } while (b >= 0x1f)
            lng += if (result and 1 != 0) (result shr 1).inv() else (result shr 1)
            path.add(UnivShapePoint(formatCoordinate(lat * 1E-6), formatCoordinate(lng * 1E-6)))
        }
        return path
    }

    private fun formatCoordinate(coordinate: Double): String {
        // English symbols keep a dot as the separator under any default locale, and trailing zeros
        // are dropped.
        val df = DecimalFormat("0.######", DecimalFormatSymbols(Locale.ENGLISH))
        return df.format(coordinate)
    }
}
