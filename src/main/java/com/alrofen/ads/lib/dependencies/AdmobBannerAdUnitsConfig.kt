/*
 * Holds the app ID, a test unit, a first-banner unit and fourteen adUnitFloor_ units named from
 * 4_00 down to 0_00. toString prints every field in declaration order. allAdUnitIds gathers only
 * the floor units into one ordered list for callers that go through them in turn.
 */
package com.alrofen.ads.lib.dependencies

data class AdmobBannerAdUnitsConfig(
    val admobAppId: String,
    val testAdUnit: String,
    val adUnitFirstBanner: String,
    val adUnitFloor_4_00: String,
    val adUnitFloor_3_00: String,
    val adUnitFloor_2_00: String,
    val adUnitFloor_1_50: String,
    val adUnitFloor_1_00: String,
    val adUnitFloor_0_70: String,
    val adUnitFloor_0_50: String,
    val adUnitFloor_0_35: String,
    val adUnitFloor_0_20: String,
    val adUnitFloor_0_10: String,
    val adUnitFloor_0_08: String,
    val adUnitFloor_0_06: String,
    val adUnitFloor_0_04: String,
    val adUnitFloor_0_00: String
) {
    /**
     * Each field is written out by hand, so a new constructor field must also be added here to
     * appear in the output.
     */
    override fun toString(): String = buildString {
        append("AdmobBannerAdUnitsConfig(")
        append("admobAppId=")
        append(admobAppId)
        append(", ")
        append("testAdUnit=")
        append(testAdUnit)
        append(", ")
        append("adUnitFirstBanner=")
        append(adUnitFirstBanner)
        append(", ")
        append("adUnitFloor_4_00=")
        append(adUnitFloor_4_00)
        append(", ")
        append("adUnitFloor_3_00=")
        append(adUnitFloor_3_00)
        append(", ")
        append("adUnitFloor_2_00=")
        append(adUnitFloor_2_00)
        append(", ")
        append("adUnitFloor_1_50=")
        append(adUnitFloor_1_50)
        append(", ")
        append("adUnitFloor_1_00=")
        append(adUnitFloor_1_00)
        append(", ")
        append("adUnitFloor_0_70=")
        append(adUnitFloor_0_70)
        append(", ")
        append("adUnitFloor_0_50=")
        append(adUnitFloor_0_50)
        append(", ")
        append("adUnitFloor_0_35=")
        append(adUnitFloor_0_35)
        append(", ")
        append("adUnitFloor_0_20=")
        append(adUnitFloor_0_20)
        append(", ")
        append("adUnitFloor_0_10=")
        append(adUnitFloor_0_10)
        append(", ")
        append("adUnitFloor_0_08=")
        append(adUnitFloor_0_08)
        append(", ")
        append("adUnitFloor_0_06=")
        append(adUnitFloor_0_06)
        append(", ")
        append("adUnitFloor_0_04=")
        append(adUnitFloor_0_04)
        append(", ")
        append("adUnitFloor_0_00=")
        append(adUnitFloor_0_00)
        append(")")
    }

    /**
     * The list is built once on first access and then cached. It holds the fourteen floor units in
     * order, from adUnitFloor_4_00 first to adUnitFloor_0_00 last. It leaves out admobAppId,
     * testAdUnit and adUnitFirstBanner. Equal IDs stay as separate entries.
     */
    val allAdUnitIds: List<String> by lazy {
        val result = mutableListOf<String>()
        result.add(adUnitFloor_4_00)
        result.add(adUnitFloor_3_00)
        result.add(adUnitFloor_2_00)
        result.add(adUnitFloor_1_50)
        result.add(adUnitFloor_1_00)
        result.add(adUnitFloor_0_70)
        result.add(adUnitFloor_0_50)
        result.add(adUnitFloor_0_35)
        result.add(adUnitFloor_0_20)
        result.add(adUnitFloor_0_10)
        result.add(adUnitFloor_0_08)
        result.add(adUnitFloor_0_06)
        result.add(adUnitFloor_0_04)
        result.add(adUnitFloor_0_00)
        // toList returns a read-only copy, so callers get a List they cannot change through this
        // property.
        result.toList()
    }
}
