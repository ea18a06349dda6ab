/*
 * Pairs a list of items with the date string it belongs to.
 */
package com.alrofen.transit.shared.mvp.domain.entities.core

data class DatedList<T>(
    val dateString: String,
    val list: List<T>
)
