package com.alrofen.transit.shared.mvp.domain.entities.core

import com.alrofen.transit.shared.mvp.domain.entities.contracts.IStopInfo2

/**
 * To contain the info about a stop
 */
data class StopInfo2(
    override val id: String,                     // e.g. buses5014@1234
    override val humanId: String,                        // e.g. 1234
    override val description: String,                    // "Avenida mistica"
    override val lat: String,                          // "38,123456"
    override val lng: String,                          // "-0,123456"
    override val lineIds: List<String>,
) : IStopInfo2
