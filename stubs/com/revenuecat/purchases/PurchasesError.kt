// Stand-in for RevenueCat's PurchasesError.
package com.revenuecat.purchases

class PurchasesError(val code: PurchasesErrorCode) {
    val message: String get() = code.description

    override fun toString() = "PurchasesError(code=$code, message='$message')"
}
