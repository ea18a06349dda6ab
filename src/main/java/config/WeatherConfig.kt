package config

import android.content.Context

/**
 * Weather settings given when resolved (Koin parametersOf), with the application context.
 */
class WeatherConfig(val args: Args, val context: Context) {
    class Args
}
