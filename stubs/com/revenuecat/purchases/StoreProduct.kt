// Stand-in for RevenueCat's StoreProduct (price as a formatted string, as the app reads it).
package com.revenuecat.purchases

class StoreProduct(val sku: String, val price: String, val priceAmountMicros: Long, val priceCurrencyCode: String)
