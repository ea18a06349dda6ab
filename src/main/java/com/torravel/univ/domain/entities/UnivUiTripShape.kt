/*
 * Bundles a trip with its UI stops, shape points and route as one serializable value.
 */
package com.torravel.univ.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class UnivUiTripShape(
    val trip: UnivModelTrip,
    val uiStops: List<UnivUiStop>,
    val shapePoints: List<UnivShapePoint>,
    val route: UnivRoute
)
