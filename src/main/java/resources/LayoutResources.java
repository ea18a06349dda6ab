/*
 * Aliases the purchase screen layouts under camelCase names: activity, learn more dialog,
 * fragments with and without sync, and the offering and status includes.
 */
package resources;

import com.torravel.tallinnbusstrolltramm.R;

public final class LayoutResources {
    /**
     * Holds the same id as purchasesres.LayoutResources.activity_purchases under another name.
     */
    public static final int activityPurchases = R.layout.activity_purchases;
    public static final int dialogLearnMore = R.layout.dialog_learn_more;
    public static final int fragmentPurchases = R.layout.fragment_purchases;
    public static final int fragmentPurchasesWithSync = R.layout.fragment_purchases_with_sync;
    public static final int includePurchaseStatus = R.layout.include_purchase_status;
    public static final int includePurchaseStatusWithSync = R.layout.include_purchase_status_with_sync;
    public static final int includePurchasesOffering = R.layout.include_purchases_offering;
}
