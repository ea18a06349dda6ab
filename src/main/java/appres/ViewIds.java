/*
 * Re-exports one view id, favorite_name_et, from the app's R class.
 */
package appres;

import com.torravel.tallinnbusstrolltramm.R;

public final class ViewIds {
    public static final int favoriteNameInput = R.id.favorite_name_et;
}
