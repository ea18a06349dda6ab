/*
 * Holds latitude and longitude, plus an accuracy that defaults to null.
 */
package com.alrofen.transit.shared.mvp.domain.entities.location

data class GeoPoint(val lat: Double, val lng: Double, val accuracy: Float? = null)
