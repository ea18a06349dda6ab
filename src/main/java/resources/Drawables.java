package resources;

import com.torravel.tallinnbusstrolltramm.R;

/**
 * Aliases the app's layer background and foreground drawables as constants.
 */
public final class Drawables {
    public static final int layerBackground = R.drawable.layer_background;
    public static final int layerForeground = R.drawable.layer_foreground;
}
