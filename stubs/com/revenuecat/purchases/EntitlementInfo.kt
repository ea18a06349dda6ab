// Stand-in for RevenueCat's EntitlementInfo.
package com.revenuecat.purchases

import java.util.Date

class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val productIdentifier: String,
    val expirationDate: Date?,
    val billingIssueDetectedAt: Date?,
    val willRenew: Boolean
)
