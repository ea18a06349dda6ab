/*
 * Bundles four fixed unit systems as singleton objects, each pairing a lowercase code with wind,
 * distance and precipitation labels and a TemperatureUnit.
 */
package com.torravel.weathersubmodule.domain.entities

sealed class Units(
  val code: String,
  val windUnits: String,
  val distanceUnits: String,
  val precipitationUnits: String,
  val temperatureUnit: TemperatureUnit
) {
  object SI : Units(
    code = Companion.SI,
    windUnits = "m/s",
    distanceUnits = "km",
    precipitationUnits = "mm",
    temperatureUnit = TemperatureUnit.Celsius
  )

  object US : Units(
    code = Companion.US,
    windUnits = "mph",
    distanceUnits = "m",
    precipitationUnits = "in",
    temperatureUnit = TemperatureUnit.Fahrenheit
  )

  object CA : Units(
    code = Companion.CA,
    windUnits = "km/h",
    distanceUnits = "km",
    precipitationUnits = "mm",
    temperatureUnit = TemperatureUnit.Celsius
  )

  /**
   * UK mixes its settings: wind in mph and distance in m, like US, but precipitation in mm and
   * temperature in Celsius.
   */
  object UK : Units(
    code = Companion.UK,
    windUnits = "mph",
    distanceUnits = "m",
    precipitationUnits = "mm",
    temperatureUnit = TemperatureUnit.Celsius
  )

  /**
   * These codes are private, so callers can read them only through each object's code property;
   * the Companion prefix above keeps each reference unambiguous next to the nested object of the
   * same name.
   */
  companion object {
    private const val SI = "si"
    private const val US = "us"
    private const val CA = "ca"
    private const val UK = "uk"
  }
}
