/*
 * Turns rating-prompt answers into analytics events and rating-request state. Each handler first
 * logs its event name, suffixed with the optional tag, and then acts. Yes disables further
 * requests and closes the view's dialog, no only disables requests, and later runs the caller's
 * action without touching the repository.
 */
package com.alrofen.transit.shared.mvp.presenter

import app.log.Analytics
import services.RatingRepository

class AppRatingPresenter(
    private val view: AppRatingView,
    private val askRatingStatusProvider: RatingRepository,
    private val eventExtraTag: String?
) : AppRatingCallbacks {

    /**
     * With tag "home", "app_rating_yes" becomes "app_rating_yes_home"; with a null tag the name is
     * left unchanged.
     */
    companion object {
        // Appends the optional tag to the analytics event name
        private fun buildEventName(eventName: String, eventExtraTag: String?) =
            if (eventExtraTag != null) "${eventName}_${eventExtraTag}" else eventName
    }

    override fun onRatingYes() {
        Analytics.instance.logEvent(
            buildEventName("app_rating_yes", eventExtraTag)
        )

        askRatingStatusProvider.disableRatingRequest()

        view.closeDialog()
    }

    override fun onRatingLater(action: () -> Unit) {
        Analytics.instance.logEvent(
            buildEventName("app_rating_later", eventExtraTag)
        )

        action()
    }

    override fun onRatingNo() {
        Analytics.instance.logEvent(
            buildEventName("app_rating_no", eventExtraTag)
        )

        askRatingStatusProvider.disableRatingRequest()
    }

    interface AppRatingView {
        fun showDialog()
        fun closeDialog()
    }
}
