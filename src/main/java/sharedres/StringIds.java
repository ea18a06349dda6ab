/*
 * Maps the texts of a favourite deletion dialog, its title, message, ok and cancel buttons, to the
 * app's strings.
 */
package sharedres;

import com.torravel.tallinnbusstrolltramm.R;

public final class StringIds {
    public static final int dialogNegative = R.string.cancel;
    public static final int dialogPositive = R.string.ok;
    public static final int favoriteDialogMessage = R.string.delete_favorite_message;
    public static final int favoriteDialogTitle = R.string.delete_favorite_title;
}
