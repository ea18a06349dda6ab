/*
 * Keeps one flag in private SharedPreferences that says whether to ask the user for a store
 * rating. The flag reads true until disableRatingRequest stores false, after which the answer
 * stays false.
 */
package app.dependencies

import android.content.Context
import androidx.core.content.edit
import services.RatingRepository

class RatingPreferences(context: Context) : RatingRepository {
    private val preferences by lazy {
        context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)
    }

    /**
     * A missing key defaults to true, so on a fresh install the app asks.
     */
    override fun shouldAskForRating(): Boolean = preferences
        .getBoolean(IS_NECESSARY_TO_ASK_GOOGLE_PLAY_RATING, true)

    override fun disableRatingRequest() = preferences
        .edit {
            putBoolean(IS_NECESSARY_TO_ASK_GOOGLE_PLAY_RATING, false)
        }

    companion object {
        private const val PREFERENCES_FILE = "ASK_RATING_PREFS_FILE"
        private const val IS_NECESSARY_TO_ASK_GOOGLE_PLAY_RATING = "IS_NECESSARY_TO_ASK_GOOGLE_PLAY_RATING"
    }
}
