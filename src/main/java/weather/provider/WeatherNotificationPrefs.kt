/*
 * Keeps one boolean preference saying whether weather notifications are on: start and stop write
 * it through the editor, and isRunning reads it back through the preferences.
 */
package weather.provider

import android.content.SharedPreferences
import app.sunmoon.Refreshable

/**
 * controller for weather notification
 * preferences: [android.content.SharedPreferences] with read access
 * editor: [android.content.SharedPreferences.Editor] with write access
 */
internal class WeatherNotificationPrefs(
    private val preferences: SharedPreferences,
    private val editor: SharedPreferences.Editor,

    ) : Refreshable {

    override fun start() {
        editor.putBoolean(WEATHER_NOFICIATION_ENABLED, true).apply()
    }

    override fun isRunning(): Boolean {
        // A missing key counts as enabled, so a fresh install reports running before start or stop
        // has ever been called.
        return preferences.getBoolean(WEATHER_NOFICIATION_ENABLED, true)
    }

    override fun stop() {
        editor.putBoolean(WEATHER_NOFICIATION_ENABLED, false).apply()
    }

    companion object {
        const val WEATHER_NOFICIATION_ENABLED = "WEATHER_NOFICIATION_ENABLED"
    }
}
