/*
 * Re-exports one expanded notification layout id from the app's R class.
 */
package weatherres;

import com.torravel.tallinnbusstrolltramm.R;

public final class WeatherLayouts {
    public static final int notificationLayoutExpanded31 = R.layout.notification_layout_expanded_31;
}
