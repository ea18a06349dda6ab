/*
 * Names the two temperature scales as singleton objects, Celsius and Fahrenheit.
 */
package com.torravel.weathersubmodule.domain.entities

sealed class TemperatureUnit {
  object Celsius : TemperatureUnit()
  object Fahrenheit : TemperatureUnit()
}
