/*
 * Handles yes, later and no answers; onRatingLater also takes a callback.
 */
package com.alrofen.transit.shared.mvp.presenter

interface AppRatingCallbacks {
    fun onRatingYes()
    fun onRatingLater(action: () -> Unit)
    fun onRatingNo()
}
