/*
 * Carries one geocoded place: coordinates plus nullable name, adminLevel1, id and country.
 */
package com.alrofen.transit.shared.mvp.domain.entities.location

data class GeocoderPlace(
    val lat: Double,
    val lng: Double,
    val name: String?,
    val adminLevel1: String?,
    val id: String?,
    val country: String?,
)
