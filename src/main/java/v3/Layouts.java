/*
 * Re-exports seven include layout ids from the app's R class as constants of this package. Each
 * field only copies its R.layout value, so renaming a layout resource means changing the matching
 * line here.
 */
package v3;

import com.torravel.tallinnbusstrolltramm.R;

public final class Layouts {
    public static final int include_moon = R.layout.include_moon;
    public static final int include_next_days = R.layout.include_next_days;
    public static final int include_next_hours = R.layout.include_next_hours;
    public static final int include_next_month = R.layout.include_next_month;
    public static final int include_next_rain_minutes = R.layout.include_next_rain_minutes;
    public static final int include_notification_settings = R.layout.include_notification_settings;
    public static final int include_now = R.layout.include_now;
}
