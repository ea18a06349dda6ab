/*
 * Binds a ConstraintLayout row made of an icon, a label, a LinearLayout of two value text views,
 * and four Guidelines, nine children in all. Both inflate overloads pass the root to bind, which
 * looks up each child by id in declaration order. bind returns a holder only when all nine are
 * present. Otherwise it throws with the name of the first missing id, so callers either get a
 * fully filled holder or an exception.
 */
package com.torravel.weathersubmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.tallinnbusstrolltramm.R;

public final class ListItemNextHoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its id with the day row binding. Lookup is limited to this row's root, so the two
   * layouts do not mix up their views.
   */
  @NonNull
  public final Guideline leadingGuideline;

  @NonNull
  public final ImageView hourIcon;

  @NonNull
  public final TextView hourLabel;

  @NonNull
  public final LinearLayout hourValuesContainer;

  @NonNull
  public final TextView hourFirstValue;

  @NonNull
  public final TextView hourSecondValue;

  @NonNull
  public final Guideline innerGuideline;

  @NonNull
  public final Guideline trailingGuideline;

  @NonNull
  public final Guideline hoursGuideline;

  /**
   * Here the leading guideline comes first and the other guidelines come last. bind passes the
   * arguments in this exact order, so reordering fields means editing both places.
   */
  private ListItemNextHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline leadingGuideline, @NonNull ImageView hourIcon,
      @NonNull TextView hourLabel, @NonNull LinearLayout hourValuesContainer,
      @NonNull TextView hourFirstValue, @NonNull TextView hourSecondValue,
      @NonNull Guideline innerGuideline, @NonNull Guideline trailingGuideline,
      @NonNull Guideline hoursGuideline) {
    this.rootView = rootView;
    this.leadingGuideline = leadingGuideline;
    this.hourIcon = hourIcon;
    this.hourLabel = hourLabel;
    this.hourValuesContainer = hourValuesContainer;
    this.hourFirstValue = hourFirstValue;
    this.hourSecondValue = hourSecondValue;
    this.innerGuideline = innerGuideline;
    this.trailingGuideline = trailingGuideline;
    this.hoursGuideline = hoursGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNextHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNextHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so adding can be controlled below. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_next_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNextHoursBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required child view that is missing.
    int id;
    missingId: {
      // The guideline is looked up before any visible view. If both leading_guideline and
      // hour_icon are missing, id still holds leading_guideline when the break fires, so the
      // message names it.
      id = R.id.leading_guideline;
      Guideline leadingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leadingGuideline == null) {
        break missingId;
      }

      id = R.id.hour_icon;
      ImageView hourIcon = ViewBindings.findChildViewById(rootView, id);
      if (hourIcon == null) {
        break missingId;
      }

      id = R.id.hour_label;
      TextView hourLabel = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel == null) {
        break missingId;
      }

      id = R.id.hour_values_container;
      LinearLayout hourValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (hourValuesContainer == null) {
        break missingId;
      }

      id = R.id.hour_first_value;
      TextView hourFirstValue = ViewBindings.findChildViewById(rootView, id);
      if (hourFirstValue == null) {
        break missingId;
      }

      id = R.id.hour_second_value;
      TextView hourSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (hourSecondValue == null) {
        break missingId;
      }

      id = R.id.inner_guideline;
      Guideline innerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (innerGuideline == null) {
        break missingId;
      }

      id = R.id.trailing_guideline;
      Guideline trailingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (trailingGuideline == null) {
        break missingId;
      }

      // The last check. Reaching the return below means all nine lookups found a view.
      id = R.id.hours_guideline;
      Guideline hoursGuideline = ViewBindings.findChildViewById(rootView, id);
      if (hoursGuideline == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. A different root type throws ClassCastException
      // here.
      return new ListItemNextHoursBinding((ConstraintLayout) rootView, leadingGuideline, hourIcon,
          hourLabel, hourValuesContainer, hourFirstValue, hourSecondValue, innerGuideline,
          trailingGuideline, hoursGuideline);
    }
    // Resolves the id left by the last lookup into its package:id/entry name. A missing
    // hour_label, for example, yields a message ending in ":id/hour_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
