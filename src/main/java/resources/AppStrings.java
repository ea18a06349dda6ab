package resources;

import com.torravel.tallinnbusstrolltramm.R;

/**
 * Exposes the app string txt_allfavs as a constant of this package.
 */
public final class AppStrings {
    public static final int txt_allfavs = R.string.txt_allfavs;
}
