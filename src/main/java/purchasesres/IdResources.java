/*
 * Exposes the app's container view id under a constant of this package.
 */
package purchasesres;

import com.torravel.tallinnbusstrolltramm.R;

public final class IdResources {
    public static final int container = R.id.container;
}
