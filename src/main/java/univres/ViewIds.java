/*
 * Re-exports the fragment container view id from the app's R class.
 */
package univres;

import com.torravel.tallinnbusstrolltramm.R;

public final class ViewIds {
    public static final int fragmentContainer = R.id.fragment_container;
}
