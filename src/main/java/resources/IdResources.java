/*
 * Aliases view ids of the purchase screens: offer and featured cards, status and sync views,
 * buttons and the included offering, status and retry blocks. Each field equals the R.id of its
 * name, the same ids from which the purchase bindings take their field names.
 */
package resources;

import com.torravel.tallinnbusstrolltramm.R;

public final class IdResources {
    /**
     * Generic ids such as actionButton, secondaryButton, priceText and badgeText are the fields
     * PurchasesBindingNames renames, so renaming one in a layout breaks those getters too.
     */
    public static final int actionButton = R.id.actionButton;
    public static final int amountText = R.id.amountText;
    public static final int badgeChip = R.id.badgeChip;
    public static final int badgeText = R.id.badgeText;
    public static final int benefitText = R.id.benefitText;
    public static final int contentGuideline = R.id.contentGuideline;
    public static final int detailText = R.id.detailText;
    public static final int featuredCard = R.id.featuredCard;
    public static final int featuredGuideline = R.id.featuredGuideline;
    public static final int featuredPriceText = R.id.featuredPriceText;
    public static final int featuredSubtitleText = R.id.featuredSubtitleText;
    public static final int featuredTitleText = R.id.featuredTitleText;
    public static final int footnoteText = R.id.footnoteText;
    public static final int iconImage = R.id.iconImage;
    /**
     * Two separate ids; the with-sync fragment binding reaches its status block through a field
     * named includePurchaseStatus.
     */
    public static final int includePurchaseStatus = R.id.includePurchaseStatus;
    public static final int includePurchaseStatusWithSync = R.id.includePurchaseStatusWithSync;
    public static final int includePurchasesOffering = R.id.includePurchasesOffering;
    public static final int includeRetry = R.id.includeRetry;
    public static final int legalText = R.id.legalText;
    public static final int offerCard = R.id.offerCard;
    public static final int offerGuideline = R.id.offerGuideline;
    public static final int offerSubtitleText = R.id.offerSubtitleText;
    public static final int offerTitleText = R.id.offerTitleText;
    public static final int priceText = R.id.priceText;
    public static final int progressIndicator = R.id.progressIndicator;
    public static final int purchaseButton = R.id.purchaseButton;
    public static final int restoreText = R.id.restoreText;
    public static final int scrollView = R.id.scrollView;
    public static final int secondaryButton = R.id.secondaryButton;
    public static final int statusCard = R.id.statusCard;
    public static final int subtitleText = R.id.subtitleText;
    /**
     * syncContainer and syncList back statusBenefitsClRoot and statusBenefitsLv in the status
     * binding.
     */
    public static final int syncContainer = R.id.syncContainer;
    public static final int syncList = R.id.syncList;
    public static final int syncStatusText = R.id.syncStatusText;
    public static final int titleText = R.id.titleText;
}
