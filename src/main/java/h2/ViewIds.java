/*
 * Re-exports the export_fab and share_fab view ids from the app's R.
 */
package h2;

import com.torravel.tallinnbusstrolltramm.R;

public final class ViewIds {
    public static final int export_fab = R.id.export_fab;
    public static final int share_fab = R.id.share_fab;
}
