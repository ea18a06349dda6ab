/*
 * Wraps the inflated moon card layout, a MaterialCardView holding one guideline, five image views
 * and twelve text views, so callers reach each child through a final field instead of repeated
 * lookups. Either inflate overload inflates the layout and hands its root to bind, or a caller
 * with an already inflated root calls bind directly. bind resolves all eighteen children by id in
 * a fixed order and constructs the object only once every one is found. Otherwise it throws,
 * naming the first absent id. The private constructor sets each field once, and none is reassigned
 * afterwards.
 */
package com.torravel.weathersubmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import v3.Ids;
import v3.Layouts;

public final class IncludeMoonBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; bind obtains it by casting
   * the view it was given.
   */
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView windIcon;

  @NonNull
  public final ImageView cloudIcon;

  @NonNull
  public final ImageView rainIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView phaseIcon;

  @NonNull
  public final TextView phaseText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final ImageView moonIcon;

  @NonNull
  public final TextView riseText;

  /**
   * A field holding a TextView, not a call to TextView.setText; references like binding.setText
   * read this view.
   */
  @NonNull
  public final TextView setText;

  @NonNull
  public final TextView illuminationText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView latitudeText;

  @NonNull
  public final TextView longitudeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dateText;

  /**
   * Private so that instances come only from bind, which passes each argument only after finding
   * it in the hierarchy.
   */
  private IncludeMoonBinding(@NonNull MaterialCardView rootCard, @NonNull Guideline guideline,
      @NonNull ImageView windIcon, @NonNull ImageView cloudIcon, @NonNull ImageView rainIcon,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView phaseIcon,
      @NonNull TextView phaseText, @NonNull TextView ageText, @NonNull ImageView moonIcon,
      @NonNull TextView riseText, @NonNull TextView setText, @NonNull TextView illuminationText,
      @NonNull TextView distanceText, @NonNull TextView latitudeText, @NonNull TextView longitudeText,
      @NonNull TextView timeText, @NonNull TextView dateText) {
    this.rootCard = rootCard;
    this.guideline = guideline;
    this.windIcon = windIcon;
    this.cloudIcon = cloudIcon;
    this.rainIcon = rainIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.phaseIcon = phaseIcon;
    this.phaseText = phaseText;
    this.ageText = ageText;
    this.moonIcon = moonIcon;
    this.riseText = riseText;
    this.setText = setText;
    this.illuminationText = illuminationText;
    this.distanceText = distanceText;
    this.latitudeText = latitudeText;
    this.longitudeText = longitudeText;
    this.timeText = timeText;
    this.dateText = dateText;
  }

  /**
   * Narrows the ViewBinding return type to MaterialCardView, so callers can use card methods
   * without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  /**
   * Passes a null parent, so the inflated card gets no layout params from a container and is
   * returned detached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static IncludeMoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build layout params for that
    // parent while still returning the card itself. If it returned the parent instead, the cast in
    // bind would fail.
    View root = inflater.inflate(Layouts.include_moon, parent, false);
    // When attaching, parent is dereferenced, so attachToParent true needs a non-null parent; the
    // one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMoonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets every failed lookup break straight to the error path while id still
    // holds the id being tried. For example, if guideline is found but wind_icon is not, the break
    // leaves id equal to Ids.wind_icon, and that name is reported.
    missingId: {
      id = Ids.guideline;
      // findChildViewById is generic, so its result is cast to the declared local type; a child
      // with this id but another view class throws ClassCastException instead of yielding null.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = Ids.wind_icon;
      ImageView windIcon = ViewBindings.findChildViewById(rootView, id);
      if (windIcon == null) {
        break missingId;
      }

      id = Ids.cloud_icon;
      ImageView cloudIcon = ViewBindings.findChildViewById(rootView, id);
      if (cloudIcon == null) {
        break missingId;
      }

      id = Ids.rain_icon;
      ImageView rainIcon = ViewBindings.findChildViewById(rootView, id);
      if (rainIcon == null) {
        break missingId;
      }

      id = Ids.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Ids.phase_icon;
      ImageView phaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (phaseIcon == null) {
        break missingId;
      }

      id = Ids.phase_text;
      TextView phaseText = ViewBindings.findChildViewById(rootView, id);
      if (phaseText == null) {
        break missingId;
      }

      id = Ids.age_text;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = Ids.moon_icon;
      ImageView moonIcon = ViewBindings.findChildViewById(rootView, id);
      if (moonIcon == null) {
        break missingId;
      }

      id = Ids.rise_text;
      TextView riseText = ViewBindings.findChildViewById(rootView, id);
      if (riseText == null) {
        break missingId;
      }

      id = Ids.set_text;
      TextView setText = ViewBindings.findChildViewById(rootView, id);
      if (setText == null) {
        break missingId;
      }

      id = Ids.illumination_text;
      TextView illuminationText = ViewBindings.findChildViewById(rootView, id);
      if (illuminationText == null) {
        break missingId;
      }

      id = Ids.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = Ids.latitude_text;
      TextView latitudeText = ViewBindings.findChildViewById(rootView, id);
      if (latitudeText == null) {
        break missingId;
      }

      id = Ids.longitude_text;
      TextView longitudeText = ViewBindings.findChildViewById(rootView, id);
      if (longitudeText == null) {
        break missingId;
      }

      id = Ids.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = Ids.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // rootView must itself be a MaterialCardView; otherwise this cast throws ClassCastException
      // even after all eighteen lookups have succeeded.
      return new IncludeMoonBinding((MaterialCardView) rootView, guideline, windIcon, cloudIcon,
          rainIcon, titleText, subtitleText, phaseIcon, phaseText, ageText, moonIcon, riseText,
          setText, illuminationText, distanceText, latitudeText, longitudeText, timeText, dateText);
    }
    // Reached only through a break, so id is the first one not found; getResourceName turns it
    // into the package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
