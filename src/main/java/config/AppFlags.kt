/*
 * Compile-time switches: logging off, ads on, test ads on.
 */
package config

object AppFlags {
    const val SHOW_LOGS = false
    const val ADS_ENABLED = true
    const val SHOW_TEST_ADS = true
}
