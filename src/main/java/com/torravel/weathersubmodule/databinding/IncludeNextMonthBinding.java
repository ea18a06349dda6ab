/*
 * Binds the next month card layout, whose only required child is a RecyclerView looked up by
 * Ids.month_recycler. inflate creates the view without attaching it during inflation, adds it to
 * the parent afterwards if asked, and defers to bind. bind either returns a binding holding the
 * card and the recycler or throws naming the missing id.
 */
package com.torravel.weathersubmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import v3.Ids;
import v3.Layouts;

public final class IncludeNextMonthBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final RecyclerView monthRecycler;

  private IncludeNextMonthBinding(@NonNull MaterialCardView rootCard,
      @NonNull RecyclerView monthRecycler) {
    this.rootCard = rootCard;
    this.monthRecycler = monthRecycler;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static IncludeNextMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNextMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card rather than the parent, which the cast in
    // bind depends on.
    View root = inflater.inflate(Layouts.include_next_month, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would throw NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNextMonthBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing it is reported by its resource name.
    int id;
    missingId: {
      id = Ids.month_recycler;
      RecyclerView monthRecycler = ViewBindings.findChildViewById(rootView, id);
      if (monthRecycler == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a MaterialCardView.
      return new IncludeNextMonthBinding((MaterialCardView) rootView, monthRecycler);
    }
    // With a single lookup, id here is always Ids.month_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
