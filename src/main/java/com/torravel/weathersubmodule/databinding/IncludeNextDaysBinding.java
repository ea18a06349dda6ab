/*
 * Wraps the next days card layout and exposes its RecyclerView and two TextViews as final fields.
 * The inflate overloads inflate the layout and pass the root to bind. bind looks up the three
 * children by id in order and constructs the binding only when all are present; otherwise it
 * throws with the resource name of the first missing id.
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

public final class IncludeNextDaysBinding implements ViewBinding {
  /**
   * Obtained by casting the root passed to bind, and returned unchanged by getRoot.
   */
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final RecyclerView daysRecycler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private IncludeNextDaysBinding(@NonNull MaterialCardView rootCard,
      @NonNull RecyclerView daysRecycler, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootCard = rootCard;
    this.daysRecycler = daysRecycler;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static IncludeNextDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNextDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the card itself, which bind can cast; any
    // attaching is done separately below.
    View root = inflater.inflate(Layouts.include_next_days, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNextDaysBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = Ids.days_recycler;
      RecyclerView daysRecycler = ViewBindings.findChildViewById(rootView, id);
      if (daysRecycler == null) {
        break missingId;
      }

      // The field is called titleText but is paired with Ids.days_title_text, so a rename on
      // either side must keep the two matched.
      id = Ids.days_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.days_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a MaterialCardView, even though all
      // three children were found.
      return new IncludeNextDaysBinding((MaterialCardView) rootView, daysRecycler, titleText,
          subtitleText);
    }
    // id still holds the lookup that failed, for example Ids.days_title_text when only the
    // recycler was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
