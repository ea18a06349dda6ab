/*
 * Builds and posts the weather notification from WeatherData. show assembles a notification and
 * posts it under one fixed id, so each call replaces the previous one, and cancel removes it.
 * buildNotification first makes sure the channel exists on Android O and later. It then fills a
 * compact and an expanded RemoteViews layout with the same fields, sun timer, local time and icon
 * tint. The status bar icon is a per-degree drawable chosen from the current temperature in the
 * user's units, and every call builds all of this fresh from its arguments.
 */
package app.weather.forecast

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.torravel.weather.domain.entities.WeatherData
import com.torravel.weathersubmodule.R
import com.torravel.weathersubmodule.domain.entities.TemperatureUnit
import com.torravel.weathersubmodule.domain.entities.Units
import com.torravel.weathersubmodule.lib.entities.WeatherDataFormatter
import com.torravel.weathersubmodule.lib.ui.WeatherHolderActivity
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlin.math.roundToInt

object WeatherNotifier {
        /**
         * The same id is used to look up the channel, create it and post to it.
         */
        private const val channelId = "WEATHER_NOTIFICATIONS_CHANNEL_ID"
        /**
         * Shared by show and cancel; calling notify with an id that is already showing updates
         * that notification instead of adding a second one.
         */
        private const val notificationId = 2019

        /**
         * RemoteViews can only call view methods by name, so this invokes setColorFilter(int) with
         * the tint color on each of the four icon ImageViews.
         */
        private fun applyIconTint(context: Context, views: RemoteViews) {
                val color = ContextCompat.getColor(context, R.color.notification_icon_tint)
                views.setInt(R.id.notification_location_icon, "setColorFilter", color)
                views.setInt(R.id.notification_temp_max_icon, "setColorFilter", color)
                views.setInt(R.id.notification_local_time_icon, "setColorFilter", color)
                views.setInt(R.id.notification_sun_icon, "setColorFilter", color)
        }

        private fun updateSunTimer(context: Context, views: RemoteViews, data: WeatherData, instant: Instant) {
                // Both times are Unix seconds from today's data. If either is missing, the timer
                // text is cleared and the sun icon keeps the layout's default image.
                val sunriseInstant = data.todayData?.sunriseUnixTime?.let { Instant.ofEpochSecond(it) }
                val sunsetInstant  = data.todayData?.sunsetUnixTime?.let  { Instant.ofEpochSecond(it) }
                if (sunriseInstant == null || sunsetInstant == null) {
                        views.setTextViewText(R.id.notification_sun_timer, "")
                        return
                }

                // The three branches cover before sunrise, between sunrise and sunset, and after
                // sunset; the last one counts the time elapsed since sunset.
                val nextEvent = when {
                        instant.isBefore(sunriseInstant) -> {
                                views.setImageViewResource(R.id.notification_sun_icon, R.drawable.ic_sunrise)
                                // toHours truncates, and the remainder after subtracting those
                                // hours gives the minutes. E.g. 1 h 35 min 50 s before sunrise
                                // yields hours 1 and minutes 35; the seconds are dropped.
                                val hours = Duration.between(instant, sunriseInstant).toHours()
                                val minutes = Duration.between(instant, sunriseInstant).minusHours(hours).toMinutes()
                                context.getString(R.string.time_to_sunrise, hours.toString(), minutes.toString())
                        }
                        instant.isBefore(sunsetInstant) -> {
                                views.setImageViewResource(R.id.notification_sun_icon, R.drawable.ic_sunset)
                                val hours = Duration.between(instant, sunsetInstant).toHours()
                                val minutes = Duration.between(instant, sunsetInstant).minusHours(hours).toMinutes()
                                context.getString(R.string.time_to_sunset, hours.toString(), minutes.toString())
                        }
                        else -> {
                                // After sunset the sunset icon stays, and the count runs up from
                                // today's sunset time.
                                views.setImageViewResource(R.id.notification_sun_icon, R.drawable.ic_sunset)
                                val hours = Duration.between(sunsetInstant, instant).toHours()
                                val minutes = Duration.between(sunsetInstant, instant).minusHours(hours).toMinutes()
                                context.getString(R.string.time_since_sunset, hours.toString(), minutes.toString())
                        }
                }
                views.setTextViewText(R.id.notification_sun_timer, nextEvent)
        }

        private fun setLocalTime(views: RemoteViews, instant: Instant, timeZone: String) {
                // The time is shown in the forecast location's zone, not the device's; ZoneId.of
                // throws for an unknown zone id.
                val localTime = ZonedDateTime.ofInstant(instant, ZoneId.of(timeZone)).toLocalTime()
                // The SHORT localized style follows the default locale, e.g. 14:05 or 2:05 PM.
                val formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                views.setTextViewText(R.id.notification_local_time, localTime.format(formatter))
        }

        /**
         * Fills the compact layout. buildLargeView repeats every step on the expanded layout, so
         * any field added here needs the same change there.
         */
        private fun buildSmallView(context: Context, data: WeatherData, units: Units, instant: Instant,
                                   locationName: String): RemoteViews {
                val views = RemoteViews(context.packageName, R.layout.notification_weather_small)
                views.setTextViewText(R.id.notification_location_name, locationName)
                views.setTextViewText(R.id.notification_summary, WeatherDataFormatter.asIs(data.nowData?.summary))
                views.setTextViewText(R.id.notification_temperature, WeatherDataFormatter.tempFormatter(data.nowData?.temperature, units))
                views.setTextViewText(R.id.notification_felt_temperature,
                        context.getString(R.string.felt_temperature_format, WeatherDataFormatter.tempFormatter(data.nowData?.feltTemperature, units)))
                views.setTextViewText(R.id.notification_temp_max, WeatherDataFormatter.tempFormatter(data.todayData?.tempMax, units))
                views.setTextViewText(R.id.notification_temp_min, WeatherDataFormatter.tempFormatter(data.todayData?.tempMin, units))
                val precip = data.todayData?.precipProbability
                // The probability shows only above 0.2: a value of 0.2 hides it and 0.25 shows it.
                // Visibility is set in both branches, so the outcome does not depend on the
                // layout's default.
                if (precip != null && precip > 0.2) {
                        views.setViewVisibility(R.id.notification_precip_probability, View.VISIBLE)
                        views.setTextViewText(R.id.notification_precip_probability, WeatherDataFormatter.precipitationProbability(precip))
                } else {
                        views.setViewVisibility(R.id.notification_precip_probability, View.GONE)
                }
                updateSunTimer(context, views, data, instant)
                setLocalTime(views, instant, data.timeZone)
                applyIconTint(context, views)
                return views
        }

        private fun buildLargeView(context: Context, data: WeatherData, units: Units, instant: Instant,
                                   locationName: String): RemoteViews {
                // Same content as buildSmallView, drawn with the expanded layout.
                val views = RemoteViews(context.packageName, R.layout.notification_weather_large)
                views.setTextViewText(R.id.notification_location_name, locationName)
                views.setTextViewText(R.id.notification_summary, WeatherDataFormatter.asIs(data.nowData?.summary))
                views.setTextViewText(R.id.notification_temperature, WeatherDataFormatter.tempFormatter(data.nowData?.temperature, units))
                views.setTextViewText(R.id.notification_felt_temperature,
                        context.getString(R.string.felt_temperature_format, WeatherDataFormatter.tempFormatter(data.nowData?.feltTemperature, units)))
                views.setTextViewText(R.id.notification_temp_max, WeatherDataFormatter.tempFormatter(data.todayData?.tempMax, units))
                views.setTextViewText(R.id.notification_temp_min, WeatherDataFormatter.tempFormatter(data.todayData?.tempMin, units))
                val precip = data.todayData?.precipProbability
                if (precip != null && precip > 0.2) {
                        views.setViewVisibility(R.id.notification_precip_probability, View.VISIBLE)
                        views.setTextViewText(R.id.notification_precip_probability, WeatherDataFormatter.precipitationProbability(precip))
                } else {
                        views.setViewVisibility(R.id.notification_precip_probability, View.GONE)
                }
                updateSunTimer(context, views, data, instant)
                setLocalTime(views, instant, data.timeZone)
                applyIconTint(context, views)
                return views
        }

        private fun buildNotification(context: Context, data: WeatherData, units: Units, instant: Instant,
                                      locationName: String): Notification {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Channels exist only from Android O on, and createChannel uses the O-only
                // NotificationChannel class, so it must not run on older versions. The channel is
                // created only when getNotificationChannel returns null, which leaves an existing
                // channel's settings untouched.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (manager.getNotificationChannel(channelId) == null) {
                                manager.createNotificationChannel(createChannel(context))
                        }
                }
                // The content intent comes from WeatherHolderActivity.createPendingIntent and
                // fires when the notification is tapped.
                val pending = WeatherHolderActivity.createPendingIntent(context)
                val small = buildSmallView(context, data, units, instant, locationName)
                val large = buildLargeView(context, data, units, instant, locationName)
                val icon = getWeatherIconRes(context, data, units)
                // On versions before O the builder ignores channelId and ranks the notification by
                // PRIORITY_MIN; from O on, the channel's IMPORTANCE_LOW governs. The compact view
                // serves as both the collapsed and the heads-up content, and
                // DecoratedCustomViewStyle keeps the system header around the custom views.
                return NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(icon)
                        .setContentIntent(pending)
                        .setTicker("Weather Notification ticker text")
                        .setPriority(NotificationCompat.PRIORITY_MIN)
                        .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                        .setCustomContentView(small)
                        .setCustomBigContentView(large)
                        .setCustomHeadsUpContentView(small)
                        .build()
        }

        /**
         * The name and description are fixed strings that appear in the system notification
         * settings; IMPORTANCE_LOW posts without sound.
         */
        private fun createChannel(context: Context): NotificationChannel {
                val name = "Weather Info"
                val desc = "Local weather info and solunar data"
                val channel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW)
                channel.description = desc
                return channel
        }

        /**
         * Returns the drawable id for the small icon; a null current temperature gets the
         * unknown-temperature icon.
         */
        private fun getWeatherIconRes(context: Context, weatherData: WeatherData, userUnits: Units): Int {
                val temperatureValue = weatherData.nowData?.temperature
                return if (temperatureValue == null) {
                        R.drawable.weather_temperature_unknown
                } else {
                        // The temperature is rounded in the user's unit, so Fahrenheit users get
                        // icons by Fahrenheit degree after conversion with degreesToFahrenheit.
                        val temperature = when (userUnits.temperatureUnit) {
                                TemperatureUnit.Celsius -> temperatureValue.roundToInt()
                                TemperatureUnit.Fahrenheit -> WeatherDataFormatter.degreesToFahrenheit(temperatureValue).roundToInt()
                        }

                        // Icons per degree are looked up by name: weather_tm<n> below zero, weather_t<n> otherwise
                        when {
                                // Values outside -30 to 122 inclusive get the range icons; e.g.
                                // -31 and 123 both fall outside.
                                temperature < -30 -> R.drawable.weather_temperature_below_range
                                temperature > 122 -> R.drawable.weather_temperature_above_range
                                // E.g. -4.6 rounds to -5 and looks up weather_tm5, and 21.4 rounds
                                // to 21 and looks up weather_t21. getIdentifier returns 0 when no
                                // drawable has that name.
                                temperature < 0 -> {
                                        context.resources.getIdentifier(
                                                "weather_tm${temperature * -1}",
                                                "drawable",
                                                context.packageName
                                        )
                                }
                                else -> context.resources.getIdentifier("weather_t${temperature}", "drawable", context.packageName)
                        }
                }
        }

        /**
         * Builds everything fresh from the arguments and posts it under notificationId, replacing
         * any earlier weather notification.
         */
        fun show(context: Context, weatherData: WeatherData, userUnits: Units, nowInstant: Instant, locationName: String) {
                val notification = buildNotification(context, weatherData, userUnits, nowInstant, locationName)
                NotificationManagerCompat.from(context).notify(notificationId, notification)
        }

        /**
         * Removes the notification that show posted; nothing happens if none is showing.
         */
        fun cancel(context: Context) {
                NotificationManagerCompat.from(context).cancel(notificationId)
        }
}
