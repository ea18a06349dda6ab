/*
 * Copies view ids from the app's R class so classes in res can refer to them as Ids members. Each
 * field holds exactly the R.id value of its name, so a lookup by Ids.toolbar finds the same view
 * as one by R.id.toolbar. The ids span several screens, among them map and weather blocks, so
 * renaming an id in a layout means changing its line here or this class stops compiling.
 */
package res;

import com.torravel.tallinnbusstrolltramm.R;

public final class Ids {
    /**
     * The numbered buttons, icon images and value texts are separate ids; the digit is part of
     * each id name, not an index computed anywhere.
     */
    public static final int action_button_1 = R.id.action_button_1;
    public static final int action_button_2 = R.id.action_button_2;
    public static final int action_button_3 = R.id.action_button_3;
    public static final int action_button_4 = R.id.action_button_4;
    public static final int app_bar_layout = R.id.app_bar_layout;
    public static final int chip = R.id.chip;
    public static final int divider = R.id.divider;
    public static final int fragment_container = R.id.fragment_container;
    public static final int frame_layout = R.id.frame_layout;
    public static final int guideline = R.id.guideline;
    public static final int icon_image_view_1 = R.id.icon_image_view_1;
    public static final int icon_image_view_2 = R.id.icon_image_view_2;
    public static final int icon_image_view_3 = R.id.icon_image_view_3;
    public static final int icon_image_view_4 = R.id.icon_image_view_4;
    /**
     * These include_* entries are view ids; Layouts.include_map with the same name is a layout id
     * from R.layout, a separate table, and the two must not be swapped.
     */
    public static final int include_map = R.id.include_map;
    public static final int include_moon = R.id.include_moon;
    public static final int include_next_days = R.id.include_next_days;
    public static final int include_next_hours = R.id.include_next_hours;
    public static final int include_next_month = R.id.include_next_month;
    public static final int include_next_rain_minutes = R.id.include_next_rain_minutes;
    public static final int include_notification_settings = R.id.include_notification_settings;
    public static final int include_now_with_launcher = R.id.include_now_with_launcher;
    public static final int include_sun = R.id.include_sun;
    public static final int include_today = R.id.include_today;
    public static final int linear_layout = R.id.linear_layout;
    public static final int map_action_button = R.id.map_action_button;
    public static final int map_card = R.id.map_card;
    public static final int map_text_view = R.id.map_text_view;
    public static final int progress_bar = R.id.progress_bar;
    public static final int second_frame_layout = R.id.second_frame_layout;
    public static final int slider = R.id.slider;
    public static final int title_text_view = R.id.title_text_view;
    /**
     * toolbar and app_bar_layout sit beside the map and weather ids but hold the app's own R.id
     * values like every other field here.
     */
    public static final int toolbar = R.id.toolbar;
    public static final int value_text_view_1 = R.id.value_text_view_1;
    public static final int value_text_view_2 = R.id.value_text_view_2;
    public static final int value_text_view_3 = R.id.value_text_view_3;
    public static final int weather_action_button = R.id.weather_action_button;
    public static final int weather_view = R.id.weather_view;
}
