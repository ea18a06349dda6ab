/*
 * Drives a subscription screen that fetches the store offering and the customer's info in
 * parallel, both when the screen is created and on retry, refresh or reload. It then publishes
 * either the purchasable annual and shorter-term packages or the current entitlement through a
 * state flow. User actions go out as effects on a second flow, and the screen collects both flows
 * through observeState and observeEffects. Purchase and link actions first sign an anonymous user
 * in with a Google account and run only if that succeeds. The chosen packages and active
 * entitlement live in fields set by loadData, so the purchase buttons rely on a load having
 * published packages first.
 */
package purchases.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.Authenticator
import app.purchase.LinkResult
import app.purchase.PurchaseService
import logging.Logger
import event.Event
import result.Failure
import result.Result
import result.Success
import result.binding
import com.alrofen.transit.shared.mvp.domain.entities.apps.CompanyApp
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import purchases.BenefitsProvider

internal class PurchasesWithSyncViewModel(
    private val purchasesProvider: PurchaseService,
    private val authenticator: Authenticator,
    private val benefitsProvider: BenefitsProvider
) : ViewModel() {

    /**
     * Set only by loadData when no entitlement is active, and read by the purchase actions through
     * non-null assertions.
     */
    private var annualPackage: Package? = null
    private var nonAnnualPackage: Package? = null
    /**
     * Set by loadData when an entitlement is active; onAdminSubscriptionPressed passes its product
     * identifier, or null if none was loaded.
     */
    private var activeEntitlement: EntitlementInfo? = null

    /**
     * Starts as Loading, and loadData moves it to the packages, the current status or ErrorState.
     */
    private val state = MutableStateFlow<ViewState>(ViewState.Loading)
    /**
     * Holds the latest effect wrapped in an Event, and stays null until the first action.
     */
    private val effects = MutableStateFlow<Event<ViewEffect>?>(null)

    init {
        loadData()
    }

    /**
     * Both requests start together on the IO dispatcher and are awaited in turn; the binding block
     * folds their results into one Result, so the pair comes back only when both calls succeed.
     */
    private suspend fun getPurchasesDataResult(): Result<Pair<Offering, CustomerInfo>, String> =
        withContext(Dispatchers.IO) {
            binding {
                val offeringsAsync = async {
                    purchasesProvider.getOffering().bind()
                }
                val customerInfoAsync = async {
                    purchasesProvider.getCustomerInfo().bind()
                }
                val offering = offeringsAsync.await()
                val customerInfo = customerInfoAsync.await()
                offering to customerInfo
            }
        }

    /**
     * A signed-in user gets block run in viewModelScope right away, while an anonymous user goes
     * through Google sign-in first. Block then runs only on Success, and a Failure leaves state
     * and effects untouched.
     */
    private fun signInIfNecessaryAndThenExecuteBlock(block: suspend () -> Unit) {
        viewModelScope.launch {
            if (!authenticator.isAnonymousUser()) {
                block()
            } else {
                val result = authenticator.signInUserWithGoogleAccount()
                when (result) {
                    is Success -> {
                        val user = result.value

                        block()
                    }
                    is Failure -> {
                        // nothing to do when sign-in fails
                    }
                }
            }
        }
    }

    private fun loadData() {
        viewModelScope.launch {
            state.value = ViewState.Loading

            // The one-second delay runs alongside the fetch, so Loading stays visible for at least
            // a second even when data arrives sooner; a fetch of 300 ms still waits until the
            // second ends.
            val minWait = async {
                delay(1_000)
            }
            val purchasesDataResult = getPurchasesDataResult()
            minWait.await()

            if (purchasesDataResult is Success) {
                val offering = purchasesDataResult.value.first
                val customerInfo = purchasesDataResult.value.second

                // No active entitlement means the user can buy, so packages are offered; otherwise
                // the current purchase is shown.
                if (customerInfo.entitlements.active.isEmpty()) {
                    annualPackage = offering.annual
                    // Prefers monthly, then three-month, then six-month, so an offering with only
                    // a six-month package still fills the shorter-term choice.
                    nonAnnualPackage = offering.monthly ?: offering.threeMonth ?: offering.sixMonth

                    val nonAnnual = this@PurchasesWithSyncViewModel.nonAnnualPackage
                    val annual = this@PurchasesWithSyncViewModel.annualPackage
                    // Both a shorter-term and an annual package are needed to build the screen,
                    // and missing either gives ErrorState.
                    if (nonAnnual != null && annual != null) {
                        state.value =
                            ViewState.AvailablePackagesAndBenefits(
                                nonAnnualPackage = nonAnnual,
                                annualPackage = annual,
                                appBenefits = benefitsProvider.getAppBenefits(),
                                benefitsProviderApps = benefitsProvider.getBenefitsProviderApps()
                            )
                    } else {
                        Logger.log("nonAnnualPackage or annual package is null")
                        state.value = ViewState.ErrorState
                    }
                } else {
                    // Picks the entitlement with the latest expiration, starting from the first
                    // active one, so between entitlements ending in 30 and 90 days the 90-day one
                    // wins. An accumulator without an expiration date is never replaced, and a
                    // candidate without one never replaces it.
                    activeEntitlement = customerInfo.entitlements.active.values.fold(
                        customerInfo.entitlements.active.values.first()
                    ) { acc, info ->
                        return@fold if (acc.expirationDate != null
                            && info.expirationDate != null
                            && info.expirationDate!!.after(acc.expirationDate)
                        ) {
                            info
                        } else {
                            acc
                        }
                    }

                    // activeEntitlement was just assigned from a non-empty map, so the assertion
                    // holds here.
                    state.value = ViewState.CurrentPurchaseStatusAndBenefits(
                        activeEntitlement!!,
                        benefitsProvider.getAppBenefits()
                    )
                }
            }
            if (purchasesDataResult is Failure) {
                state.value = ViewState.ErrorState
            }
        }
    }

    fun showAppInGooglePlay(companyApp: CompanyApp) {
        effects.value = Event(ViewEffect.ShowAppInGooglePlayWithConsent(companyApp))
    }

    /**
     * Takes the same path as onAnnualPressed: both start a purchase of the annual package after
     * sign-in.
     */
    fun onContinuePressed() {
        signInIfNecessaryAndThenExecuteBlock {
            effects.value = Event(ViewEffect.InitPurchase(annualPackage!!))
        }
    }

    fun onLearnMorePressed() {
        viewModelScope.launch {
            effects.value = Event(ViewEffect.ShowLearnMore)
        }
    }

    /**
     * Shows Loading, then links the subscription after sign-in; on either outcome an effect
     * reports the result and loadData fetches fresh data.
     */
    fun onLinkSubscriptionPressed() {
        viewModelScope.launch {
            state.value = ViewState.Loading

            signInIfNecessaryAndThenExecuteBlock {
                when (val linkResult = purchasesProvider.link()) {
                    is Success -> {
                        val result = linkResult.value

                        effects.value = Event(ViewEffect.ShowLinkSubscriptionResultMessage(result))
                        loadData()
                    }

                    is Failure -> {
                        val error = linkResult.error
                        Logger.log(error)

                        effects.value = Event(ViewEffect.ShowLinkSubscriptionError)
                        loadData()
                    }
                }
            }
        }
    }

    fun onNonAnnualPressed() {
        signInIfNecessaryAndThenExecuteBlock {
            effects.value = Event(ViewEffect.InitPurchase(nonAnnualPackage!!))
        }
    }

    /**
     * retry, refresh and reload each just rerun loadData, which resets state to Loading first.
     */
    fun retry() {
        loadData()
    }

    fun refresh() {
        loadData()
    }

    fun reload() {
        loadData()
    }

    /**
     * Exposed as a read-only StateFlow so that only this class writes effects.
     */
    fun observeEffects(): StateFlow<Event<ViewEffect>?> {
        return effects
    }

    fun observeState(): StateFlow<ViewState> {
        return state
    }

    /**
     * The four screens loadData can produce; benefitsProviderApps appears only when packages are
     * on offer.
     */
    sealed class ViewState {
        data class AvailablePackagesAndBenefits(
            val nonAnnualPackage: Package,
            val annualPackage: Package,
            val appBenefits: List<CompanyApp>,
            val benefitsProviderApps: List<CompanyApp>
        ) : ViewState()

        data class CurrentPurchaseStatusAndBenefits(val entitlementInfo: EntitlementInfo, val appBenefits: List<CompanyApp>) : ViewState()

        object ErrorState : ViewState()

        object Loading : ViewState()
    }

    /**
     * One-shot actions for the screen to carry out, such as starting a purchase with a package or
     * opening an app's store page.
     */
    sealed class ViewEffect {
        object ShowLearnMore : ViewEffect()

        data class InitPurchase(val selectedPackage: Package) : ViewEffect()

        data class AdminSubscription(val selectedSkuId: String?) : ViewEffect()

        data class ShowAppInGooglePlayWithConsent(val companyApp: CompanyApp) : ViewEffect()

        data class ShowLinkSubscriptionResultMessage(val result: LinkResult) : ViewEffect()
        object ShowLinkSubscriptionError : ViewEffect()
    }

    companion object {
    }

    /**
     * Passes the product identifier of the entitlement chosen by loadData, or null when none is
     * active or data has not loaded.
     */
    fun onAdminSubscriptionPressed() {
        effects.value = Event(ViewEffect.AdminSubscription(activeEntitlement?.productIdentifier))
    }

    fun onAnnualPressed() {
        signInIfNecessaryAndThenExecuteBlock {
            effects.value = Event(ViewEffect.InitPurchase(annualPackage!!))
        }
    }
}
