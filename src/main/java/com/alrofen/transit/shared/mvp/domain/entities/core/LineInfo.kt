/*
 * Describes a line by its id, human id and description, plus an origin and a list of stop ids for
 * each side, A and B.
 */
package com.alrofen.transit.shared.mvp.domain.entities.core

import com.alrofen.transit.shared.mvp.domain.entities.contracts.ILineInfo

data class LineInfo(
    override val originA: String,
    override val originB: String,
    override val stopIdsA: List<String>,
    override val stopIdsB: List<String>,
    override val id: String,
    override val humanId: String,
    override val description: String
) : ILineInfo
