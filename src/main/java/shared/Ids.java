/*
 * Aliases view ids for guidelines, a marker's circle and icon, and the progress, message, status
 * and retry views of the shared layouts.
 */
package shared;

import com.torravel.tallinnbusstrolltramm.R;

public final class Ids {
    public static final int bottomGuideline = R.id.bottomGuideline;
    public static final int endGuideline = R.id.endGuideline;
    public static final int markerCircle = R.id.markerCircle;
    public static final int markerIcon = R.id.markerIcon;
    public static final int messageText = R.id.messageText;
    public static final int primaryProgress = R.id.primaryProgress;
    public static final int retryButton = R.id.retryButton;
    public static final int retryGroup = R.id.retryGroup;
    public static final int secondaryProgress = R.id.secondaryProgress;
    /**
     * startGuideline and endGuideline also appear in resources.ViewIds with the same R.id values.
     */
    public static final int startGuideline = R.id.startGuideline;
    public static final int statusText = R.id.statusText;
    public static final int topGuideline = R.id.topGuideline;
}
