/*
 * Binds the current conditions card, a MaterialCardView containing six guidelines, seven image
 * views and ten text views, all required. inflate produces the card and passes it to bind. bind
 * resolves the twenty-three children in the order of the constructor parameters and either builds
 * the binding or throws naming the first id it could not find. Field names are lettered by view
 * type, and each pairs with the now_ prefixed id of the same type and letter.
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

public final class IncludeNowBinding implements ViewBinding {
  /**
   * Root card, produced by casting the view given to bind; getRoot returns it.
   */
  @NonNull
  private final MaterialCardView rootCard;

  /**
   * guidelineA to guidelineE are the first five lookups in bind; guidelineF is looked up
   * separately near the end.
   */
  @NonNull
  public final Guideline guidelineA;

  @NonNull
  public final Guideline guidelineB;

  @NonNull
  public final Guideline guidelineC;

  @NonNull
  public final Guideline guidelineD;

  @NonNull
  public final Guideline guidelineE;

  @NonNull
  public final ImageView iconA;

  @NonNull
  public final ImageView iconB;

  @NonNull
  public final ImageView iconC;

  @NonNull
  public final TextView textA;

  @NonNull
  public final ImageView iconD;

  @NonNull
  public final TextView textB;

  @NonNull
  public final ImageView iconE;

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

  @NonNull
  public final ImageView iconF;

  @NonNull
  public final TextView textH;

  @NonNull
  public final ImageView iconG;

  @NonNull
  public final TextView textI;

  /**
   * Declared after the icons and texts and looked up second to last, so a missing now_guideline_f
   * is reported only if all twenty-one children before it were found.
   */
  @NonNull
  public final Guideline guidelineF;

  @NonNull
  public final TextView textJ;

  /**
   * The parameters interleave icons and texts (iconD before textB, iconE before textC), and the
   * argument order in bind must match. With so many parameters of the same type, a swapped pair
   * would compile unnoticed and bind views to the wrong fields.
   */
  private IncludeNowBinding(@NonNull MaterialCardView rootCard, @NonNull Guideline guidelineA,
      @NonNull Guideline guidelineB, @NonNull Guideline guidelineC, @NonNull Guideline guidelineD,
      @NonNull Guideline guidelineE, @NonNull ImageView iconA, @NonNull ImageView iconB,
      @NonNull ImageView iconC, @NonNull TextView textA, @NonNull ImageView iconD,
      @NonNull TextView textB, @NonNull ImageView iconE, @NonNull TextView textC,
      @NonNull TextView textD, @NonNull TextView textE, @NonNull TextView textF,
      @NonNull TextView textG, @NonNull ImageView iconF, @NonNull TextView textH,
      @NonNull ImageView iconG, @NonNull TextView textI, @NonNull Guideline guidelineF,
      @NonNull TextView textJ) {
    this.rootCard = rootCard;
    this.guidelineA = guidelineA;
    this.guidelineB = guidelineB;
    this.guidelineC = guidelineC;
    this.guidelineD = guidelineD;
    this.guidelineE = guidelineE;
    this.iconA = iconA;
    this.iconB = iconB;
    this.iconC = iconC;
    this.textA = textA;
    this.iconD = iconD;
    this.textB = textB;
    this.iconE = iconE;
    this.textC = textC;
    this.textD = textD;
    this.textE = textE;
    this.textF = textF;
    this.textG = textG;
    this.iconF = iconF;
    this.textH = textH;
    this.iconG = iconG;
    this.textI = textI;
    this.guidelineF = guidelineF;
    this.textJ = textJ;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static IncludeNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the card, not the parent, so the cast in bind
    // succeeds while layout params still come from the parent.
    View root = inflater.inflate(Layouts.include_now, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Every lookup writes id before searching, so whichever one fails leaves its own id for the
      // error path.
      id = Ids.now_guideline_a;
      Guideline guidelineA = ViewBindings.findChildViewById(rootView, id);
      if (guidelineA == null) {
        break missingId;
      }

      id = Ids.now_guideline_b;
      Guideline guidelineB = ViewBindings.findChildViewById(rootView, id);
      if (guidelineB == null) {
        break missingId;
      }

      id = Ids.now_guideline_c;
      Guideline guidelineC = ViewBindings.findChildViewById(rootView, id);
      if (guidelineC == null) {
        break missingId;
      }

      id = Ids.now_guideline_d;
      Guideline guidelineD = ViewBindings.findChildViewById(rootView, id);
      if (guidelineD == null) {
        break missingId;
      }

      id = Ids.now_guideline_e;
      Guideline guidelineE = ViewBindings.findChildViewById(rootView, id);
      if (guidelineE == null) {
        break missingId;
      }

      id = Ids.now_icon_a;
      ImageView iconA = ViewBindings.findChildViewById(rootView, id);
      if (iconA == null) {
        break missingId;
      }

      id = Ids.now_icon_b;
      ImageView iconB = ViewBindings.findChildViewById(rootView, id);
      if (iconB == null) {
        break missingId;
      }

      id = Ids.now_icon_c;
      ImageView iconC = ViewBindings.findChildViewById(rootView, id);
      if (iconC == null) {
        break missingId;
      }

      // The first text view follows the first three icons; bind keeps this mixed order so that the
      // constructor receives the arguments in sequence.
      id = Ids.now_text_a;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = Ids.now_icon_d;
      ImageView iconD = ViewBindings.findChildViewById(rootView, id);
      if (iconD == null) {
        break missingId;
      }

      id = Ids.now_text_b;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = Ids.now_icon_e;
      ImageView iconE = ViewBindings.findChildViewById(rootView, id);
      if (iconE == null) {
        break missingId;
      }

      id = Ids.now_text_c;
      TextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = Ids.now_text_d;
      TextView textD = ViewBindings.findChildViewById(rootView, id);
      if (textD == null) {
        break missingId;
      }

      id = Ids.now_text_e;
      TextView textE = ViewBindings.findChildViewById(rootView, id);
      if (textE == null) {
        break missingId;
      }

      id = Ids.now_text_f;
      TextView textF = ViewBindings.findChildViewById(rootView, id);
      if (textF == null) {
        break missingId;
      }

      id = Ids.now_text_g;
      TextView textG = ViewBindings.findChildViewById(rootView, id);
      if (textG == null) {
        break missingId;
      }

      id = Ids.now_icon_f;
      ImageView iconF = ViewBindings.findChildViewById(rootView, id);
      if (iconF == null) {
        break missingId;
      }

      id = Ids.now_text_h;
      TextView textH = ViewBindings.findChildViewById(rootView, id);
      if (textH == null) {
        break missingId;
      }

      id = Ids.now_icon_g;
      ImageView iconG = ViewBindings.findChildViewById(rootView, id);
      if (iconG == null) {
        break missingId;
      }

      id = Ids.now_text_i;
      TextView textI = ViewBindings.findChildViewById(rootView, id);
      if (textI == null) {
        break missingId;
      }

      // A child found under this id but not a Guideline throws ClassCastException at this
      // assignment instead of reaching the missing-view path.
      id = Ids.now_guideline_f;
      Guideline guidelineF = ViewBindings.findChildViewById(rootView, id);
      if (guidelineF == null) {
        break missingId;
      }

      id = Ids.now_text_j;
      TextView textJ = ViewBindings.findChildViewById(rootView, id);
      if (textJ == null) {
        break missingId;
      }

      // Requires rootView to be a MaterialCardView; otherwise the cast throws after all
      // twenty-three lookups have passed.
      return new IncludeNowBinding((MaterialCardView) rootView, guidelineA, guidelineB, guidelineC,
          guidelineD, guidelineE, iconA, iconB, iconC, textA, iconD, textB, iconE, textC, textD,
          textE, textF, textG, iconF, textH, iconG, textI, guidelineF, textJ);
    }
    // Reached only by a break. For example, if every icon and text exists but now_guideline_f does
    // not, id is Ids.now_guideline_f and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
