/*
 * Mirror of UiLine: one StopInfo2 paired with a map of LineInfo values.
 */
package com.alrofen.transit.shared.mvp.domain.entities.core

data class UiStop(
        val stop: StopInfo2,
        val linesMap: Map<String, LineInfo> // Map<lineId, LineInfo>
)
