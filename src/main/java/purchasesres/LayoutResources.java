package purchasesres;

import com.torravel.tallinnbusstrolltramm.R;

/**
 * Exposes the app's purchases activity layout id under a package constant.
 */
public final class LayoutResources {
    public static final int activity_purchases = R.layout.activity_purchases;
}
