/*
 * Fetches the current offering and customer info when the view model is created and publishes the
 * outcome through a LiveData state. A one-second minimum delay runs alongside the fetch. If no
 * entitlement is active, it publishes the annual package paired with a non-annual one. Otherwise
 * it publishes the active entitlement that expires last. getPurchasesDataResult runs both fetches
 * in parallel under a ResultCombiner and turns the first failed bind into a returned Failure. A
 * failed fetch or a missing package leaves the state at Loading.
 */
package purchases.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package

import app.purchase.PurchaseService

import result.Failure
import result.Result
import result.Success

import result.BindingException
import result.ResultCombiner

import auth.Authenticator

import event.Event

import logging.Logger

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class PurchasesViewModel(
    private val purchasesProvider: PurchaseService,
    private val authenticator: Authenticator
) : ViewModel() {

    /**
     * Idle is set when a load starts; Loading is what the code sets after a failed fetch or a
     * missing package.
     */
    sealed class ViewState {
        object Idle : ViewState()
        object Loading : ViewState()
        data class AvailablePackages(
            val nonAnnualPackage: Package,
            val annualPackage: Package
        ) : ViewState()

        data class CurrentPurchaseStatus(val entitlementInfo: EntitlementInfo) : ViewState()
    }

    private val state: MutableLiveData<ViewState> = MutableLiveData(ViewState.Idle)
    /**
     * These two are assigned only in the branch with no active entitlement.
     */
    private var annualPackage: Package? = null
    private var nonAnnualPackage: Package? = null
    private var currentEntitlement: EntitlementInfo? = null
    val events = MutableLiveData<Event<Any>>()

    /**
     * Loading starts at construction, so the state is observed changing from Idle without any call
     * from the UI.
     */
    init {
        loadData()
    }

    private fun loadData() {
        state.value = ViewState.Idle
        viewModelScope.launch {
            // The delay runs in parallel with the fetch, so a fetch that takes 200 ms still waits
            // about 800 ms more before the state changes.
            val minWaitingDeferred = async { delay(1000) }
            val result = getPurchasesDataResult()
            minWaitingDeferred.await()

            when (result) {
                is Success -> {
                    val (offering, customerInfo) = result.value

                    if (customerInfo.entitlements.active.isEmpty()) {
                        annualPackage = offering.annual

                        // The first non-null choice wins, in the order monthly, then three-month,
                        // then six-month.
                        nonAnnualPackage = offering.monthly
                            ?: offering.threeMonth
                            ?: offering.sixMonth

                        when {
                            // Both are mutable fields, so after this null check they are read
                            // again with !!.
                            nonAnnualPackage != null && annualPackage != null -> {
                                state.value = ViewState.AvailablePackages(
                                    nonAnnualPackage!!,
                                    annualPackage!!
                                )
                            }
                            else -> {
                                Logger.log("nonAnnualPackage or annual package is null")
                                state.value = ViewState.Loading
                            }
                        }

                    } else {
                        // Keep the active entitlement that expires last
                        val activeEntitlements = customerInfo.entitlements.active.values
                        // The fold starts from the first entitlement, and a later one replaces the
                        // current pick only when both have an expiration date and the later one's
                        // is after it. For example, entitlements expiring in 10 days, none, then
                        // 30 days give the 30-day one. An entitlement with no date is kept only if
                        // it comes first.
                        val associatedPackage = activeEntitlements
                            .fold(activeEntitlements.first()) { acc, next ->
                                when {
                                    acc.expirationDate != null && next.expirationDate != null -> {
                                        when {
                                            next.expirationDate!!.after(acc.expirationDate) ->
                                                next
                                            else -> acc
                                        }
                                    }
                                    else ->
                                        acc
                                }
                            }

                        currentEntitlement = associatedPackage
                        state.value = ViewState.CurrentPurchaseStatus(
                            currentEntitlement!!
                        )
                    }
                }
                is Failure -> {
                    minWaitingDeferred.await()
                    state.value = ViewState.Loading
                }
            }
        }
    }

    private suspend fun getPurchasesDataResult(): Result<Pair<Offering, CustomerInfo>, String> =
        withContext(Dispatchers.Default) {
            // The first failed bind() aborts the scope; its error is then read from the receiver
            lateinit var receiver: ResultCombiner<String>
            try {
                coroutineScope {
                    // The receiver is assigned before either async starts, so it is always set
                    // when the catch below reads it.
                    receiver = ResultCombiner(coroutineContext)
                    with(receiver) {
                        // The two fetches run concurrently. An exception in either child cancels
                        // the other and is rethrown out of coroutineScope.
                        val offeringsDeferred = async { purchasesProvider.getOffering().bind() }
                        val customerInfoDeferred =
                            async { purchasesProvider.getCustomerInfo().bind() }

                        Success(Pair(offeringsDeferred.await(), customerInfoDeferred.await()))
                    }
                }
            } catch (e: BindingException) {
                receiver.result
            }
        }

    companion object

}
