/*
 * Re-exports two layout ids, include_purchases_offering_with_sync and list_item_benefit, from the
 * app's R class.
 */
package b2;

import com.torravel.tallinnbusstrolltramm.R;

public final class LayoutResources {
    public static final int include_purchases_offering_with_sync = R.layout.include_purchases_offering_with_sync;
    public static final int list_item_benefit = R.layout.list_item_benefit;
}
