/*
 * Names the two directions of travel by fixed string values.
 */
package com.alrofen.transit.shared.mvp.domain.entities.core

sealed class Direction(val name: String) {
    object DirA: Direction("dira")
    object DirB: Direction("dirb")
}
