package res;

import com.torravel.tallinnbusstrolltramm.R;

/**
 * Exposes one app drawable, the ads container background, as a constant.
 */
public final class AdsResources {
    public static final int containerBackground = R.drawable.ads_container_background;
}
