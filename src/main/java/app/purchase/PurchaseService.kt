/*
 * Suspending purchase calls for link status, customer info, linking and the offering, each
 * returning a Result whose second type is String.
 */
package app.purchase

import result.Result
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering

interface PurchaseService {

    suspend fun isLinked(): Result<Boolean, String>

    suspend fun getCustomerInfo(): Result<CustomerInfo, String>

    suspend fun link(): Result<LinkResult, String>

    suspend fun getOffering(): Result<Offering, String>
}
