/*
 * Collects nine drawable resource ids from the app's R class as static constants: seven
 * transit-mode icons and two layer drawables. Each holds the same int as its R field.
 */
package app.icons;

import com.torravel.tallinnbusstrolltramm.R;

public final class IconRes {
    public static final int icBus = R.drawable.ic_bus;
    public static final int icCableCar = R.drawable.ic_cable_car;
    public static final int icFerry = R.drawable.ic_ferry;
    public static final int icGondola = R.drawable.ic_gondola;
    public static final int icLayerBase = R.drawable.ic_layer_base;
    public static final int icLayerMiddle = R.drawable.ic_layer_middle;
    public static final int icRail = R.drawable.ic_rail;
    public static final int icSubway = R.drawable.ic_subway;
    public static final int icTram = R.drawable.ic_tram;
}
