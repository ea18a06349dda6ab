/*
 * Re-exports the bottom_sheet_gdpr_notice layout id from the app's R.
 */
package gdpr;

import com.torravel.tallinnbusstrolltramm.R;

public final class Layouts {
    public static final int bottomSheetGdprNotice = R.layout.bottom_sheet_gdpr_notice;
}
