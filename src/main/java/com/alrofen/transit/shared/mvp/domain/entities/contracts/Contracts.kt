/*
 * Read-only shapes for favorites, lines and stops. A line has two sides, A and B, each with an
 * origin and stop ids; a stop lists its line ids, with coordinates as strings.
 */
package com.alrofen.transit.shared.mvp.domain.entities.contracts

interface IFavorite {
    val id: String
}

interface ILineInfo {
    val originA: String
    val originB: String
    val stopIdsA: List<String>
    val stopIdsB: List<String>
    val id: String
    val humanId: String
    val description: String
}

interface IStopInfo2 {
    val id: String
    val humanId: String
    val description: String
    val lat: String
    val lng: String
    val lineIds: List<String>
}

interface IStopInfo : IStopInfo2 {
    val humanLineIds: List<String>?
}
