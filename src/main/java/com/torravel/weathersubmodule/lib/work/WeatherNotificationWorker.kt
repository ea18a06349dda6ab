/*
 * Periodically fetches weather and, on success, posts a notification labelled with the location
 * name given at scheduling time. schedule keeps one named request running every three hours while
 * connected and battery is not low; cancel removes it by the same tag. Every run reports success,
 * so a failed fetch is only logged.
 */
package com.torravel.weathersubmodule.lib.work

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import time.TimeProvider
import app.weather.forecast.WeatherNotifier
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.sunmoon.WeatherRepository
import result.Failure
import result.Success
import java.util.concurrent.TimeUnit

class WeatherNotificationWorker(context: Context, params: WorkerParameters)
    : CoroutineWorker(context, params), KoinComponent {

    override suspend fun doWork(): ListenableWorker.Result {
        val weatherRepository by inject<WeatherRepository>()
        val timeProvider by inject<TimeProvider>()

        val data = weatherRepository.fetchWeather()

        if (data is Success) {
            // A run without the location key in its input shows a placeholder name.
            WeatherNotifier.show(
                context = applicationContext,
                weatherData = data.value,
                userUnits = weatherRepository.getUnits(),
                nowInstant = timeProvider.instantNow(),
                locationName = inputData.getString(locationNameKey) ?: "-----"
            )
            Logger.info("$tag success")
        }

        when (data) {
            is Failure ->
                Logger.error("$tag failed: ${data.error}")
            else -> Unit
        }

        // Returned after a Failure too, so WorkManager never retries early; the next try is the
        // next period.
        return ListenableWorker.Result.success()
    }

    companion object {

        val locationNameKey get() = "LOCATION_NAME"

        private val tag get() = "WeatherNotificationWorker"

        fun cancel(context: Context) {
            WorkManager.getInstance(context).cancelAllWorkByTag(tag)
        }

        private fun buildPeriodicWorkRequest(locationName: String): PeriodicWorkRequest {
            val constraints = Constraints.Builder()
                .setRequiresBatteryNotLow(true)
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            return PeriodicWorkRequest.Builder(WeatherNotificationWorker::class.java, 3, TimeUnit.HOURS)
                .setInputData(workDataOf(locationNameKey to locationName))
                .setConstraints(constraints)
                .addTag(tag)
                .build()
        }

        fun schedule(context: Context, locationName: String) {
            // REPLACE drops any existing work under this name, so a new location name takes over.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                tag,
                ExistingPeriodicWorkPolicy.REPLACE,
                buildPeriodicWorkRequest(locationName)
            )
        }

    }

}
