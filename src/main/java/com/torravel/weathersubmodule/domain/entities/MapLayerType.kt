/*
 * Defines a closed set of map layers as singleton objects, each with its own fixed short code
 * string. Callers choose a layer by object and read its code, and a when over the sealed type can
 * cover every layer.
 */
package com.torravel.weathersubmodule.domain.entities

/**
 * Each object passes its code once at construction, and no two of the fifteen codes below are the
 * same.
 */
sealed class MapLayerType(val code: String) {
  object ConvectivePrecipitation : MapLayerType("PAC0")
  object PrecipitationIntensity : MapLayerType("PR0")
  object AccumulatedPrecipitation : MapLayerType("PA0")
  object AccumulatedPrecipitationRain : MapLayerType("PAR0")
  object AccumulatedPrecipitationSnow : MapLayerType("PAS0")
  object DepthOfSnow : MapLayerType("SD0")
  object WindSpeedAt10meters : MapLayerType("WS10")
  object WindSpeedAndDirection : MapLayerType("WND")
  object AtmosphericPressureOnMeanSeaLevel : MapLayerType("APM")
  object AirTemperatureAt2meters : MapLayerType("TA2")
  object TemperatureOfDewPoint : MapLayerType("TD2")
  object SoilTemperatureMinus10cm : MapLayerType("TS0")
  object SoilTemperaturePlus10cm : MapLayerType("TS10")
  object RelativeHumidity : MapLayerType("HRD0")
  object Cloudiness : MapLayerType("CL")
}
