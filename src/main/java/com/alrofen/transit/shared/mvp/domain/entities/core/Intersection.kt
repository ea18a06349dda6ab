/*
 * Holds a list of ids, with no further structure or checks.
 */
package com.alrofen.transit.shared.mvp.domain.entities.core

data class Intersection(
    val ids: List<String>
)
