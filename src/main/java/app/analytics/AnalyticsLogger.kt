/*
 * Forwards event names to Firebase Analytics when enabled, cutting each name to 40 characters; the
 * Firebase instance is fetched lazily on the first logged event, so it is never created while
 * analytics are disabled.
 */
package app.analytics

import android.content.Context
import app.log.EventLogger
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

class AnalyticsLogger(
    context: Context,
    private val areAnalyticsEnabled: Boolean = true
) : EventLogger {

    private val analytics: Lazy<FirebaseAnalytics> = lazy { Firebase.analytics }

    override fun log(eventName: String) {
        if (areAnalyticsEnabled) {
            // A 45-character name is sent as its first 40 characters.
            getAnalytics().logEvent(truncate(eventName, 40), null)
        }
    }

    private fun truncate(raw: String, maxLength: Int): String {
        return if (raw.length > maxLength) raw.take(maxLength) else raw
    }

    private fun getAnalytics(): FirebaseAnalytics = analytics.value
}
