/*
 * Gives typed access to a ConstraintLayout row with an icon, a label, two LinearLayout containers,
 * three value text views and four Guidelines. Inflation goes through bind, which looks up eleven
 * child ids in a fixed order and builds the holder only when every one is found. All view fields
 * are public and final, so callers read and change the views directly without further lookups. The
 * first failed lookup stops the search and turns into an exception naming that id.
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

public final class ListItemNextDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dayIcon;

  @NonNull
  public final LinearLayout dayContainer;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final LinearLayout dayValuesContainer;

  @NonNull
  public final TextView dayFirstValue;

  @NonNull
  public final TextView daySecondValue;

  @NonNull
  public final TextView dayThirdValue;

  /**
   * The guidelines are anchors the other views are positioned against in the ConstraintLayout. The
   * leading, inner and trailing guideline ids are also used by the hours row binding, but each
   * lookup is limited to this row's own root.
   */
  @NonNull
  public final Guideline leadingGuideline;

  @NonNull
  public final Guideline daysGuideline;

  @NonNull
  public final Guideline innerGuideline;

  @NonNull
  public final Guideline trailingGuideline;

  /**
   * Private, so every instance comes from bind after all eleven views passed their null check. The
   * argument order must match the order bind passes them in.
   */
  private ListItemNextDaysBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dayIcon,
      @NonNull LinearLayout dayContainer, @NonNull TextView dayLabel,
      @NonNull LinearLayout dayValuesContainer, @NonNull TextView dayFirstValue,
      @NonNull TextView daySecondValue, @NonNull TextView dayThirdValue,
      @NonNull Guideline leadingGuideline, @NonNull Guideline daysGuideline,
      @NonNull Guideline innerGuideline, @NonNull Guideline trailingGuideline) {
    this.rootView = rootView;
    this.dayIcon = dayIcon;
    this.dayContainer = dayContainer;
    this.dayLabel = dayLabel;
    this.dayValuesContainer = dayValuesContainer;
    this.dayFirstValue = dayFirstValue;
    this.daySecondValue = daySecondValue;
    this.dayThirdValue = dayThirdValue;
    this.leadingGuideline = leadingGuideline;
    this.daysGuideline = daysGuideline;
    this.innerGuideline = innerGuideline;
    this.trailingGuideline = trailingGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNextDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNextDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point, with attach fixed to false. The root
    // is added separately below, so passing true for attachToParent with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.list_item_next_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNextDaysBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required child view that is missing.
    int id;
    // Labeled block: every failed lookup breaks out with id still set to the id just tried. The
    // success path returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.day_icon;
      ImageView dayIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayIcon == null) {
        break missingId;
      }

      // Lookups follow field order. For example, if day_icon is found but both day_container and
      // day_label are missing, the break happens here with id equal to day_container, and
      // day_label is never checked.
      id = R.id.day_container;
      LinearLayout dayContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayContainer == null) {
        break missingId;
      }

      id = R.id.day_label;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.day_values_container;
      LinearLayout dayValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayValuesContainer == null) {
        break missingId;
      }

      id = R.id.day_first_value;
      TextView dayFirstValue = ViewBindings.findChildViewById(rootView, id);
      if (dayFirstValue == null) {
        break missingId;
      }

      id = R.id.day_second_value;
      TextView daySecondValue = ViewBindings.findChildViewById(rootView, id);
      if (daySecondValue == null) {
        break missingId;
      }

      id = R.id.day_third_value;
      TextView dayThirdValue = ViewBindings.findChildViewById(rootView, id);
      if (dayThirdValue == null) {
        break missingId;
      }

      id = R.id.leading_guideline;
      Guideline leadingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leadingGuideline == null) {
        break missingId;
      }

      id = R.id.days_guideline;
      Guideline daysGuideline = ViewBindings.findChildViewById(rootView, id);
      if (daysGuideline == null) {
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

      // The root must be a ConstraintLayout or this cast throws ClassCastException even after all
      // eleven lookups have succeeded.
      return new ListItemNextDaysBinding((ConstraintLayout) rootView, dayIcon, dayContainer,
          dayLabel, dayValuesContainer, dayFirstValue, daySecondValue, dayThirdValue,
          leadingGuideline, daysGuideline, innerGuideline, trailingGuideline);
    }
    // Turns the failing numeric id into its package:id/entry name so the exception shows which
    // layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
