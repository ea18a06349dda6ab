/*
 * Binds the fragment_weather layout: a ConstraintLayout root that combines ten included sections
 * with a linear layout, a floating action button, a plain view and a progress bar. For each
 * include, bind first finds the include's root view and then hands it to that section's own
 * binding class, so the result holds a full nested binding per section. Plain views are found and
 * cast directly, and weather_view is kept as an untyped View. Lookups and nested binds run in one
 * fixed sequence, and the first failure throws, so no partly bound holder is returned.
 */
package com.torravel.weathersubmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;

public final class FragmentWeatherBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each include field holds a nested binding made by that section's bind, not a raw view; its
   * views are reached through the nested object, for example includeMap.textView.
   */
  @NonNull
  public final IncludeMapBinding includeMap;

  @NonNull
  public final IncludeNextMonthBinding includeNextMonth;

  @NonNull
  public final IncludeMoonBinding includeMoon;

  @NonNull
  public final IncludeNextDaysBinding includeNextDays;

  @NonNull
  public final IncludeNextHoursBinding includeNextHours;

  @NonNull
  public final IncludeNextRainMinutesBinding includeNextRainMinutes;

  @NonNull
  public final IncludeNotificationSettingsBinding includeNotificationSettings;

  @NonNull
  public final IncludeNowWithLauncherBinding includeNowWithLauncher;

  @NonNull
  public final IncludeSunBinding includeSun;

  @NonNull
  public final IncludeTodayBinding includeToday;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Bound to weather_action_button; the map section's button is a separate field of includeMap,
   * bound to map_action_button.
   */
  @NonNull
  public final FloatingActionButton floatingActionButton;

  /**
   * Typed as View because weather_view is never cast, so a widget of any class under that id is
   * accepted.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeMapBinding includeMap, @NonNull IncludeNextMonthBinding includeNextMonth,
      @NonNull IncludeMoonBinding includeMoon, @NonNull IncludeNextDaysBinding includeNextDays,
      @NonNull IncludeNextHoursBinding includeNextHours,
      @NonNull IncludeNextRainMinutesBinding includeNextRainMinutes,
      @NonNull IncludeNotificationSettingsBinding includeNotificationSettings,
      @NonNull IncludeNowWithLauncherBinding includeNowWithLauncher,
      @NonNull IncludeSunBinding includeSun, @NonNull IncludeTodayBinding includeToday,
      @NonNull LinearLayout linearLayout, @NonNull FloatingActionButton floatingActionButton,
      @NonNull View view, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.includeMap = includeMap;
    this.includeNextMonth = includeNextMonth;
    this.includeMoon = includeMoon;
    this.includeNextDays = includeNextDays;
    this.includeNextHours = includeNextHours;
    this.includeNextRainMinutes = includeNextRainMinutes;
    this.includeNotificationSettings = includeNotificationSettings;
    this.includeNowWithLauncher = includeNowWithLauncher;
    this.includeSun = includeSun;
    this.includeToday = includeToday;
    this.linearLayout = linearLayout;
    this.floatingActionButton = floatingActionButton;
    this.view = view;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does that, so a true flag requires a
    // non-null parent.
    View root = inflater.inflate(Layouts.fragment_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = Ids.include_map;
      // Include roots are fetched as untyped Views because the nested bind does its own cast and
      // child lookups.
      View includeMap = ViewBindings.findChildViewById(rootView, id);
      if (includeMap == null) {
        break missingId;
      }
      // Runs before the next id is tried. IncludeMapBinding.bind casts this view to
      // MaterialCardView and throws on its own missing children, so the message then names an id
      // such as map_text_view, not one from this method.
      IncludeMapBinding binding_includeMap = IncludeMapBinding.bind(includeMap);

      id = Ids.include_next_month;
      View includeNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (includeNextMonth == null) {
        break missingId;
      }
      // Order matters for errors: a broken include_next_month section fails inside its own bind
      // before include_moon or any later id is examined.
      IncludeNextMonthBinding binding_includeNextMonth = IncludeNextMonthBinding.bind(includeNextMonth);

      id = Ids.include_moon;
      View includeMoon = ViewBindings.findChildViewById(rootView, id);
      if (includeMoon == null) {
        break missingId;
      }
      IncludeMoonBinding binding_includeMoon = IncludeMoonBinding.bind(includeMoon);

      id = Ids.include_next_days;
      View includeNextDays = ViewBindings.findChildViewById(rootView, id);
      if (includeNextDays == null) {
        break missingId;
      }
      IncludeNextDaysBinding binding_includeNextDays = IncludeNextDaysBinding.bind(includeNextDays);

      id = Ids.include_next_hours;
      View includeNextHours = ViewBindings.findChildViewById(rootView, id);
      if (includeNextHours == null) {
        break missingId;
      }
      IncludeNextHoursBinding binding_includeNextHours = IncludeNextHoursBinding.bind(includeNextHours);

      id = Ids.include_next_rain_minutes;
      View includeNextRainMinutes = ViewBindings.findChildViewById(rootView, id);
      if (includeNextRainMinutes == null) {
        break missingId;
      }
      IncludeNextRainMinutesBinding binding_includeNextRainMinutes = IncludeNextRainMinutesBinding.bind(includeNextRainMinutes);

      id = Ids.include_notification_settings;
      View includeNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (includeNotificationSettings == null) {
        break missingId;
      }
      IncludeNotificationSettingsBinding binding_includeNotificationSettings = IncludeNotificationSettingsBinding.bind(includeNotificationSettings);

      id = Ids.include_now_with_launcher;
      View includeNowWithLauncher = ViewBindings.findChildViewById(rootView, id);
      if (includeNowWithLauncher == null) {
        break missingId;
      }
      IncludeNowWithLauncherBinding binding_includeNowWithLauncher = IncludeNowWithLauncherBinding.bind(includeNowWithLauncher);

      id = Ids.include_sun;
      View includeSun = ViewBindings.findChildViewById(rootView, id);
      if (includeSun == null) {
        break missingId;
      }
      IncludeSunBinding binding_includeSun = IncludeSunBinding.bind(includeSun);

      id = Ids.include_today;
      View includeToday = ViewBindings.findChildViewById(rootView, id);
      if (includeToday == null) {
        break missingId;
      }
      IncludeTodayBinding binding_includeToday = IncludeTodayBinding.bind(includeToday);

      // The plain views come after all ten sections, so a missing linear_layout surfaces only
      // after every nested binding has been built.
      id = Ids.linear_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = Ids.weather_action_button;
      FloatingActionButton floatingActionButton =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = Ids.weather_view;
      // No cast here, unlike the lookups around it; only the presence of a view under weather_view
      // is checked.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // progress_bar is the final check, so it is reported missing only once all earlier ids and
      // sections have resolved.
      id = Ids.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Every reference is non-null at this point. The root is cast last, so a root that is not a
      // ConstraintLayout fails with ClassCastException after all nested binds have already run.
      return new FragmentWeatherBinding((ConstraintLayout) rootView, binding_includeMap,
          binding_includeNextMonth, binding_includeMoon, binding_includeNextDays,
          binding_includeNextHours, binding_includeNextRainMinutes,
          binding_includeNotificationSettings, binding_includeNowWithLauncher, binding_includeSun,
          binding_includeToday, linearLayout, floatingActionButton, view, progressBar);
    }
    // The reported id comes from this method's lookups; for example, if include_sun is absent the
    // message ends with "<package>:id/include_sun".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
