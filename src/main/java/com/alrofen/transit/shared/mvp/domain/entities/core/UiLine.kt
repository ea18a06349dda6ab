/*
 * Data holder pairing one LineInfo with a map of StopInfo2 values.
 */
package com.alrofen.transit.shared.mvp.domain.entities.core

data class UiLine(
        val line: LineInfo,
        val evroTix: Map<String, StopInfo2> // Map<stopId, StopInfo2>
)
