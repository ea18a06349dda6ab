/*
 * Aliases three shared layouts: a custom colour marker circle, a data loading progress and a retry
 * view.
 */
package shared;

import com.torravel.tallinnbusstrolltramm.R;

public final class Layouts {
    public static final int sharedMarkerCustomColorCircle = R.layout.shared_marker_custom_color_circle;
    public static final int sharedRetrievingDataProgress = R.layout.shared_retrieving_data_progress;
    public static final int sharedRetry = R.layout.shared_retry;
}
