package com.alrofen.transit.shared.mvp.domain.entities

/**
 * Turns a `when` statement into an expression, so the compiler checks that every case is covered.
 */
val <T> T.exhaustive: T
    get() = this
