/*
 * Holds image bytes as an item, and overrides equality, hashing and text so the array is compared
 * and printed by its content, not by reference.
 */
package sollavia.items

import viewtypes.StopRouteViewType

class RealTimesImageItem(
    val stopRouteRealTimesImage: ByteArray
) : StopRouteItem {
    override val viewType: StopRouteViewType = StopRouteViewType.RealTimesImage

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RealTimesImageItem

        // Two items with byte-for-byte equal arrays count as equal even when they are different
        // array objects.
        if (!stopRouteRealTimesImage.contentEquals(other.stopRouteRealTimesImage)) return false
        if (viewType != other.viewType) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the content hash, matching equals, so equal bytes give equal hashes, then folds in
        // viewType with the usual factor of 31.
        var result = stopRouteRealTimesImage.contentHashCode()
        result = 31 * result + viewType.hashCode()
        return result
    }

    override fun toString(): String {
        return "RealTimesImageItem(stopRouteRealTimesImage=${stopRouteRealTimesImage.contentToString()})"
    }


}
