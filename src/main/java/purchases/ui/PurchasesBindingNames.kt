/*
 * Gives generated binding fields role names through extension getters, so callers write
 * continueBtn while the layouts keep generic ids such as primaryButton. Each getter only reads its
 * field and holds no state. No getter declares a type, so any existing field compiles in any slot
 * and a wrong pairing shows only on screen.
 */
package purchases.ui

import com.torravel.purchases.databinding.FragmentPurchasesWithSyncBinding
import com.torravel.purchases.databinding.IncludePurchaseStatusWithSyncBinding
import com.torravel.purchases.databinding.IncludePurchasesOfferingWithSyncBinding

// The names PurchasesWithSyncFragment gives to the views of its bindings.

internal val FragmentPurchasesWithSyncBinding.progressPi get() = progressIndicator
/**
 * includeRetry, includePurchasesOffering and includePurchaseStatus are binding fields of included
 * layouts, renamed only by a past-tense prefix.
 */
internal val FragmentPurchasesWithSyncBinding.includedRetry get() = includeRetry
internal val FragmentPurchasesWithSyncBinding.includedOffering get() = includePurchasesOffering
internal val FragmentPurchasesWithSyncBinding.includedPurchaseStatus get() = includePurchaseStatus

/**
 * The offering binding's three buttons map to actionButton, secondaryButton and primaryButton;
 * each benefit list below comes with a root, a list and a more control.
 */
internal val IncludePurchasesOfferingWithSyncBinding.retryBtn get() = actionButton
internal val IncludePurchasesOfferingWithSyncBinding.adminSubscriptionBtn get() = secondaryButton
internal val IncludePurchasesOfferingWithSyncBinding.continueBtn get() = primaryButton
internal val IncludePurchasesOfferingWithSyncBinding.benefitsClRoot get() = featuresLayout
internal val IncludePurchasesOfferingWithSyncBinding.benefitsLv get() = featuresList
internal val IncludePurchasesOfferingWithSyncBinding.benefitsMoreBtn get() = chipView
internal val IncludePurchasesOfferingWithSyncBinding.benefitsProviderClRoot get() = detailsLayout
internal val IncludePurchasesOfferingWithSyncBinding.benefitsProviderLv get() = optionsList
internal val IncludePurchasesOfferingWithSyncBinding.benefitsProviderMoreBtn get() = tagText
/**
 * Annual prices use priceText and valueText, non-annual ones labelText, noteText, hintText and
 * statusText, so the generic ids give no hint which plan a view shows.
 */
internal val IncludePurchasesOfferingWithSyncBinding.annualPriceTv get() = priceText
internal val IncludePurchasesOfferingWithSyncBinding.annualMonthlyPriceTv get() = valueText
internal val IncludePurchasesOfferingWithSyncBinding.nonAnnualPriceTv get() = labelText
internal val IncludePurchasesOfferingWithSyncBinding.nonAnnualPeriodTv get() = noteText
internal val IncludePurchasesOfferingWithSyncBinding.nonAnnualMonthsTv get() = hintText
internal val IncludePurchasesOfferingWithSyncBinding.nonAnnualMonthlyPriceTv get() = statusText
internal val IncludePurchasesOfferingWithSyncBinding.renewalDateTv get() = footerText
internal val IncludePurchasesOfferingWithSyncBinding.savingsTv get() = badgeText

/**
 * The status binding reuses names such as actionButton and secondaryButton; each getter resolves
 * against its own receiver type, so equal names do not clash.
 */
internal val IncludePurchaseStatusWithSyncBinding.expirationDateTv get() = subtitleText
internal val IncludePurchaseStatusWithSyncBinding.billingIssueTv get() = detailText
internal val IncludePurchaseStatusWithSyncBinding.linkSubscriptionBtn get() = actionButton
/**
 * The status screen's benefit views are its sync container and list, the counterpart of the
 * offering binding's benefit views.
 */
internal val IncludePurchaseStatusWithSyncBinding.statusBenefitsClRoot get() = syncContainer
internal val IncludePurchaseStatusWithSyncBinding.statusBenefitsMoreBtn get() = secondaryButton
internal val IncludePurchaseStatusWithSyncBinding.statusBenefitsLv get() = syncList
