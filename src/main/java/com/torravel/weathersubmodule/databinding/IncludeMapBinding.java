/*
 * Binds the include_map layout, whose root is a MaterialCardView, to typed fields for the map_card
 * card, the map_action_button button and the map_text_view label. inflate builds the layout and
 * passes its root to bind, while FragmentWeatherBinding.bind passes the view it found under
 * include_map. bind checks the three ids in order and throws a NullPointerException naming the
 * first absent one.
 */
package com.torravel.weathersubmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;

public final class IncludeMapBinding implements ViewBinding {

  @NonNull
  private final MaterialCardView rootView;

  /**
   * mapCard comes from a lookup of map_card, while rootView is the cast root, so the two fields
   * are filled separately.
   */
  @NonNull
  public final MaterialCardView mapCard;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final TextView textView;

  private IncludeMapBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView mapCard,
      @NonNull FloatingActionButton floatingActionButton, @NonNull TextView textView) {
    this.rootView = rootView;
    this.mapCard = mapCard;
    this.floatingActionButton = floatingActionButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent forced to false, parent only contributes layout params; attaching is
    // left to addView, which needs a non-null parent.
    View root = inflater.inflate(Layouts.include_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = Ids.map_card;
      MaterialCardView mapCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (mapCard == null) {
        break missingId;
      }

      id = Ids.map_action_button;
      FloatingActionButton floatingActionButton =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = Ids.map_text_view;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView after the lookups, so a root of another class fails
      // with ClassCastException rather than with the missing-view message.
      return new IncludeMapBinding((MaterialCardView) rootView, mapCard, floatingActionButton,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
