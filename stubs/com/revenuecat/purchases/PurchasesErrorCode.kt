// Stand-in for RevenueCat's PurchasesErrorCode.
package com.revenuecat.purchases

enum class PurchasesErrorCode(val description: String) {
    PurchaseNotAllowedError("The device or user is not allowed to make the purchase.")
}
