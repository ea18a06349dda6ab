/*
 * Bundles a line's info with each side's stops, its GeoJSON path string and that path's bounds.
 */
package com.alrofen.transit.shared.mvp.domain.entities.core

import com.alrofen.transit.shared.mvp.domain.entities.Bounds

data class LineMapInfo(
    val lineInfo: LineInfo,
    val stopsA: List<StopInfo>,
    val stopsB: List<StopInfo>,
    val linePathGeojsonA: String,
    val linePathGeojsonB: String,
    val pathBoundsA: Bounds,
    val pathBoundsB: Bounds
)
