/*
 * Re-exports the ids of five notification image views and ten notification text views from the
 * app's R class, each field copying one R.id value. The text fields are listed in text order, 1,
 * 10, 2 and so on, so their order in the class does not follow the number at the end of the name.
 */
package weatherres;

import com.torravel.tallinnbusstrolltramm.R;

public final class WeatherIds {
    public static final int notificationImage1 = R.id.notificationImage1;
    public static final int notificationImage2 = R.id.notificationImage2;
    public static final int notificationImage3 = R.id.notificationImage3;
    public static final int notificationImage4 = R.id.notificationImage4;
    public static final int notificationImage5 = R.id.notificationImage5;
    public static final int notificationText1 = R.id.notificationText1;
    public static final int notificationText10 = R.id.notificationText10;
    public static final int notificationText2 = R.id.notificationText2;
    public static final int notificationText3 = R.id.notificationText3;
    public static final int notificationText4 = R.id.notificationText4;
    public static final int notificationText5 = R.id.notificationText5;
    public static final int notificationText6 = R.id.notificationText6;
    public static final int notificationText7 = R.id.notificationText7;
    public static final int notificationText8 = R.id.notificationText8;
    public static final int notificationText9 = R.id.notificationText9;
}
