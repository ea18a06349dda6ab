/*
 * Stateless conversions from metric and Kelvin readings to inches, km/h, mph, Celsius and
 * Fahrenheit, each a single scale or offset.
 */
package com.torravel.weather.domain.entities

object UnitConverter {

	/**
	 * Exact offset, so 300.0 K converts to 26.85 °C.
	 */
	private const val ABSOLUTE_ZERO_CELSIUS = -273.15

	fun distanceMmToIn(distanceMm: Double): Double =
		distanceMm * 0.03937007874

	fun speedMetersSecToKmHour(speedMetersSec: Double): Double =
		speedMetersSec * 3600 / 1000

	/**
	 * Reuses the km/h result, so 10 m/s gives 36 km/h, then about 22.37 mph.
	 */
	fun speedMetersSecToMilesHour(speedMetersSec: Double): Double =
		speedMetersSecToKmHour(speedMetersSec) * 0.62137119

	fun tempKelvinToCelsius(tempKelvin: Double): Double =
		tempKelvin + ABSOLUTE_ZERO_CELSIUS

	/**
	 * Converts straight from Kelvin, not through Celsius: 300 K gives 540 minus 459.67, so 80.33
	 * °F.
	 */
	fun tempKelvinToFahrenheit(tempKelvin: Double): Double =
		tempKelvin * 9.0 / 5.0 - 459.67
}
