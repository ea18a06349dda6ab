package res;

import com.torravel.tallinnbusstrolltramm.R;

/**
 * Aliases the map and weather holder activities, their fragments, and the map and mini widget
 * includes. include_map here comes from R.layout, not the view id named alike in Ids.
 */
public final class Layouts {
    public static final int activity_maps_holder = R.layout.activity_maps_holder;
    public static final int activity_weather_holder = R.layout.activity_weather_holder;
    public static final int fragment_maps = R.layout.fragment_maps;
    public static final int fragment_weather = R.layout.fragment_weather;
    public static final int include_map = R.layout.include_map;
    public static final int include_mini_widget = R.layout.include_mini_widget;
    public static final int include_mini_widget_medium = R.layout.include_mini_widget_medium;
}
