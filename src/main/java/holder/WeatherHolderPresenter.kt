package holder

import com.alrofen.transit.shared.mvp.presenter.AppRatingCallbacks
import com.alrofen.transit.shared.mvp.presenter.AppRatingPresenter
import services.RatingRepository

/**
 * Leaving the weather screen asks for a rating until the user has answered yes or no; asking later
 * (or dismissing the prompt) leaves.
 */
class WeatherHolderPresenter(private val view: View, private val ratings: RatingRepository) :
    AppRatingCallbacks by AppRatingPresenter(view, ratings, "weather") {

    interface View : AppRatingPresenter.AppRatingView {
        fun navigateBack()
    }

    fun onBackPressed() = if (ratings.shouldAskForRating()) view.showDialog() else view.navigateBack()

    fun onRateLaterPressed() = view.navigateBack()
}
