// Stand-in for RevenueCat's Offering.
package com.revenuecat.purchases

class Offering(val identifier: String, val availablePackages: List<Package>) {
    val annual: Package? get() = availablePackages.firstOrNull { it.packageType == PackageType.ANNUAL }
    val monthly: Package? get() = availablePackages.firstOrNull { it.packageType == PackageType.MONTHLY }
    val threeMonth: Package? get() = availablePackages.firstOrNull { it.packageType == PackageType.THREE_MONTH }
    val sixMonth: Package? get() = availablePackages.firstOrNull { it.packageType == PackageType.SIX_MONTH }
}
