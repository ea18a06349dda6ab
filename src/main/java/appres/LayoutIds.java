/*
 * Re-exports two layout resource ids from the app's R class as constants.
 */
package appres;

import com.torravel.tallinnbusstrolltramm.R;

public final class LayoutIds {
    public static final int editFavoriteDialog = R.layout.dialog_edit_favorite_name;
    public static final int stopFavoriteItem = R.layout.item_univ_ui_stop_favorite;
}
