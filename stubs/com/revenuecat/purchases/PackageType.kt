// Stand-in for RevenueCat's PackageType.
package com.revenuecat.purchases

enum class PackageType { ANNUAL, SIX_MONTH, THREE_MONTH, MONTHLY }
