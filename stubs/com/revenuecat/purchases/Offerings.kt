// Stand-in for RevenueCat's Offerings: one current offering with annual, monthly, three- and six-month packages in EUR.
package com.revenuecat.purchases

class Offerings(val current: Offering?) {
    internal companion object {
        /**
         * Fixed here; the library builds offerings from its dashboard setup and store prices.
         */
        val standIn = Offerings(
            Offering(
                "default",
                listOf(
                    Package("\$rc_annual", PackageType.ANNUAL, StoreProduct("premium_annual", "€29.99", 29_990_000, "EUR")),
                    Package("\$rc_monthly", PackageType.MONTHLY, StoreProduct("premium_monthly", "€3.99", 3_990_000, "EUR")),
                    Package("\$rc_three_month", PackageType.THREE_MONTH, StoreProduct("premium_three_months", "€9.99", 9_990_000, "EUR")),
                    Package("\$rc_six_month", PackageType.SIX_MONTH, StoreProduct("premium_six_months", "€17.99", 17_990_000, "EUR"))
                )
            )
        )
    }
}
