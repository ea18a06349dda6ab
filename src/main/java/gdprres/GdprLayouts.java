/*
 * Re-exports three layout ids from R: two GDPR settings activity layouts and a second notice
 * bottom sheet.
 */
package gdprres;

import com.torravel.tallinnbusstrolltramm.R;

public final class GdprLayouts {
    public static final int activityGdprSettings = R.layout.activity_gdpr_settings;
    public static final int activityGdprSettings2 = R.layout.activity_gdpr_settings2;
    public static final int bottomSheetGdprNotice2 = R.layout.bottom_sheet_gdpr_notice2;
}
