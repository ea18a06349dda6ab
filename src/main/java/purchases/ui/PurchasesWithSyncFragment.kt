/*
 * Shows a subscription offering screen and, once the user is subscribed, the subscription status
 * screen. It follows view states and one-off effects that come from an injected view model.
 * onViewCreated collects both streams while the view is at least STARTED. Each state goes to one
 * show method, which makes one of four panels visible (progress, retry, offering, status) and
 * hides the other three. Each effect becomes a dialog, a Snackbar, a RevenueCat purchase flow, or
 * a Google Play intent. The view binding exists only between onCreateView and onDestroyView, and
 * every UI helper reads it through requireBinding.
 */
package purchases.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torravel.purchases.R
import com.torravel.purchases.databinding.FragmentPurchasesWithSyncBinding
import com.alrofen.transit.shared.R as SharedR
import com.alrofen.transit.shared.databinding.SharedRetryBinding
import com.alrofen.transit.shared.mvp.domain.entities.apps.CompanyApp
import com.alrofen.transit.shared.mvp.domain.entities.exhaustive
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchasePackageWith
import app.util.fadeInAnimation as fadeIn
import app.util.hide
import app.util.isPackageInstalled
import app.util.shareByEmail as sendEmail
import app.util.show
import java.math.BigDecimal
import java.math.MathContext
import java.text.NumberFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Currency
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import app.purchase.LinkResult
import logging.Logger
import org.koin.android.ext.android.inject
import ui.common.RetryController
import time.TimeProvider
import purchases.viewmodel.PurchasesWithSyncViewModel

internal class PurchasesWithSyncFragment : Fragment() {

    /**
     * Callback for the hosting activity. onAttach keeps the context only when it implements this
     * interface, so the callback is optional and calls go through a null-safe host.
     */
    interface PurchasesHost {
        fun onPurchaseComplete()
    }

    companion object {

        /**
         * The theme flag is stored in the arguments Bundle so it survives re-creation.
         * onCreateView reads it with requireArguments, which throws when a fragment was built
         * without any arguments.
         */
        fun newInstance(forcePurchasesTheme: Boolean = false) = PurchasesWithSyncFragment().apply {
            arguments = Bundle().also {
                it.putBoolean(FORCE_PURCHASES_THEME, forcePurchasesTheme)
            }
        }

        private const val FORCE_PURCHASES_THEME = "FORCE_PURCHASES_THEME"
    }

    /**
     * Set in onAttach and cleared in onDetach, so it never outlives the attachment to its
     * activity.
     */
    private var host: PurchasesHost? = null

    private var binding: FragmentPurchasesWithSyncBinding? = null

    /**
     * Throws NullPointerException before onCreateView and after onDestroyView. The coroutine
     * collectors are tied to viewLifecycleOwner, so their calls always find a binding. The
     * purchase error callback uses view?.let instead, because it can arrive after the view is
     * gone.
     */
    private fun requireBinding() = binding!!

    private val retryHelper = RetryController()

    private val presenter by inject<PurchasesWithSyncViewModel>()

    private val clock by inject<TimeProvider>()

    /**
     * Like showLoading, showContent and showPurchaseStatus, this shows exactly one of the four
     * panels and hides the other three, so the order of the state emissions alone decides what is
     * on screen.
     */
    private fun showRetryError() {
        requireBinding().progressPi.hide()
        requireBinding().includedRetry.root.show()
        requireBinding().includedOffering.root.hide()
        requireBinding().includedPurchaseStatus.root.hide()
    }

    private fun showLoading() {
        requireBinding().progressPi.fadeIn()
        requireBinding().includedRetry.root.hide()
        requireBinding().includedOffering.root.hide()
        requireBinding().includedPurchaseStatus.root.hide()
    }

    /**
     * Runs on every AvailablePackagesAndBenefits emission. Prices are bound before the offering
     * panel fades in. Click listeners and list adapters are replaced each time rather than added
     * to, so repeated emissions do not stack handlers.
     */
    private fun showContent(state: PurchasesWithSyncViewModel.ViewState.AvailablePackagesAndBenefits) {
        requireBinding().progressPi.hide()
        requireBinding().includedRetry.root.hide()
        requireBinding().includedPurchaseStatus.root.hide()
        bindPrices(
            nonAnnualPackage = state.nonAnnualPackage,
            annualPackage = state.annualPackage,
        )
        requireBinding().includedOffering.root.fadeIn()
        requireBinding().includedOffering.retryBtn.setOnClickListener {
            presenter.retry()
        }
        requireBinding().includedOffering.adminSubscriptionBtn.setOnClickListener {
            presenter.onAdminSubscriptionPressed()
        }
        requireBinding().includedOffering.continueBtn.setOnClickListener {
            presenter.onContinuePressed()
        }
        // An empty benefit list hides the whole benefits section. Otherwise a new adapter is built
        // from the current list.
        if (state.appBenefits.isEmpty()) {
            requireBinding().includedOffering.benefitsClRoot.hide()
        } else {
            requireBinding().includedOffering.benefitsClRoot.show()
            val adapter = CompanyAppListAdapter(
                context = requireContext(),
                iApps = state.appBenefits,
            )
            requireBinding().includedOffering.benefitsLv.adapter = adapter
            requireBinding().includedOffering.benefitsLv.isNestedScrollingEnabled = true
            // The clicked position indexes the adapter's own companies list, which must keep the
            // order of the rows the ListView shows.
            requireBinding().includedOffering.benefitsLv.setOnItemClickListener { _, _, i, _ ->
                presenter.showAppInGooglePlay(adapter.getCompanies()[i])
            }
            // In the benefits section, the more button goes to onAnnualPressed. In the provider
            // section below, it goes to onNonAnnualPressed.
            requireBinding().includedOffering.benefitsMoreBtn.setOnClickListener {
                presenter.onAnnualPressed()
            }
        }
        // Only providers whose app is already installed are listed
        val installedProvidersApps = state.benefitsProviderApps.filter {
            // The package manager is queried for each provider app on every content emission. When
            // none is installed, the provider section is hidden.
            requireContext().isPackageInstalled(it.packageName)
        }
        if (installedProvidersApps.isNotEmpty()) {
            requireBinding().includedOffering.benefitsProviderClRoot.show()
            val adapter = CompanyAppListAdapter(
                context = requireContext(),
                iApps = installedProvidersApps,
            )
            requireBinding().includedOffering.benefitsProviderLv.adapter = adapter
            requireBinding().includedOffering.benefitsProviderLv.isNestedScrollingEnabled = true
            requireBinding().includedOffering.benefitsProviderLv.setOnItemClickListener { _, _, i, _ ->
                presenter.showAppInGooglePlay(adapter.getCompanies()[i])
            }
            requireBinding().includedOffering.benefitsProviderMoreBtn.setOnClickListener {
                presenter.onNonAnnualPressed()
            }
        } else {
            requireBinding().includedOffering.benefitsProviderClRoot.hide()
        }
    }

    /**
     * Shown for the subscribed state. The panels are switched first and then the entitlement data
     * is bound into the now-visible status panel.
     */
    private fun showPurchaseStatus(
        entitlementInfo: EntitlementInfo,
        appBenefits: List<CompanyApp>,
    ) {
        requireBinding().progressPi.hide()
        requireBinding().includedRetry.root.hide()
        requireBinding().includedOffering.root.hide()
        requireBinding().includedPurchaseStatus.root.fadeIn()
        bindPurchaseStatus(
            entitlement = entitlementInfo,
            appBenefits = appBenefits,
        )
    }

    /**
     * Reached through the InitPurchase effect. The RevenueCat purchase flow needs the current
     * activity. A Snackbar appears only for a failure that was not a user cancellation, and it is
     * skipped when the view no longer exists.
     */
    private fun startPurchase(selectedPackage: Package) {
        // A cancelled purchase and a failed one both reach onError, and both trigger
        // presenter.reload(), as a success does.
        Purchases.sharedInstance.purchasePackageWith(
            activity = requireActivity(),
            packageToPurchase = selectedPackage,
            onError = { error, userCancelled ->
                Logger.error("purchaseError $error $userCancelled")
                if (!userCancelled) view?.let { Snackbar.make(it, SharedR.string.generic_error, Snackbar.LENGTH_SHORT).show() }
                presenter.reload()
            },
            onSuccess = { purchase, purchaserInfo ->
                Logger.debug("purchaseSuccess $purchase $purchaserInfo")
                presenter.reload()
            },
        )
    }

    /**
     * Called only after openOrInstallApp has found the package installed, so the package manager
     * is asked for a launch intent of an app that is present.
     */
    private fun launchApp(companyApp: CompanyApp) {
        startActivity(requireActivity().packageManager.getLaunchIntentForPackage(companyApp.packageName))
    }

    /**
     * With no SKU, this opens the general Play subscriptions list. With one, both the SKU and this
     * app's package name are appended, e.g. sku=pro_annual&package=<this app's package>, so that
     * subscription is opened directly.
     */
    private fun openSubscriptionManagement(selectedSkuId: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
        val urlToBuy = if (selectedSkuId == null) {
            "https://play.google.com/store/account/subscriptions"
        } else {
            "https://play.google.com/store/account/subscriptions?sku=$selectedSkuId&package=${requireContext().packageName}"
        }
        intent.data = Uri.parse(urlToBuy)
        startActivity(intent)
    }

    /**
     * Launches an installed app directly; otherwise it asks before sending the user to the store
     * page.
     */
    private fun openOrInstallApp(companyApp: CompanyApp) {
        if (requireContext().isPackageInstalled(companyApp.packageName)) {
            launchApp(companyApp)
        } else {
            showInstallDialog(companyApp)
        }
    }

    /**
     * The list price string is shown as is. The monthly figure is derived from the micros:
     * BigDecimal.valueOf(59_990_000, 6) is 59.990000, and dividing by 12 under DECIMAL32 (7
     * significant digits) gives 4.999167, which formatMonthlyPrice rounds to two decimals, showing
     * 5.00.
     */
    private fun bindAnnualPrice(
        annualPackage: Package,
    ) {
        requireBinding().includedOffering.annualPriceTv.text =
            annualPackage.product.price
        requireBinding().includedOffering.annualMonthlyPriceTv.text =
            getString(
                R.string.purchases_price_per_month,
                formatMonthlyPrice(
                    BigDecimal.valueOf(annualPackage.product.priceAmountMicros, 6).divide(
                        12.toBigDecimal(),
                        MathContext.DECIMAL32,
                    ),
                    annualPackage.product.priceCurrencyCode
                )
            )
    }

    /**
     * Requires a non-null expirationDate, since the non-null assertion throws otherwise. The
     * milliseconds are cut to whole seconds, converted in the zone from the injected TimeProvider,
     * and shown as a long localized date with no time.
     */
    private fun bindPurchaseStatus(entitlement: EntitlementInfo, appBenefits: List<CompanyApp>) {
        val expirationDate = entitlement.expirationDate!!
        requireBinding().includedPurchaseStatus.expirationDateTv.text =
            LocalDateTime.ofInstant(Instant.ofEpochSecond(expirationDate.time / 1000), clock.defaultZoneId()).format(
                DateTimeFormatter
                    .ofLocalizedDate(FormatStyle.LONG)
            )

        // The billing warning shows only when an issue was detected and the entitlement will not
        // renew. A detected issue that still renews keeps the warning hidden.
        if (entitlement.billingIssueDetectedAt != null && !entitlement.willRenew) {
            requireBinding().includedPurchaseStatus.billingIssueTv.show()
        } else {
            requireBinding().includedPurchaseStatus.billingIssueTv.hide()
        }

        requireBinding().includedPurchaseStatus.linkSubscriptionBtn.setOnClickListener {
            // Promotional entitlements cannot be linked
            if (entitlement.productIdentifier.contains("rc_promo")) {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.purchases_promo_subscription_message)
                    .setPositiveButton(SharedR.string.ok) { di, _ ->
                        di.dismiss()
                    }
                    .show()
            } else
                presenter.onLinkSubscriptionPressed()
        }

        // With benefits, the section fades in and gets a fresh adapter. Without them, it is hidden
        // and its previous listeners stay unused.
        if (appBenefits.isEmpty()) {
            requireBinding().includedPurchaseStatus.statusBenefitsClRoot.hide()
        } else {
            requireBinding().includedPurchaseStatus.statusBenefitsClRoot.fadeIn()
            requireBinding().includedPurchaseStatus.statusBenefitsMoreBtn.setOnClickListener {
                presenter.onLearnMorePressed()
            }
            val adapter = CompanyAppListAdapter(
                context = requireContext(),
                iApps = appBenefits,
            )
            requireBinding().includedPurchaseStatus.statusBenefitsLv.adapter = adapter
            requireBinding().includedPurchaseStatus.statusBenefitsLv.isNestedScrollingEnabled = true
            requireBinding().includedPurchaseStatus.statusBenefitsLv.setOnItemClickListener { _, _, i, _ ->
                presenter.showAppInGooglePlay(adapter.getCompanies()[i])
            }
        }
    }

    /**
     * The package type gives the months covered and the period label. Any type other than monthly,
     * three-month or six-month counts as 12 months with the year label. Example: THREE_MONTH at
     * 14_990_000 micros gives 14.99 / 3 = 4.996667, shown as 5.00 per month with months text 3.
     */
    private fun bindNonAnnualPrice(
        nonAnnualPackage: Package,
    ) {
        requireBinding().includedOffering.nonAnnualPriceTv.text = nonAnnualPackage.product.price
        val months = when (nonAnnualPackage.packageType) {
            PackageType.MONTHLY -> 1
            PackageType.THREE_MONTH -> 3
            PackageType.SIX_MONTH -> 6
            else -> 12
        }
        // The plural label is used for the three- and six-month packages, and the singular label
        // only for monthly.
        when (nonAnnualPackage.packageType) {
            PackageType.MONTHLY -> requireBinding().includedOffering.nonAnnualPeriodTv.text = getString(
                R.string.purchases_month
            )

            PackageType.THREE_MONTH -> requireBinding().includedOffering.nonAnnualPeriodTv.text = getString(
                R.string.purchases_months
            )

            PackageType.SIX_MONTH -> requireBinding().includedOffering.nonAnnualPeriodTv.text = getString(
                R.string.purchases_months
            )

            else -> requireBinding().includedOffering.nonAnnualPeriodTv.text = getString(R.string.purchases_year)
        }
        requireBinding().includedOffering.nonAnnualMonthsTv.text = months.toString()
        requireBinding().includedOffering.nonAnnualMonthlyPriceTv.text =
            getString(
                R.string.purchases_price_per_month,
                formatMonthlyPrice(
                    BigDecimal.valueOf(nonAnnualPackage.product.priceAmountMicros, 6).divide(
                        months.toBigDecimal(),
                        MathContext.DECIMAL32,
                    ),
                    nonAnnualPackage.product.priceCurrencyCode
                )
            )
    }

    /**
     * Each helper writes its own views, so their order does not matter. bindRenewalDate does not
     * depend on either package.
     */
    private fun bindPrices(
        nonAnnualPackage: Package,
        annualPackage: Package,
    ) {
        bindNonAnnualPrice(
            nonAnnualPackage = nonAnnualPackage,
        )
        bindAnnualPrice(
            annualPackage = annualPackage,
        )
        bindSavingsBadge(
            nonAnnualPackage = nonAnnualPackage,
            annualPackage = annualPackage,
        )
        bindRenewalDate()
    }

    /**
     * Starts from the device default locale's currency format and swaps in the package's ISO
     * currency code, so the symbol follows the store price while separators follow the device.
     * Currency.getInstance throws IllegalArgumentException for an unknown code.
     */
    private fun formatMonthlyPrice(priceAmount: BigDecimal, priceCurrencyCode: String): String {
        val numberFormat = NumberFormat.getCurrencyInstance().apply {
            maximumFractionDigits = 2
            currency = Currency.getInstance(priceCurrencyCode)
        }
        return numberFormat.format(priceAmount)
    }

    /**
     * The trial end date is seven days from today. It uses LocalDate.now() with the system clock
     * and default zone, not the injected TimeProvider.
     */
    private fun bindRenewalDate() {
        val renewalDate = LocalDate.now().plusDays(7)
        val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
        requireBinding().includedOffering.renewalDateTv.text = getString(
            R.string.purchases_trial_end_date,
            renewalDate.format(dateFormatter)
        )
    }

    /**
     * Both costs stay in micros as Long, and the difference is multiplied by 100 before the float
     * division so precision is kept. Example: monthly 4_990_000 × 12 = 59_880_000 against annual
     * 29_990_000 gives 29_890_000 × 100 / 59_880_000 ≈ 49.92, shown as 50%. A dearer annual price
     * yields a negative percentage.
     */
    private fun bindSavingsBadge(nonAnnualPackage: Package, annualPackage: Package) {
        // Cost of a whole year paid with the non-annual package
        val costOfMonthlyYear = nonAnnualPackage.product.priceAmountMicros * when (nonAnnualPackage.packageType) {
            PackageType.MONTHLY -> 12
            PackageType.THREE_MONTH -> 4
            PackageType.SIX_MONTH -> 2
            else -> 1
        }
        val annualCost = annualPackage.product.priceAmountMicros
        val percentage = ((costOfMonthlyYear - annualCost) * 100).toFloat() / costOfMonthlyYear
        requireBinding().includedOffering.savingsTv.text =
            getString(R.string.purchases_savings, "${percentage.roundToInt()}%")
    }

    /**
     * The market scheme is handled by an installed store app. When no activity can handle it, the
     * ActivityNotFoundException falls back to the https store page with the same parameters. The
     * referrer value is percent-encoded so its inner separators stay inside one query parameter.
     */
    private fun openMarketPage(companyApp: CompanyApp) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${companyApp.packageName}&referrer=utm_source%3Dapp%26utm_medium%3Dbenefit")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${companyApp.packageName}&referrer=utm_source%3Dapp%26utm_medium%3Dbenefit")
                )
            )
        }
    }

    /**
     * OK goes to the store page. The cancel handler is empty because the dialog dismisses itself
     * when a button is pressed.
     */
    private fun showInstallDialog(companyApp: CompanyApp) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.purchases_install_app_message)
            .setPositiveButton(SharedR.string.ok) { dialog, _ ->
                openMarketPage(companyApp)
            }
            .setNegativeButton(SharedR.string.cancel) { dialog, _ ->
            }
            .show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PurchasesHost)
            host = context
    }

    /**
     * With the flag set, the inflater is cloned over a ContextThemeWrapper, so every view in this
     * layout takes Theme_Purchases whatever the activity's theme is. attachToParent is false
     * because the fragment manager adds the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = if (requireArguments().getBoolean(FORCE_PURCHASES_THEME)) {
            val contextThemeWrapper = ContextThemeWrapper(activity, R.style.Theme_Purchases)
            val localInflater = inflater.cloneInContext(contextThemeWrapper)
            FragmentPurchasesWithSyncBinding.inflate(
                localInflater,
                container,
                false
            )
        } else {
            FragmentPurchasesWithSyncBinding.inflate(
                inflater,
                container,
                false
            )
        }
        return requireBinding().root
    }

    /**
     * Dropping the binding lets the destroyed view hierarchy be collected while the fragment
     * instance itself lives on, for example on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    /**
     * The retry panel's button is wired once here, while the state and effect collectors are
     * started for the lifetime of this view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shared retry views are bound from the root of the included retry layout.
        val errorBoatBinding = SharedRetryBinding.bind(requireBinding().includedRetry.root)

        // The retry button of the shared layout calls presenter.retry through the RetryController.
        bindRetry(errorBoatBinding, presenter::retry)

        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
        // relaunches them when it returns. UI work therefore runs only while the view exists and
        // is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // State and effects are collected in sibling coroutines because collect suspends
                // for as long as its flow runs, so one loop would never reach the other.
                launch {
                    presenter.observeState().collect { viewState ->
                        when (viewState) {
                            PurchasesWithSyncViewModel.ViewState.Loading -> showLoading()
                            PurchasesWithSyncViewModel.ViewState.ErrorState -> showRetryError()
                            is PurchasesWithSyncViewModel.ViewState.AvailablePackagesAndBenefits -> showContent(
                                viewState
                            )

                            is PurchasesWithSyncViewModel.ViewState.CurrentPurchaseStatusAndBenefits -> {
                                showPurchaseStatus(
                                    entitlementInfo = viewState.entitlementInfo,
                                    appBenefits = viewState.appBenefits,
                                )
                                // The host is told on every emission of the status state,
                                // including any made again after the collectors restart.
                                host?.onPurchaseComplete()
                            }
                        }.exhaustive
                    }
                }
                launch {
                    presenter.observeEffects().collect { viewEffect ->
                        viewEffect?.getContentIfNotHandled()?.let { effect ->
                            when (effect) {
                                PurchasesWithSyncViewModel.ViewEffect.ShowLearnMore -> {
                                    MaterialAlertDialogBuilder(requireContext())
                                        .setView(R.layout.dialog_purchases_learn_more)
                                        .setNeutralButton(R.string.purchases_contact_support) { _, _ ->
                                            requireContext().sendEmail(
                                                resources.getString(R.string.purchases_support_email),
                                                resources.getString(R.string.purchases_support_email_subject),
                                            )
                                        }
                                        .setPositiveButton(SharedR.string.ok) { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                        .show()
                                }

                                is PurchasesWithSyncViewModel.ViewEffect.ShowAppInGooglePlayWithConsent -> {
                                    openOrInstallApp(effect.companyApp)
                                }

                                is PurchasesWithSyncViewModel.ViewEffect.InitPurchase -> {
                                    startPurchase(effect.selectedPackage)
                                }

                                is PurchasesWithSyncViewModel.ViewEffect.AdminSubscription -> {
                                    openSubscriptionManagement(effect.selectedSkuId)
                                }

                                is PurchasesWithSyncViewModel.ViewEffect.ShowLinkSubscriptionResultMessage -> {
                                    // Used as an expression with no else branch, this when
                                    // compiles only while every LinkResult case is covered, so a
                                    // new result forces a message to be chosen.
                                    val messageTextId = when (effect.result) {
                                        LinkResult.AlreadyLinked -> R.string.purchases_link_already_linked
                                        LinkResult.AppWithoutBenefitsProvider -> R.string.purchases_link_app_without_benefits_provider
                                        LinkResult.LinkSuccess -> R.string.purchases_link_success
                                        LinkResult.SubscriptionNotFound -> R.string.purchases_link_subscription_not_found
                                    }
                                    Snackbar.make(requireBinding().root, messageTextId, Snackbar.LENGTH_SHORT).show()
                                }

                                PurchasesWithSyncViewModel.ViewEffect.ShowLinkSubscriptionError -> {
                                    Snackbar.make(requireBinding().root, SharedR.string.generic_error, Snackbar.LENGTH_SHORT).show()
                                }
                            }.exhaustive
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the shared retry views and the action to the RetryController held by this fragment.
     */
    fun bindRetry(
        binding: SharedRetryBinding,
        onRetryPressedAction: () -> Unit,
    ) {
        retryHelper.bind(binding, onRetryPressedAction)
    }
}
