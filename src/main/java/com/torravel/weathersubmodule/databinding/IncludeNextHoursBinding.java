/*
 * Wraps the next hours card layout and gives typed access to its RecyclerView and its title and
 * subtitle TextViews. inflate builds the card view, attaches it to the parent if asked, and
 * delegates to bind. bind resolves the three children in order and returns a binding only if all
 * exist; otherwise it throws an exception that names the first missing id.
 */
package com.torravel.weathersubmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import v3.Ids;
import v3.Layouts;

public final class IncludeNextHoursBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootCard;

  /**
   * Only the view is bound here; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView hoursRecycler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private IncludeNextHoursBinding(@NonNull MaterialCardView rootCard,
      @NonNull RecyclerView hoursRecycler, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootCard = rootCard;
    this.hoursRecycler = hoursRecycler;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static IncludeNextHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNextHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent without attaching keeps the return value as the card root, which bind
    // casts, while still letting the parent supply layout params.
    View root = inflater.inflate(Layouts.include_next_hours, parent, false);
    if (attachToParent) {
      // Dereferences parent, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNextHoursBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = Ids.hours_recycler;
      // The result is cast to RecyclerView at this assignment, so a differently typed view under
      // this id fails with ClassCastException, not with the missing-view exception below.
      RecyclerView hoursRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hoursRecycler == null) {
        break missingId;
      }

      id = Ids.hours_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.hours_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root view itself must be a MaterialCardView, or this cast throws.
      return new IncludeNextHoursBinding((MaterialCardView) rootView, hoursRecycler, titleText,
          subtitleText);
    }
    // Only a break reaches this point, so id names the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
