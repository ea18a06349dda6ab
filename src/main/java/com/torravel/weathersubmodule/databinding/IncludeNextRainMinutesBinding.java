/*
 * Binds the rain minutes card layout: three guidelines, one RecyclerView and seven text views, all
 * required. inflate builds the card, optionally adds it to the parent, then calls bind. bind
 * resolves the eleven children in declaration order and constructs the binding, or throws naming
 * the first id it could not find. Fields match ids one to one: guidelineA to guidelineC and textA
 * to textG pair with the rain_ prefixed ids of the same letter.
 */
package com.torravel.weathersubmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import v3.Ids;
import v3.Layouts;

public final class IncludeNextRainMinutesBinding implements ViewBinding {
  /**
   * Root card, taken from the view given to bind and returned by getRoot.
   */
  @NonNull
  private final MaterialCardView rootCard;

  /**
   * Guidelines only position other children in a ConstraintLayout, yet they are still required
   * here: if one is absent, binding fails.
   */
  @NonNull
  public final Guideline guidelineA;

  @NonNull
  public final Guideline guidelineB;

  @NonNull
  public final Guideline guidelineC;

  @NonNull
  public final RecyclerView minutesRecycler;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView textD;

  @NonNull
  public final TextView textE;

  @NonNull
  public final TextView textF;

  @NonNull
  public final TextView textG;

  /**
   * Private; bind is the only caller and passes arguments in this exact order. Since several are
   * of the same type, a swapped pair would compile without error.
   */
  private IncludeNextRainMinutesBinding(@NonNull MaterialCardView rootCard,
      @NonNull Guideline guidelineA, @NonNull Guideline guidelineB, @NonNull Guideline guidelineC,
      @NonNull RecyclerView minutesRecycler, @NonNull TextView textA, @NonNull TextView textB,
      @NonNull TextView textC, @NonNull TextView textD, @NonNull TextView textE,
      @NonNull TextView textF, @NonNull TextView textG) {
    this.rootCard = rootCard;
    this.guidelineA = guidelineA;
    this.guidelineB = guidelineB;
    this.guidelineC = guidelineC;
    this.minutesRecycler = minutesRecycler;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
    this.textE = textE;
    this.textF = textF;
    this.textG = textG;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static IncludeNextRainMinutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNextRainMinutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the card, not the parent, comes back for bind to cast.
    View root = inflater.inflate(Layouts.include_next_rain_minutes, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNextRainMinutesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Guidelines are checked first, so a layout missing both rain_guideline_b and rain_text_c
      // reports only rain_guideline_b.
      id = Ids.rain_guideline_a;
      Guideline guidelineA = ViewBindings.findChildViewById(rootView, id);
      if (guidelineA == null) {
        break missingId;
      }

      id = Ids.rain_guideline_b;
      Guideline guidelineB = ViewBindings.findChildViewById(rootView, id);
      if (guidelineB == null) {
        break missingId;
      }

      id = Ids.rain_guideline_c;
      Guideline guidelineC = ViewBindings.findChildViewById(rootView, id);
      if (guidelineC == null) {
        break missingId;
      }

      // The recycler is looked up after the guidelines and before the text views; its type is
      // checked by the implicit cast at this assignment.
      id = Ids.minutes_recycler;
      RecyclerView minutesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (minutesRecycler == null) {
        break missingId;
      }

      id = Ids.rain_text_a;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = Ids.rain_text_b;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = Ids.rain_text_c;
      TextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = Ids.rain_text_d;
      TextView textD = ViewBindings.findChildViewById(rootView, id);
      if (textD == null) {
        break missingId;
      }

      id = Ids.rain_text_e;
      TextView textE = ViewBindings.findChildViewById(rootView, id);
      if (textE == null) {
        break missingId;
      }

      id = Ids.rain_text_f;
      TextView textF = ViewBindings.findChildViewById(rootView, id);
      if (textF == null) {
        break missingId;
      }

      id = Ids.rain_text_g;
      TextView textG = ViewBindings.findChildViewById(rootView, id);
      if (textG == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView, or this cast throws ClassCastException after all
      // eleven lookups have succeeded.
      return new IncludeNextRainMinutesBinding((MaterialCardView) rootView, guidelineA, guidelineB,
          guidelineC, minutesRecycler, textA, textB, textC, textD, textE, textF, textG);
    }
    // id still holds the lookup that broke out of the block; getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
