/*
 * Wraps a view inflated from the autocomplete_univ_ui_stop_favorite layout: a ConstraintLayout
 * root with two Guidelines, a ChipGroup, a HorizontalScrollView, a plain View separator, three
 * TextViews and an ImageView. bind looks up all nine children in a fixed order, start_guideline
 * first and icon last, and throws NullPointerException naming the first one absent. A returned
 * binding therefore holds a non-null reference for each child.
 */
package com.torravel.univ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import res.LayoutIds;
import res.ViewIds;

/**
 * A view binding class for the layout "autocomplete_univ_ui_stop_favorite".<br>
 * Instances can be obtained using one of the provided "inflate" or "bind" functions.
 */
public final class AutocompleteUnivUiStopFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID {@link ViewIds#start_guideline}.
   */
  @NonNull
  public final Guideline startGuideline;

  /**
   * The view with ID {@link ViewIds#chip_group}.
   */
  @NonNull
  public final ChipGroup chipGroup;

  /**
   * The view with ID {@link ViewIds#chip_scroll_view}.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * The view with ID {@link ViewIds#separator}.
   */
  @NonNull
  public final View separator;

  /**
   * The view with ID {@link ViewIds#title_text}.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The view with ID {@link ViewIds#end_guideline}.
   */
  @NonNull
  public final Guideline endGuideline;

  /**
   * The view with ID {@link ViewIds#subtitle_text}.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * The view with ID {@link ViewIds#label_text}.
   */
  @NonNull
  public final TextView labelText;

  /**
   * The view with ID {@link ViewIds#icon}.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Reached only from bind with every lookup already done, so all nine child arguments are
   * non-null.
   */
  private AutocompleteUnivUiStopFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline startGuideline, @NonNull ChipGroup chipGroup,
      @NonNull HorizontalScrollView scrollView, @NonNull View separator,
      @NonNull TextView titleText, @NonNull Guideline endGuideline,
      @NonNull TextView subtitleText, @NonNull TextView labelText, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.startGuideline = startGuideline;
    this.chipGroup = chipGroup;
    this.scrollView = scrollView;
    this.separator = separator;
    this.titleText = titleText;
    this.endGuideline = endGuideline;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteUnivUiStopFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false; the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteUnivUiStopFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout parameters and
    // returns the root itself, not parent, as bind needs.
    View root = inflater.inflate(LayoutIds.autocomplete_univ_ui_stop_favorite, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and no parent this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompleteUnivUiStopFavoriteBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup; its value at a break is what the error message reports.
    int id;
    missingId: {
      id = ViewIds.start_guideline;
      // Guidelines are looked up like any other child, so a layout without them fails to bind.
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, ViewIds.start_guideline);
      if (startGuideline == null) {
        break missingId;
      }

      id = ViewIds.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, ViewIds.chip_group);
      if (chipGroup == null) {
        break missingId;
      }

      id = ViewIds.chip_scroll_view;
      // The scrollView field takes the view with ID chip_scroll_view.
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView,
          ViewIds.chip_scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.separator;
      // Typed as plain View, so any view class under the separator ID is accepted.
      View separator = ViewBindings.findChildViewById(rootView, ViewIds.separator);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, ViewIds.title_text);
      if (titleText == null) {
        break missingId;
      }

      // Example: if everything up to title_text is found but end_guideline is not, id is
      // end_guideline at the break and subtitle_text, label_text and icon are never searched.
      id = ViewIds.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, ViewIds.end_guideline);
      if (endGuideline == null) {
        break missingId;
      }

      id = ViewIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, ViewIds.subtitle_text);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, ViewIds.label_text);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.icon;
      // Last lookup; past it the block always returns.
      ImageView icon = ViewBindings.findChildViewById(rootView, ViewIds.icon);
      if (icon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new AutocompleteUnivUiStopFavoriteBinding((ConstraintLayout) rootView, startGuideline,
          chipGroup, scrollView, separator, titleText, endGuideline, subtitleText, labelText, icon);
    }
    // Only the first missing ID is reported, even when several children are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
