/*
 * Plain data holder implementing IStopInfo; coordinates stay strings, and humanLineIds, unlike
 * lineIds, may be null.
 */
package com.alrofen.transit.shared.mvp.domain.entities.core

import com.alrofen.transit.shared.mvp.domain.entities.contracts.IStopInfo

data class StopInfo(
    override val id: String,
    override val humanId: String,
    override val description: String,
    override val lat: String,
    override val lng: String,
    override val lineIds: List<String>,
    override val humanLineIds: List<String>?
) : IStopInfo
