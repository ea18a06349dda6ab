/*
 * Checks that Moshi turns a UnivUiStop into JSON and back to an equal object, and pins the order
 * UnivStopComparator gives stop human ids, including ids it cannot read as one number.
 */
package com.torravel.univ.domain.entities

import app.univ.sorting.UnivStopComparator
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class EntityRulesTest {

    private val route = UnivRoute(0, "TNN_1", "1", "E53935", "Kopli - Kadriorg", listOf(UnivModelTrip("TNN_1", 1, "Kadriorg", listOf("TNN_100", "TNN_101"), null)))

    /**
     * Builds a stop whose id is "TNN_" plus the human id, with the same agency and the one route,
     * so sorting can only depend on the human id.
     */
    private fun stop(humanId: String) = UnivUiStop(UnivStop("TNN_$humanId", humanId, "Stop $humanId", "59.437", "24.745"), UnivAgencyAndType("TNN", 0), listOf(route))

    @Test
    fun moshiAdaptersReadWhatTheyWrite() {
        val adapter = Moshi.Builder().build().adapter(UnivUiStop::class.java)
        val uiStop = stop("100")

        val json = adapter.toJson(uiStop)

        assertEquals(uiStop, adapter.fromJson(json))
    }

    @Test
    fun ordersStopsZeroPrefixedThenNumbersThenText() {
        val ids = listOf("B", "12A", "A5", "12", "007", "A", "3").map(::stop).sortedWith(UnivStopComparator()).map { it.stop.humanId }

        // Zero-prefixed "007" comes first, then plain numbers by value (3 before 12), then "12A"
        // after its number, then text ids, with "A" before "A5".
        assertEquals(listOf("007", "3", "12", "12A", "A", "A5", "B"), ids)
        // Ids whose digits are neither a prefix nor a suffix, or overflow an Int, sort last.
        val odd = listOf("A1B2", "3", "12345678901", "B").map(::stop).sortedWith(UnivStopComparator()).map { it.stop.humanId }
        assertEquals(listOf("3", "B", "12345678901", "A1B2"), odd)
    }
}
