/*
 * Aliases view ids of stop and route rows and screens, such as texts for names, routes, platforms
 * and times. Each field equals the R.id of its own name, save fragmentContainer.
 */
package resources;

import com.torravel.tallinnbusstrolltramm.R;

public final class ViewIds {
    public static final int barrier = R.id.barrier;
    public static final int chipGroup = R.id.chipGroup;
    public static final int codeText = R.id.codeText;
    public static final int container = R.id.container;
    public static final int divider_1 = R.id.divider_1;
    public static final int divider_2 = R.id.divider_2;
    public static final int divider_3 = R.id.divider_3;
    public static final int durationText = R.id.durationText;
    public static final int endGuideline = R.id.endGuideline;
    /**
     * The camelCase name differs from the id, so a search for fragment_container finds this line
     * as well as res.Ids.fragment_container.
     */
    public static final int fragmentContainer = R.id.fragment_container;
    public static final int guideline = R.id.guideline;
    /**
     * iconImage, scrollView and titleText also appear in resources.IdResources with the same R.id
     * values.
     */
    public static final int iconImage = R.id.iconImage;
    public static final int nameText = R.id.nameText;
    public static final int platformText = R.id.platformText;
    public static final int primaryText = R.id.primaryText;
    public static final int routeText = R.id.routeText;
    public static final int scrollView = R.id.scrollView;
    public static final int secondaryText = R.id.secondaryText;
    public static final int shapeImage = R.id.shapeImage;
    public static final int startGuideline = R.id.startGuideline;
    public static final int tertiaryText = R.id.tertiaryText;
    public static final int timeText = R.id.timeText;
    public static final int timeTwo = R.id.timeTwo;
    public static final int titleText = R.id.titleText;
}
