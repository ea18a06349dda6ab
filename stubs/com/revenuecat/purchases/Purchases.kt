// Stand-in for RevenueCat billing: answers unpaid; only a test's grantEntitlementForTest makes a purchase succeed.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.Date

class Purchases private constructor() {
    private var appUserId = "\$RCAnonymousID:" + java.util.UUID.randomUUID().toString().replace("-", "")
    private val granted = mutableMapOf<String, EntitlementInfo>()

    fun invalidateCustomerInfoCache() {}

    fun grantEntitlementForTest(identifier: String) {
        granted[identifier] = EntitlementInfo(identifier, true, "premium_annual", Date(System.currentTimeMillis() + 365L * 86400000), null, true)
    }

    internal fun customerInfo() = CustomerInfo(EntitlementInfos(granted.toMap()))

    internal fun logIn(newAppUserId: String): Boolean {
        val created = newAppUserId != appUserId
        appUserId = newAppUserId
        return created
    }

    companion object {
        @JvmStatic
        var debugLogsEnabled = false

        private var instance: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException("There is no singleton instance. Make sure you configure Purchases before trying to get the default instance.")

        @JvmStatic
        fun configure(context: Context, apiKey: String): Purchases = instance ?: Purchases().also { instance = it }
    }
}

private fun onMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

fun Purchases.getCustomerInfoWith(onError: (error: PurchasesError) -> Unit = {}, onSuccess: (customerInfo: CustomerInfo) -> Unit) {
    val info = customerInfo()
    onMain { onSuccess(info) }
}

fun Purchases.getOfferingsWith(onError: (error: PurchasesError) -> Unit = {}, onSuccess: (offerings: Offerings) -> Unit) {
    onMain { onSuccess(Offerings.standIn) }
}

fun Purchases.logInWith(
    appUserID: String,
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (customerInfo: CustomerInfo, created: Boolean) -> Unit
) {
    // created is true for any ID other than the current one, even a former one, and entitlements
    // stay the same across IDs; the library reports whether the backend had no such user and keeps
    // entitlements per user.
    val created = logIn(appUserID)
    val info = customerInfo()
    onMain { onSuccess(info, created) }
}

fun Purchases.purchasePackageWith(
    activity: Activity,
    packageToPurchase: Package,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit = { _, _ -> },
    onSuccess: (purchase: StoreTransaction, customerInfo: CustomerInfo) -> Unit
) {
    val info = customerInfo()
    onMain {
        if (info.entitlements.active.isEmpty()) onError(PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError), false)
        else onSuccess(StoreTransaction(listOf(packageToPurchase.product.sku)), info)
    }
}
