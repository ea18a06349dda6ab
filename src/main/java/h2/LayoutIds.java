/*
 * Re-exports the fragment_sharing_app layout id from the app's R.
 */
package h2;

import com.torravel.tallinnbusstrolltramm.R;

public final class LayoutIds {
    public static final int fragment_sharing_app = R.layout.fragment_sharing_app;
}
