/*
 * Holds the test and live app-open ad unit IDs, and toString lists both by field name.
 */
package com.alrofen.ads.lib.dependencies

data class AdmobAppOpenAdUnitsConfig(
    val testAdUniOpenApp: String,
    val adUnitOpenApp: String
) {
    override fun toString(): String = buildString {
        append("AdmobAppOpenAdUnitsConfig(")
        append("testAdUniOpenApp=")
        append(testAdUniOpenApp)
        append(", ")
        append("adUnitOpenApp=")
        append(adUnitOpenApp)
        append(")")
    }
}
