/*
 * Aliases the scheduled time row layouts and the stop favourite, stop for shape and stop routes
 * times rows. The scheduled rows mirror the real time rows in res.LayoutIds, one layout per row
 * kind, and RouteAdapter inflates the bindings generated from them.
 */
package resources;

import com.torravel.tallinnbusstrolltramm.R;

public final class LayoutIds {
    public static final int view_holder_scheduled_time_item = R.layout.view_holder_scheduled_time_item;
    public static final int view_holder_scheduled_times_empty_item = R.layout.view_holder_scheduled_times_empty_item;
    public static final int view_holder_scheduled_times_error_item = R.layout.view_holder_scheduled_times_error_item;
    public static final int view_holder_scheduled_times_header_item = R.layout.view_holder_scheduled_times_header_item;
    public static final int view_holder_scheduled_times_loading_item = R.layout.view_holder_scheduled_times_loading_item;
    public static final int view_holder_univ_ui_stop_favorite = R.layout.view_holder_univ_ui_stop_favorite;
    public static final int view_holder_univ_ui_stop_for_shape = R.layout.view_holder_univ_ui_stop_for_shape;
    public static final int view_holder_univ_ui_stop_routes_times = R.layout.view_holder_univ_ui_stop_routes_times;
}
