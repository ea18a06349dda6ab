/*
 * Persists one Long, the time the last full-screen ad was shown, in a private shared preferences
 * file so it survives process restarts.
 */
package com.alrofen.ads.lib.dependencies

import ads.LastShownStorage
import android.content.Context

class AdsPreferencesStore(context: Context) : LastShownStorage {

    companion object {
        private const val ADS_PREFS = "ADS_PREFS"
        private const val LAST_TIME_SHOWN_MILLIS_KEY = "LAST_TIME_SHOWN_MILLIS_KEY"
    }

    private val preferences = context.getSharedPreferences(
        ADS_PREFS,
        Context.MODE_PRIVATE
    )

    override fun setLastShownMillis(lastFullScreenAdShownTime: Long) {
        // apply() commits in memory at once and writes to disk asynchronously, so this call does
        // not block.
        preferences.edit().putLong(LAST_TIME_SHOWN_MILLIS_KEY, lastFullScreenAdShownTime).apply()
    }

    override fun getLastShownMillis(): Long {
        // This returns 0 when no time has been stored yet.
        return preferences.getLong(LAST_TIME_SHOWN_MILLIS_KEY, 0)
    }

}
