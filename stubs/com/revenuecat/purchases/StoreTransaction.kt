// Stand-in for RevenueCat's StoreTransaction.
package com.revenuecat.purchases

class StoreTransaction(val skus: List<String>)
