/*
 * Re-exports the view ids of the GDPR screens from the app's R class, each constant holding the
 * R.id field of the same name.
 */
package gdprres;

import com.torravel.tallinnbusstrolltramm.R;

public final class GdprIds {
    /**
     * Names run alphabetically, so the notice and settings groups stay together and
     * progressIndicator falls between them.
     */
    public static final int appBarLayout = R.id.appBarLayout;
    /**
     * Notice ids: two buttons, one check box and two texts.
     */
    public static final int noticeButton1 = R.id.noticeButton1;
    public static final int noticeButton2 = R.id.noticeButton2;
    public static final int noticeCheckBox = R.id.noticeCheckBox;
    public static final int noticeText1 = R.id.noticeText1;
    public static final int noticeText2 = R.id.noticeText2;
    public static final int progressIndicator = R.id.progressIndicator;
    /**
     * Settings ids: two buttons, two check boxes, nine texts and two views.
     */
    public static final int settingsButton1 = R.id.settingsButton1;
    public static final int settingsButton2 = R.id.settingsButton2;
    public static final int settingsCheckBox1 = R.id.settingsCheckBox1;
    public static final int settingsCheckBox2 = R.id.settingsCheckBox2;
    public static final int settingsText1 = R.id.settingsText1;
    public static final int settingsText2 = R.id.settingsText2;
    public static final int settingsText3 = R.id.settingsText3;
    public static final int settingsText4 = R.id.settingsText4;
    public static final int settingsText5 = R.id.settingsText5;
    public static final int settingsText6 = R.id.settingsText6;
    public static final int settingsText7 = R.id.settingsText7;
    public static final int settingsText8 = R.id.settingsText8;
    public static final int settingsText9 = R.id.settingsText9;
    public static final int settingsView1 = R.id.settingsView1;
    public static final int settingsView2 = R.id.settingsView2;
    public static final int toolbar = R.id.toolbar;
}
