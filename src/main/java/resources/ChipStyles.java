package resources;

/**
 * Exposes Material's chipStyle theme attribute, an attr id, not a style id.
 */
public final class ChipStyles {
    public static final int chipStyle = com.google.android.material.R.attr.chipStyle;
}
