package sharedres;

import com.torravel.tallinnbusstrolltramm.R;

/**
 * Exposes the delete icon under the name of a dialog icon.
 */
public final class DrawableIds {
    public static final int dialogIcon = R.drawable.ic_delete;
}
