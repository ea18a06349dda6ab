/*
 * Aliases the app's layouts for favourites, routes, stops, real time rows and a widget, so code in
 * res inflates them through LayoutIds. Each value equals the R.layout entry of the same name.
 */
package res;

import com.torravel.tallinnbusstrolltramm.R;

public final class LayoutIds {
    public static final int activity_all_favs = R.layout.activity_all_favs;
    public static final int activity_default_second_level = R.layout.activity_default_second_level;
    public static final int activity_real_time_image = R.layout.activity_real_time_image;
    public static final int activity_univ_widget_configuration = R.layout.activity_univ_widget_configuration;
    public static final int autocomplete_univ_ui_stop_favorite = R.layout.autocomplete_univ_ui_stop_favorite;
    /**
     * Two bottom sheet layouts, one for editing a favourite's name and one offering edit or
     * delete.
     */
    public static final int bottom_sheet_edit_favorite_name = R.layout.bottom_sheet_edit_favorite_name;
    public static final int bottom_sheet_fragment_edit_or_delete = R.layout.bottom_sheet_fragment_edit_or_delete;
    public static final int fragment_all_favs = R.layout.fragment_all_favs;
    public static final int fragment_route_list = R.layout.fragment_route_list;
    public static final int fragment_route_trip_posters = R.layout.fragment_route_trip_posters;
    public static final int fragment_route_trip_shapes = R.layout.fragment_route_trip_shapes;
    public static final int fragment_stop_favorites_list = R.layout.fragment_stop_favorites_list;
    public static final int fragment_stop_routes_times = R.layout.fragment_stop_routes_times;
    public static final int fragment_stops_map = R.layout.fragment_stops_map;
    public static final int fragment_stops_map_with_trip_shapes = R.layout.fragment_stops_map_with_trip_shapes;
    /**
     * The univ_* layouts cover map info windows for stops, with and without shapes, and the widget
     * with its list row.
     */
    public static final int univ_shapes_stop_info_window = R.layout.univ_shapes_stop_info_window;
    public static final int univ_stop_info_window = R.layout.univ_stop_info_window;
    public static final int univ_widget = R.layout.univ_widget;
    public static final int univ_widget_list_item = R.layout.univ_widget_list_item;
    /**
     * One layout per kind of real time row: item, empty, error, header, image and loading; a class
     * of the same name in package resources holds the scheduled ones, so the import decides which
     * set is reached.
     */
    public static final int view_holder_real_time_item = R.layout.view_holder_real_time_item;
    public static final int view_holder_real_times_empty_item = R.layout.view_holder_real_times_empty_item;
    public static final int view_holder_real_times_error_item = R.layout.view_holder_real_times_error_item;
    public static final int view_holder_real_times_header_item = R.layout.view_holder_real_times_header_item;
    public static final int view_holder_real_times_image_item = R.layout.view_holder_real_times_image_item;
    public static final int view_holder_real_times_loading_item = R.layout.view_holder_real_times_loading_item;
    public static final int view_holder_route = R.layout.view_holder_route;
}
