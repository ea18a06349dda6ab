/*
 * Three ad switches: ads shown, test ads and personalization.
 */
package config

data class AdConfig(val showAds: Boolean, val showTestAds: Boolean, val arePersonalized: Boolean)
