// Stand-in for RevenueCat's Package.
package com.revenuecat.purchases

class Package(val identifier: String, val packageType: PackageType, val product: StoreProduct)
