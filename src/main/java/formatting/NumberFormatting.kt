package formatting

import kotlin.math.pow
import kotlin.math.roundToLong

/**
 * Rounds half up to the given decimals: 22.4000001.printAsNumber(2) is "22.4", 1013.4.printAsNumber(0)
 * is "1013".
 */
fun Double.printAsNumber(decimals: Int): String {
    val scale = 10.0.pow(decimals)
    val rounded = (this * scale).roundToLong()
    return if (decimals == 0) rounded.toString() else (rounded / scale).toString()
}
