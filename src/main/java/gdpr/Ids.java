/*
 * Re-exports five view ids from the app's R: bodyText, button, consentCheckBox, linkText and
 * titleText.
 */
package gdpr;

import com.torravel.tallinnbusstrolltramm.R;

public final class Ids {
    public static final int bodyText = R.id.bodyText;
    public static final int button = R.id.button;
    public static final int consentCheckBox = R.id.consentCheckBox;
    public static final int linkText = R.id.linkText;
    public static final int titleText = R.id.titleText;
}
